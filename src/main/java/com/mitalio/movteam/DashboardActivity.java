/*
 * Runs the driver's home screen: it shows the map, the day's ride count and earnings, and moves
 * one ride through request, acceptance, OTP entry, the running trip, the invoice and the payment
 * notice. Ride events arrive either as local broadcasts or as "Check" and "message" extras on the
 * launching intent, and the OTP, accept, complete, reject and status calls go to the server
 * through LoadInterface callbacks. booking_id, source, destination, Ride_Status, Distance and
 * Duration are shared between these steps, and SavedData keeps a copy so a relaunch can rebuild
 * the screen. Routes are drawn by a download task that hands its JSON to a parser task, and while
 * a ride is active the lifecycle methods repost notification 101.
 */
package com.mitalio.movteam;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.ui.AppBarConfiguration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.mitalio.movteam.Firebase.NetworkUtileforOreao;
import com.mitalio.movteam.database.UserProfileHelper;
import com.mitalio.movteam.models.DirectionsJSONParserPoly;
import com.mitalio.movteam.service.GPSTracker;
import com.mitalio.utility.AppConfig;
import com.mitalio.utility.Constant;
import com.mitalio.utility.ErrorMessage;
import com.mitalio.utility.LoadInterface;
import com.mitalio.utility.NetworkUtil;
import com.mitalio.utility.SavedData;
import com.mitalio.utility.UserAccount;

import de.hdodenhof.circleimageview.CircleImageView;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

/**
 * The activity acts as its own drawer-menu listener, map callback, text watcher for the four OTP
 * boxes and location listener. Most panels are RelativeLayouts that are shown and hidden in turn,
 * so the visible panel stands for the current step of the ride.
 */
public class DashboardActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,OnMapReadyCallback, TextWatcher, LocationListener {

    /**
     * Channel id passed to Notification.Builder in CustomNotification on API 26 and above.
     * NetworkUtileforOreao supplies the manager that posts it.
     */
    public static final String ANDROID_CHANNEL_ID = "com.mitalio.movteam.ANDROID";
    @BindView(R.id.menu_img)
    ImageView menuImg;
    /**
     * Assigned in onCreate. Both the menu image and the nav_home item open or close it from the
     * start edge.
     */
    DrawerLayout drawer;
    /**
     * Built in onCreate from six top-level menu ids and the drawer.
     */
    private AppBarConfiguration mAppBarConfiguration;
    /**
     * Null until onMapReady runs, which happens after onCreate returns. Start_Booking and both
     * parser tasks call it directly, so they need the map to be ready.
     */
    private GoogleMap mMap;
    View mapView;
    /**
     * RIGHT stands for "Free" (status "0" to the server) and LEFT for "Busy" (status "1"), both in
     * onCreate and in its change listener.
     */
    @BindView(R.id.driver_status_switch)
    StickySwitch driverStatusSwitch;
    @BindView(R.id.ride_count_tv)
    TextView rideCountTv;
    @BindView(R.id.ride_total_amount_tv)
    TextView rideTotalAmountTv;
    //Permissions
    private static final int ALL_PERMISSIONS_RESULT = 101;
    @BindView(R.id.total_earning_rtv)
    RelativeLayout totalEarningRtv;
    @BindView(R.id.ride_request_layout)
    RelativeLayout rideRequestLayout;
    @BindView(R.id.source_tv)
    TextView sourceTv;
    @BindView(R.id.drop_location_tv)
    TextView dropLocationTv;
    @BindView(R.id.source_location_tv)
    TextView sourceLocationTv;
    @BindView(R.id.ride_reject_btn)
    Button rideRejectBtn;
    @BindView(R.id.ride_accept_btn)
    Button rideAcceptBtn;
    /**
     * Empty until a request payload, the saved accept reply or the saved OTP reply supplies it.
     * The accept, OTP, complete and reject calls all send this value.
     */
    String booking_id = "";
    /**
     * Holds the 80-second countdown for the request on screen. timer() replaces it, and
     * Accept_RideRequest cancels it.
     */
    CountDownTimer FirstTimer;
    @BindView(R.id.customer_info_layout)
    RelativeLayout customerInfoLayout;
    @BindView(R.id.customer_name_tv)
    TextView customerNameTv;
    @BindView(R.id.phone_call_relative_layout)
    ImageButton phoneCallRelativeLayout;
    /**
     * Filled from the accept reply or the restored ride. While it is empty the call button ignores
     * clicks.
     */
    private String Customer_Contact = "";
    @BindView(R.id.next_img_btn)
    TextView nextImgBtn;
    @BindView(R.id.enter_otp_layout)
    RelativeLayout enterOtpLayout;
    @BindView(R.id.editTextone)
    EditText editTextone;
    @BindView(R.id.editTexttwo)
    EditText editTexttwo;
    @BindView(R.id.editTextthree)
    EditText editTextthree;
    @BindView(R.id.editTextfour)
    EditText editTextfour;
    @BindView(R.id.cancel_ride_img_btn)
    ImageButton cancelRideImgBtn;
    @BindView(R.id.start_trip_btn)
    Button startTripBtn;
    @BindView(R.id.end_trip_layout)
    RelativeLayout endTripLayout;
    @BindView(R.id.source_second_tv)
    TextView sourceSecondTv;
    @BindView(R.id.customer_second_name_tv)
    TextView customerSecondNameTv;
    @BindView(R.id.cancel_trip_btn)
    Button cancelTripBtn;
    @BindView(R.id.complete_ride_btn)
    Button completeRideBtn;
    @BindView(R.id.invoice_layout)
    RelativeLayout invoiceLayout;
    @BindView(R.id.cust_name)
    TextView custName;
    @BindView(R.id.start_ride_location_tv)
    TextView startRideLocationTv;
    @BindView(R.id.end_right_location_tv)
    TextView endRightLocationTv;
    @BindView(R.id.total_km_tv)
    TextView totalKmTv;
    @BindView(R.id.total_time_tv)
    TextView totalTimeTv;
    @BindView(R.id.base_fare_tv)
    TextView baseFareTv;
    @BindView(R.id.driver_name_tv)
    TextView driverNameTv;
    @BindView(R.id.fare_tv)
    TextView fareTv;
    @BindView(R.id.minut_per_amount_tv)
    TextView minutPerAmountTv;
    @BindView(R.id.minut_per_charge_tv)
    TextView minutPerChargeTv;
    @BindView(R.id.gst_amount_tv)
    TextView gstAmountTv;
    @BindView(R.id.gst_charge_tv)
    TextView gstChargeTv;
    @BindView(R.id.total_amount_tv)
    TextView totalAmountTv;
    @BindView(R.id.done_ride_btn)
    Button doneRideBtn;
    @BindView(R.id.cust_contect_tv)
    TextView custContectTv;

    /**
     * Created in onCreate with this activity as context; onDestroy stops its listener.
     */
    GPSTracker locationTrack;
    /**
     * Before the trip starts this is the driver's saved position; after the OTP is accepted it is
     * the trip's start point. Both parser tasks move the camera here.
     */
    private LatLng source;
    /**
     * The pickup point while heading to the customer, then the trip's drop point. Complete_Ride
     * sends its coordinates as the end of the ride.
     */
    private LatLng destination;
    private CircleImageView user_imageView;
    private TextView user_name_tv;
    /**
     * Trip start coordinates as strings from the OTP reply (or the restored reply). Complete_Ride
     * sends them unchanged.
     */
    private String source_long = "";
    private String source_lat = "";
    @BindView(R.id.cust_img)
    CircleImageView custImg;
    /**
     * Route lines drawn so far. Each parser task calls remove() on every entry before it draws a
     * new line.
     */
    ArrayList<Polyline> polylines = new ArrayList<>();
    /**
     * Rebuilt for each route in a parse. After the loop it holds only the last route's options,
     * and that is the line that gets drawn.
     */
    PolylineOptions lineOptions = null;
    private String address;
    /**
     * Written by the parser tasks from DirectionsJSONParserPoly on their background thread, so
     * they describe the most recently parsed route. Both are empty until a parse succeeds, and
     * Complete_Ride sends them as the trip's distance and time.
     */
    private String Distance = "";
    private String Duration = "";
    String Calling_Status = "";
    /**
     * Shows the seconds left on a request, stepping from 79 down toward 0 as timer() ticks.
     */
    CircularProgressBar progressBar;
    @BindView(R.id.remaining_second_tv)
    TextView remaining_secondTv;
    /**
     * Header view whose text DriverStatus_Call sets to "Driver Free" or "Driver Busy" after a
     * successful status call.
     */
    Switch cabOnOff;
    private Dialog logoutDialog;
    /**
     * "" means no active ride, "Ride_Accepted" means heading to the customer, and "Ride_runing"
     * means the trip is under way. A non-empty value blocks the back key, makes the lifecycle
     * methods post notification 101 and lets onLocationChanged geocode.
     */
    String Ride_Status = "";
    String[] descriptionData = { "OFF DUTY", "ON DUTY" };

    /**
     * Triggered by the "LoginOtherDevice" and "logout" broadcasts; leaves this screen for
     * SplashSecondActivity.
     */
    private BroadcastReceiver LoginOtherDevice =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                ErrorMessage.I_clear(DashboardActivity.this, SplashSecondActivity.class,null);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                ErrorMessage.E("Exception outer"+e.toString());
            }
        }
    };

    /**
     * Handles the "PaymentDone" broadcast. Its "message" extra is JSON with "payment" and
     * "payment_mode"; the invoice is hidden and a notice is shown for four seconds before the
     * dashboard restarts.
     */
    private BroadcastReceiver PaymentDone =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String alldata= intent.getStringExtra("message");
                ErrorMessage.E("AllData"+alldata);
                // The invoice is hidden before the payload is parsed, so a payload that fails to
                // parse leaves the invoice gone and shows no dialog.
                invoiceLayout.setVisibility(View.GONE);
                JSONObject jsonObject = new JSONObject(alldata);
                final Dialog dialog = new Dialog(DashboardActivity.this);
                dialog.setContentView(R.layout.payment_done);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                TextView content_tv = dialog.findViewById(R.id.content_tv);
                // With payment "250" and payment_mode "Cash" the text starts "CUSTOMER 250 Cash
                // PAYMENT HAS BEEN DONE."
                content_tv.setText("CUSTOMER "+jsonObject.getString("payment")+" "+jsonObject.getString("payment_mode")+" PAYMENT HAS BEEN DONE. \n \nTHANKYOU FOR NICE DRIVE ");
                // A 4000 ms timer with 1000 ms ticks. Only onFinish does anything, so the dialog
                // stays up for about four seconds.
                new CountDownTimer(4000, 1000) {

                    public void onTick(long millisUntilFinished)
                    {

                    }
                    public void onFinish()
                    {
                        ErrorMessage.E("TIme is  stop");
                        dialog.dismiss();
                        // finish then a fresh dashboard, without the extras this one was
                        // launched with.
                        finish();
                        startActivity(new Intent(DashboardActivity.this, DashboardActivity.class));
                        // Removes the ride notification that the lifecycle methods post under id
                        // 101.
                        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
                        manager.cancel(101);
                    }
                }.start();
                dialog.show();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                ErrorMessage.E("Exception outer"+e.toString());
            }
        }
    };
    /**
     * Handles the "New_Request" broadcast. The request panel is shown, the 80-second countdown
     * restarts, pickup, drop and booking_id are taken from the "message" JSON, and a route from
     * the driver to the pickup is fetched when a saved position exists.
     */
    private BroadcastReceiver AcceptedRequest =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
                try {
                    // The panel is shown and timer() started before the payload is parsed, so a
                    // payload that fails to parse still shows the panel for the full countdown
                    // with the texts it already held.
                    rideRequestLayout.setVisibility(View.VISIBLE);
                    try {
                        timer();
                        String alldata= intent.getStringExtra("message");
                        ErrorMessage.E("New Request"+alldata);
                        JSONObject jsonObject = new JSONObject(alldata);
                        sourceLocationTv.setText(jsonObject.getString("pickup"));
                        dropLocationTv.setText(jsonObject.getString("drop"));
                        booking_id = jsonObject.getString("booking_id");
                        // An empty saved latitude means no position has been stored, so no route
                        // is requested.
                        if (!SavedData.getLatitude().equals("")) {
                            try {
                                source = new LatLng(Double.parseDouble(SavedData.getLatitude()), Double.parseDouble(SavedData.getLongitude()));
                                // The pickup coordinates arrive as strings. A parse failure is
                                // swallowed here, leaving the panel without a route.
                                destination = new LatLng(Double.parseDouble(jsonObject.getString("pickup_lat")), Double.parseDouble(jsonObject.getString("pickup_long")));
                                String url = getDirectionsUrl(source, destination);
                                // The route is drawn through DownloadTask and then ParserTask: a
                                // width-6 line with a marker at the pickup.
                                new DownloadTask().execute(url);
                            } catch (Exception e) {

                            }

                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        ErrorMessage.E("Exception iner"+e.toString());
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    ErrorMessage.E("Exception outer"+e.toString());
                }

        }
    };

    /**
     * Handles the "Reject_Booking" broadcast. The request, customer and OTP panels are hidden, the
     * driver is marked Free and the in-memory ride state is cleared before a one-button dialog is
     * shown.
     */
    private BroadcastReceiver Reject_Booking =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                rideRequestLayout.setVisibility(View.GONE);
                customerInfoLayout.setVisibility(View.GONE);
                enterOtpLayout.setVisibility(View.GONE);
                try {
                    Ride_Status = "";
                    SavedData.saveDriver_Status("Free");
                    final Dialog dialog = new Dialog(DashboardActivity.this);
                    dialog.setContentView(R.layout.finish_popup);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    TextView content_tv = dialog.findViewById(R.id.content_tv);
                    Button cancel_btn = dialog.findViewById(R.id.cancel_btn);
                    // finish_popup has three buttons. Only ok_video is left visible, so OK is the
                    // only way out of this dialog.
                    Button continue_video = dialog.findViewById(R.id.continue_video);
                    Button ok_video = dialog.findViewById(R.id.ok_video);
                    content_tv.setText("Ride Cancel By User !");
                    cancel_btn.setVisibility(View.GONE);
                    continue_video.setVisibility(View.GONE);
                    ok_video.setVisibility(View.VISIBLE);

                    ok_video.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Leaves through ErrorMessage.I_clear with this class and null, which
                            // rebuilds the dashboard.
                            ErrorMessage.I_clear(DashboardActivity.this,DashboardActivity.class,null);
                        }
                    });
                    dialog.show();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    ErrorMessage.E("Exception iner"+e.toString());
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
                ErrorMessage.E("Exception outer"+e.toString());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        // Each creation removes notification 101. When this launch restores a ride, Ride_Status is
        // set further down in onCreate, so onResume posts the notification again.
        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        manager.cancel(101);
        // Found by id rather than bound by ButterKnife. timer() writes the countdown into it.
        progressBar = findViewById(R.id.progress_bar);
        
        
        // The list is a field of this instance and is filled once per onCreate, so it never holds
        // duplicates.
        permissions.add(ACCESS_FINE_LOCATION);
        permissions.add(ACCESS_COARSE_LOCATION);

        // Keeps only the permissions not yet granted. Below API 23 hasPermission reports every
        // permission as granted, so the list comes back empty.
        permissionsToRequest = findUnAskedPermissions(permissions);


        // requestPermissions on Activity needs API 23. The answer comes back to
        // onRequestPermissionsResult with request code 101.
        if (Build.VERSION.SDK_INT >= 23) {
            if (permissionsToRequest.size() > 0)
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
        }
        locationTrack = new GPSTracker(DashboardActivity.this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Each time the dashboard is created, the saved upload-document value is set to "AllDone".
        // Logout resets it to "".
        SavedData.saveUpload_Document("AllDone");
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
         drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Raises the navigation view above its siblings in drawing order, so it is drawn and
        // receives touches over them.
        navigationView.bringToFront();
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_gallery, R.id.nav_slideshow,
                R.id.nav_tools, R.id.nav_share, R.id.nav_send)
                .setDrawerLayout(drawer)
                .build();

        // The drawer header is child 0. Its name, image and cabOnOff views are looked up from
        // there.
        View headerView = navigationView.getHeaderView(0);
        user_name_tv = headerView.findViewById(R.id.user_name_tv);
        user_imageView = headerView.findViewById(R.id.user_imageView);
        cabOnOff = headerView.findViewById(R.id.cab_on_off);
        // get(0) is only reached when at least one profile row exists. The image is loaded only
        // for a non-empty URL, otherwise the layout's default image stays. The network methods
        // below call get(0) without this check, so they need a stored profile.
        if (UserProfileHelper.getInstance().getUserProfileModel().size() >0)
        {
            user_name_tv.setText(UserProfileHelper.getInstance().getUserProfileModel().get(0).getName());
            if(!UserProfileHelper.getInstance().getUserProfileModel().get(0).getImage().equals(""))
            {
                Glide.with(this).load(UserProfileHelper.getInstance().getUserProfileModel().get(0).getImage()).placeholder(R.drawable.ic_default_profile).into(user_imageView);
            }
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later in onMapReady, so mMap stays null for the rest of onCreate.
        mapFragment.getMapAsync(this);
        mapView = mapFragment.getView();
        mapFragment.getMapAsync(this);

        //----- Here we get the Bundle value for From Notification ---------//
        Bundle extras = getIntent().getExtras();
        // Extras are present when the activity is opened from a notification or an intent that
        // carries them. The "Check" extra picks the branch, with "NewRequest", "PaymentDone" and
        // "Custom_Notification" handled. Any other value restores nothing and skips
        // CurrentOnServer.
        if(extras != null) {
            ErrorMessage.E("if is working");
            // Same handling as the New_Request broadcast, except that the earnings panel is also
            // hidden.
            if(extras.getString("Check").equals("NewRequest"))
            {
                String alldata = extras.getString("message");
                ErrorMessage.E("AllData"+alldata);
                rideRequestLayout.setVisibility(View.VISIBLE);
                totalEarningRtv.setVisibility(View.GONE);
                try {
                    timer();
                    JSONObject jsonObject = new JSONObject(alldata);
                    sourceLocationTv.setText(jsonObject.getString("pickup"));
                    dropLocationTv.setText(jsonObject.getString("drop"));
                    booking_id = jsonObject.getString("booking_id");
                    if (!SavedData.getLatitude().equals("")) {
                        try {
                            source = new LatLng(Double.parseDouble(SavedData.getLatitude()), Double.parseDouble(SavedData.getLongitude()));
                            destination = new LatLng(Double.parseDouble(jsonObject.getString("pickup_lat")), Double.parseDouble(jsonObject.getString("pickup_long")));
                            String url = getDirectionsUrl(source, destination);
                            new DownloadTask().execute(url);
                        } catch (Exception e) {

                        }

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            else  if(extras.getString("Check").equals("PaymentDone"))
            {
                    String alldata = extras.getString("message");
                ErrorMessage.E("AllData"+alldata);
            invoiceLayout.setVisibility(View.GONE);

            try {
            JSONObject jsonObject = new JSONObject(alldata);
            final Dialog dialog = new Dialog(DashboardActivity.this);
            dialog.setContentView(R.layout.payment_done);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView content_tv = dialog.findViewById(R.id.content_tv);
            content_tv.setText("CUSTOMER "+jsonObject.getString("payment")+" "+jsonObject.getString("payment_mode")+" PAYMENT HAS BEEN DONE. \n\nTHANKYOU FOR NICE DRIVE ");
            new CountDownTimer(4000, 1000) {

                public void onTick(long millisUntilFinished)
                {

                }
                public void onFinish()
                {
                    ErrorMessage.E("TIme is  stop");
                    dialog.dismiss();
                    finish();
                    startActivity(new Intent(DashboardActivity.this, DashboardActivity.class));
                    NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
                    manager.cancel(101);
                }
            }.start();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

            }
            else if(extras.getString("Check").equals("Custom_Notification"))
            {
                try {
                    totalEarningRtv.setVisibility(View.GONE);
                    driverStatusSwitch.setVisibility(View.GONE);
                    if(SavedData.getRide_Status().equals("Ride_Accepted"))
                    {
                        // The reply Accept_RideRequest saved. Its "status" is compared as the
                        // string "200", as in that method.
                        JSONObject object = new JSONObject(SavedData.getRide_Result());
                        ErrorMessage.E("Response" + object.toString());
                        String status = object.getString("status");
                        if (status.equals("200")) {

                            rideRequestLayout.setVisibility(View.GONE);
                            customerInfoLayout.setVisibility(View.VISIBLE);
                            SavedData.saveDriver_Status("Busy");
                            SavedData.saveRide_Status("Ride_Accepted");
                            SavedData.saveRide_Result(object.toString());
                            Ride_Status = "Ride_Accepted";
                            // The saved "result" object supplies name, pickup_location, contact
                            // and booking_id, so booking_id is recovered even though the field
                            // starts out empty.
                            JSONObject jsonObject = object.getJSONObject("result");
                            customerNameTv.setText(jsonObject.getString("name"));
                            sourceTv.setText(jsonObject.getString("pickup_location"));
                            Customer_Contact = jsonObject.getString("contact");
                            booking_id = jsonObject.getString("booking_id");

                        }
                    }
                    else if(SavedData.getRide_Status().equals("Ride_runing"))
                    {
                        JSONObject object = new JSONObject(SavedData.getRide_Result());
                        ErrorMessage.E("Start_Booking response" + object.toString());

                        int status = object.getInt("status");
                        if (status == 200) {
                            ErrorMessage.T(this, object.getString("message"));
                            source_long = object.getString("source_long");
                            source_lat = object.getString("source_lat");
                            customerInfoLayout.setVisibility(View.GONE);
                            enterOtpLayout.setVisibility(View.GONE);
                            endTripLayout.setVisibility(View.VISIBLE);
                            // "custmore_name" and "to_destination" are the key spellings this
                            // reply is read with.
                            customerSecondNameTv.setText(object.getString("custmore_name"));
                            sourceSecondTv.setText(object.getString("to_destination"));
                            // dropLocationTv is also filled so that the complete-ride confirmation
                            // sends this address as the end point.
                            dropLocationTv.setText(object.getString("to_destination"));
                            Ride_Status = "Ride_runing";

                            SavedData.saveRide_Status("Ride_runing");
                            SavedData.saveRide_Result(object.toString());
                            booking_id = object.getString("booking_id");
                            source = new LatLng(Double.parseDouble(object.getString("source_lat")), Double.parseDouble(object.getString("source_long")));
                            destination = new LatLng(Double.parseDouble(object.getString("destination_lat")),Double.parseDouble(object.getString("destination_long")));
                            // A trip route is drawn with the second task pair: width 8 and a
                            // marker at the drop point.
                            String url = getDirectionsUrl_direction(source, destination);
                            new DownloadTask_direction().execute(url);
                        }
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

        }
        else
        {
            // Without extras, the day's ride count and earnings are loaded.
            CurrentOnServer();
        }

        // One watcher serves all four boxes; afterTextChanged reads every box's length to decide
        // where focus goes.
        editTextone.addTextChangedListener(this);
        editTexttwo.addTextChangedListener(this);
        editTextthree.addTextChangedListener(this);
        editTextfour.addTextChangedListener(this);
        // Each receiver matches one local action, and LoginOtherDevice is registered for both
        // "LoginOtherDevice" and "logout". onDestroy unregisters each receiver once.
        LocalBroadcastManager.getInstance(this).registerReceiver(AcceptedRequest, new IntentFilter("New_Request"));
        LocalBroadcastManager.getInstance(this).registerReceiver(Reject_Booking, new IntentFilter("Reject_Booking"));
        LocalBroadcastManager.getInstance(this).registerReceiver(LoginOtherDevice, new IntentFilter("LoginOtherDevice"));
        LocalBroadcastManager.getInstance(this).registerReceiver(LoginOtherDevice, new IntentFilter("logout"));
        LocalBroadcastManager.getInstance(this).registerReceiver(PaymentDone, new IntentFilter("PaymentDone"));
        // The switch is positioned before its listener is attached, so restoring the saved state
        // sends no status call. An empty saved status is stored as "Free".
        if (SavedData.getDriver_Status().equals(""))
        {
            SavedData.saveDriver_Status("Free");
            driverStatusSwitch.setDirection(StickySwitch.Direction.RIGHT,false,false);
        }
        else  if (SavedData.getDriver_Status().equals("Free")) {
            driverStatusSwitch.setDirection(StickySwitch.Direction.RIGHT,false,false);
        }
        else if(SavedData.getDriver_Status().equals("Busy"))
        {
            driverStatusSwitch.setDirection(StickySwitch.Direction.LEFT,false,false);
        }


        // The local status is saved before the request is sent, so it changes even if the call
        // fails or there is no network.
        driverStatusSwitch.setOnSelectedChangeListener(new StickySwitch.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(StickySwitch.Direction direction, String s) {
                Log.e("driverStatusSwitch", "Now Selected : " + direction.name() + ", Current Text : " + s);
                // direction.name() is the enum constant's name, so the tests compare against
                // "RIGHT" and "LEFT" exactly.
                if (direction.name().equals("RIGHT"))
                {
                    SavedData.saveDriver_Status("Free");
                    DriverStatus_Call("0");
                    ErrorMessage.E("cabOnOff if is working");
                }
                else if (direction.name().equals("LEFT"))
                {
                    SavedData.saveDriver_Status("Busy");
                    DriverStatus_Call("1");
                    ErrorMessage.E("cabOnOff else is working");
                }
            }
        });

    }
    /**
     * Confirmation dialog. On yes, the saved register and document values are cleared and the
     * profile rows deleted before the splash screen opens; on no, the dialog simply closes.
     */
    public void Logout()
    {
        logoutDialog = new Dialog(this);
        logoutDialog.setContentView(R.layout.logout_popup);
        logoutDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        logoutDialog.setCanceledOnTouchOutside(false);
        final Button no_btn = logoutDialog.findViewById(R.id.no_btn);
        final Button yes_btn = logoutDialog.findViewById(R.id.yes_btn);
        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog.dismiss();
            }
        });
        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog.dismiss();
                SavedData.saveRegister("");
                SavedData.saveUpload_Document("");
                UserProfileHelper.getInstance().delete();
                ErrorMessage.I_clear(DashboardActivity.this, SplashSecondActivity.class, null);
            }
        });
        logoutDialog.show();
    }
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == R.id.nav_logout) {
            Logout();
        }
        else  if (id == R.id.nav_history) {
            ErrorMessage.I(DashboardActivity.this, Order_HistoryActivity.class,null);
        }
        else  if (id == R.id.nav_help) {
            ErrorMessage.I(DashboardActivity.this, HelpActivity.class,null);
        }
        else  if (id == R.id.nav_terms_condition) {
            ErrorMessage.I(DashboardActivity.this, AboutActivity.class,null);
        }
         else if
                (id == R.id.nav_home)
        {
            if (drawer.isDrawerOpen(GravityCompat.START))
            {
                drawer.closeDrawer(GravityCompat.START); //CLOSE Nav Drawer!
            }

        }
        return true;
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // setMyLocationEnabled throws SecurityException unless a location permission has been
        // granted, so the layer is left off until one is.
        if (hasPermission(ACCESS_FINE_LOCATION) || hasPermission(ACCESS_COARSE_LOCATION)) {
            mMap.setMyLocationEnabled(true);
        }
        // Hides the map toolbar and turns off rotation gestures.
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setRotateGesturesEnabled(false);
        // With a saved position, its address is stored both in SavedData and in the address field.
        // Geocoding failures, including an empty result list, are swallowed, and the camera still
        // moves.
        if (!SavedData.getLatitude().equals("")) {
            LatLng mp = new LatLng(Double.parseDouble(SavedData.getLatitude()), Double.parseDouble(SavedData.getLongitude()));
            try {
                Geocoder geocoder;
                List<Address> addresses;
                geocoder = new Geocoder(this, Locale.getDefault());
                addresses = geocoder.getFromLocation(Double.parseDouble(SavedData.getLatitude()), Double.parseDouble(SavedData.getLongitude()), 1); // Here 1 represent max location result to returned, by documents it recommended 1 to 5
                SavedData.saveAddress(addresses.get(0).getAddressLine(0));
                address = addresses.get(0).getAddressLine(0);
                ErrorMessage.E("address"+address+">>"+SavedData.getLatitude()+">>"+SavedData.getLongitude());
            } catch (Exception e) {
            }
            // Jumps to the position first, then animates to street-level zoom 17.
            mMap.moveCamera(CameraUpdateFactory.newLatLng(mp));
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mp, 17f));
        } else {
            ErrorMessage.E("else is working");
        }
    }

    @OnClick(R.id.menu_img)
    public void onClick() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START); //CLOSE Nav Drawer!
        } else {
            drawer.openDrawer(GravityCompat.START); //OPEN Nav Drawer!
        }
    }
    /**
     * Marker icons need a bitmap, so the vector drawable is drawn at its intrinsic size onto an
     * ARGB_8888 bitmap. A drawable with a 48 x 48 px intrinsic size gives a 48 x 48 bitmap.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
    @OnClick({R.id.cancel_trip_btn, R.id.cancel_ride_img_btn, R.id.complete_ride_btn, R.id.start_trip_btn, R.id.done_ride_btn, R.id.next_img_btn, R.id.phone_call_relative_layout, R.id.ride_accept_btn, R.id.ride_reject_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_trip_btn:
                cancelRideDailoge();
                break;
            case R.id.cancel_ride_img_btn:
                cancelRideDailoge();
                break;
            case R.id.complete_ride_btn:
                final Dialog dialog = new Dialog(this);
                // Reuses the logout layout as a yes/no confirmation, with the title hidden and the
                // question replaced.
                dialog.setContentView(R.layout.logout_popup);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCanceledOnTouchOutside(false);

                final Button no_btn = dialog.findViewById(R.id.no_btn);
                final Button yes_btn = dialog.findViewById(R.id.yes_btn);
                final TextView title_tv = dialog.findViewById(R.id.title_tv);
                final TextView content_tv = dialog.findViewById(R.id.content_tv);
                title_tv.setVisibility(View.GONE);
                content_tv.setText("are you sure,you want to Complete a Ride ?");
                no_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                yes_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The end point is the trip's drop point and its address.
                        Complete_Ride(destination.latitude,destination.longitude,dropLocationTv.getText().toString());
                    }
                });
                dialog.show();
                break;
            case R.id.start_trip_btn:
                // Goes ahead when UserAccount.isEmpty returns true. Otherwise the box it leaves in
                // UserAccount.EditTextPointer gets the error and the focus.
                if (UserAccount.isEmpty(editTextone,editTexttwo,editTextthree,editTextfour))
                {
                    // The four boxes are joined in order, so digits 4, 0, 7 and 1 send the OTP
                    // "4071".
                    Start_Booking(editTextone.getText().toString()+editTexttwo.getText().toString()+editTextthree.getText().toString()+editTextfour.getText().toString());
                }
                else
                {
                    UserAccount.EditTextPointer.setError("This Field Can't be Empty !");
                    UserAccount.EditTextPointer.requestFocus();
                }
                break;
            case R.id.ride_accept_btn:
                // Sends "accepted" with the booking_id taken from the request payload.
                Accept_RideRequest("accepted");
                break;
            case R.id.ride_reject_btn:
                // Only hides the panel. No server call is made, and the countdown keeps running
                // until its onFinish hides the panel again.
                rideRequestLayout.setVisibility(View.GONE);
                break;
            case R.id.next_img_btn:
                customerInfoLayout.setVisibility(View.GONE);
                // Moves from the customer panel to OTP entry. The trip itself starts only when
                // Start_Booking succeeds.
                enterOtpLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.done_ride_btn:
                ErrorMessage.I_clear(DashboardActivity.this, DashboardActivity.class,null);
                break;
            case R.id.phone_call_relative_layout:
                if (!Customer_Contact.equals(""))
                {
                    Intent callIntent = new Intent(Intent.ACTION_VIEW);
                    // ACTION_VIEW with a tel: URI opens the dialer with the number filled in and
                    // does not place the call.
                    callIntent.setData(Uri.parse("tel:" +Customer_Contact));
                    startActivity(callIntent);
                }
                break;
        }
    }


    private void timer()
    {
        // FirstTimer must hold this timer so Accept_RideRequest can cancel it when the reply
        // comes, and so a new request stops the countdown of the one before.
        if (FirstTimer != null) {
            FirstTimer.cancel();
        }
        // 80000 ms in 1000 ms ticks. Integer division shows whole seconds: with 79500 ms left,
        // both the bar and the label show 79.
        FirstTimer = new CountDownTimer(80000, 1000) {

            public void onTick(long millisUntilFinished)
            {
                progressBar.setProgress(millisUntilFinished /1000);
                remaining_secondTv.setText(""+millisUntilFinished/1000);
            }
            public void onFinish()
            {
                ErrorMessage.E("TIme is  stop");
                // With no answer in 80 seconds, the request panel is hidden and nothing is sent to
                // the server.
                rideRequestLayout.setVisibility(View.GONE);
            }
        }.start();
    }
    /**
     * Sends the driver's answer to the booking on screen. Without a network it does nothing and
     * shows no message.
     */
    private void Accept_RideRequest(String status)
    {
        if (NetworkUtil.isNetworkAvailable(this))
        {
            final Dialog materialDialog = ErrorMessage.initProgressDialog(this);
            LoadInterface apiInterface = AppConfig.getClient().create(LoadInterface.class);
            ErrorMessage.E("Accept_RideRequest>>"+booking_id+">>"+UserProfileHelper.getInstance().getUserProfileModel().get(0).getUser_id()+">>"+status);
            Call<ResponseBody> Call = apiInterface.DriverAcceptRejectOrder(booking_id,UserProfileHelper.getInstance().getUserProfileModel().get(0).getUser_id(),status);
            Call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful())
                    {
                        materialDialog.dismiss();
                        try
                        {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            ErrorMessage.E("Response" + jsonObject.toString());
                            String status = jsonObject.getString("status");
                            // "status" is compared as a string. On success the timer stops, the
                            // request and earnings panels give way to the customer panel, and the
                            // reply is saved whole so the Custom_Notification launch can rebuild
                            // it.
                            if (status.equals("200"))
                            {
                                // timer() has always run before the accept button becomes visible
                                // in the flows shown, so FirstTimer is set here.
                                FirstTimer.cancel();
                                rideRequestLayout.setVisibility(View.GONE);
                                totalEarningRtv.setVisibility(View.GONE);
                                driverStatusSwitch.setVisibility(View.GONE);
                                customerInfoLayout.setVisibility(View.VISIBLE);
                                SavedData.saveDriver_Status("Busy");
                                SavedData.saveRide_Status("Ride_Accepted");
                                SavedData.saveRide_Result(jsonObject.toString());
                                Ride_Status = "Ride_Accepted";
                                JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                                customerNameTv.setText(jsonObject1.getString("name"));
                                // The pickup text is copied from the request panel rather than
                                // read from the reply.
                                sourceTv.setText(sourceLocationTv.getText().toString());
                                Customer_Contact = jsonObject1.getString("contact");
                            }
                            else
                            {
                                // A refused acceptance shows the server's message and drops the
                                // request.
                                ErrorMessage.T(DashboardActivity.this, jsonObject.getString("message"));
                                rideRequestLayout.setVisibility(View.GONE);
                                FirstTimer.cancel();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            materialDialog.dismiss();
                            ErrorMessage.E("Exception" + e.toString());
                        }
                    }
                    else
                    {
                        materialDialog.dismiss();
                    }
                }
                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    materialDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    // Moves focus between the four OTP boxes as digits are typed or deleted
    @Override
    public void afterTextChanged(Editable s)
    {


        // Only the edited box's new length matters: 1 moves forward and 0 moves back. The checks
        // run in order, so typing into box one while boxes two and three already hold a digit ends
        // with focus on box four.
        if(s.length() == 1)
        {
            if (editTextone.length()==1){
                editTexttwo.requestFocus();
            }
            if (editTexttwo.length() == 1) {
                editTextthree.requestFocus();
            }
            if (editTextthree.length() == 1) {
                editTextfour.requestFocus();
            }
        }
        else if(s.length() == 0)
        {
            // Clearing box four while box three still has a digit stops at three. Clearing a box
            // when all earlier boxes are empty walks focus back to box one. A pasted text longer
            // than one character moves nothing.
            if (editTextfour.length() == 0) {
                editTextthree.requestFocus();
            }
            if (editTextthree.length() == 0) {
                editTexttwo.requestFocus();
            }
            if (editTexttwo.length() == 0) {
                editTextone.requestFocus();
            }
        }
    }
    /**
     * Sends the booking, the OTP and the driver id. A 200 reply starts the trip on screen and
     * draws its route, and any other status shows the server's message with the OTP panel still
     * open.
     */
    private void Start_Booking(String otp)
    {
        if (NetworkUtil.isNetworkAvailable(this))
        {
            final Dialog materialDialog = ErrorMessage.initProgressDialog(this);
            LoadInterface apiInterface = AppConfig.getClient().create(LoadInterface.class);
            ErrorMessage.E("booking_id"+booking_id+">>"+UserProfileHelper.getInstance().getUserProfileModel().get(0).getUser_id());
            Call<ResponseBody> Call = apiInterface.bookingOtp(booking_id,otp,UserProfileHelper.getInstance().getUserProfileModel().get(0).getUser_id());
            Call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            materialDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            ErrorMessage.E("Start_Booking response" + jsonObject.toString());

                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                ErrorMessage.T(DashboardActivity.this, jsonObject.getString("message"));
                                // Kept as strings so Complete_Ride can send the start point
                                // unchanged.
                                source_long = jsonObject.getString("source_long");
                                source_lat = jsonObject.getString("source_lat");
                                customerInfoLayout.setVisibility(View.GONE);
                                enterOtpLayout.setVisibility(View.GONE);
                                endTripLayout.setVisibility(View.VISIBLE);
                                customerSecondNameTv.setText(customerNameTv.getText().toString());
                                // The end-trip panel shows the drop address copied from the
                                // request panel.
                                sourceSecondTv.setText(dropLocationTv.getText().toString());

                                Ride_Status = "Ride_runing";

                                // Saving the whole reply lets the Custom_Notification launch
                                // rebuild the trip later.
                                SavedData.saveRide_Status("Ride_runing");
                                SavedData.saveRide_Result(jsonObject.toString());

                                source = new LatLng(Double.parseDouble(jsonObject.getString("source_lat")),Double.parseDouble(jsonObject.getString("source_long")));
                                destination = new LatLng(Double.parseDouble(jsonObject.getString("destination_lat")),Double.parseDouble(jsonObject.getString("destination_long")));
                                // Removes the pickup route and its marker before the trip's start
                                // marker is placed.
                                mMap.clear();
                                mMap.addMarker(new MarkerOptions().position(source).icon(bitmapDescriptorFromVector(DashboardActivity.this, R.drawable.ic_drop_endlocation)).title(jsonObject.getString("from_source")));
                                mMap.moveCamera(CameraUpdateFactory.newLatLng(source));
                                // Zooms to 14 over 2000 ms; the trip route's parser task later
                                // animates to zoom 17.
                                mMap.animateCamera(CameraUpdateFactory.zoomTo(14), 2000, null);
                                String url = getDirectionsUrl_direction(source, destination);
                                new DownloadTask_direction().execute(url);
                            } else {
                                ErrorMessage.T(DashboardActivity.this, jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            materialDialog.dismiss();
                            ErrorMessage.E("cancelRide exception" + e.toString());
                            ErrorMessage.T(DashboardActivity.this, "Server not responding !");
                        }
                    } else {
                        materialDialog.dismiss();
                        ErrorMessage.T(DashboardActivity.this, "Response not Getting");

                    }
                }
                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    materialDialog.dismiss();
                    ErrorMessage.T(DashboardActivity.this, "Server Fail");
                }
            });
        }
    }

    /**
     * Returns those entries of wanted that are not granted yet. Both lists are untyped, and the
     * entries are cast to String.
     */
    private ArrayList findUnAskedPermissions(ArrayList wanted) {
        ArrayList result = new ArrayList();

        for (Object perm : wanted) {
            if (!hasPermission((String) perm)) {
                result.add(perm);
            }
        }
        return result;
    }

    /**
     * Below API 23 permissions are granted at install time, so true is returned there without a
     * check.
     */
    private boolean hasPermission(String permission) {
        if (canMakeSmores()) {
            return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
        }
        return true;
    }

    /**
     * True only on API 23 and above.
     */
    private boolean canMakeSmores() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Each requested permission is checked again with hasPermission rather than read from
        // grantResults, and those still missing go to permissionsRejected.
        switch (requestCode) {
            case ALL_PERMISSIONS_RESULT:
                for (Object perms : permissionsToRequest) {
                    if (!hasPermission((String) perms)) {
                        permissionsRejected.add(perms);
                    }
                }

                if (permissionsRejected.size() > 0) {


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The explanation is shown only when the system allows a rationale for the
                        // first rejected permission. OK asks again for all rejected ones, and
                        // Cancel does nothing. Without a rationale nothing is shown.
                        if (shouldShowRequestPermissionRationale((String) permissionsRejected.get(0))) {
                            showMessageOKCancel("These permissions are mandatory for the application. Please allow access.",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestPermissions((String[]) permissionsRejected.toArray(new String[permissionsRejected.size()]), ALL_PERMISSIONS_RESULT);
                                            }
                                        }
                                    });
                            return;
                        }
                    }

                }

                break;
        }

    }

    /**
     * Filled in onCreate; onRequestPermissionsResult walks it to find what is still missing.
     */
    private ArrayList<String> permissionsToRequest;
    private ArrayList permissionsRejected = new ArrayList();
    private ArrayList permissions = new ArrayList();

    /**
     * Plain two-button alert whose Cancel has no listener, so it only closes.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }
    /**
     * Reports the finished trip with start coordinates from the OTP reply, the given end point,
     * and the Distance and Duration of the last parsed route. A 200 reply frees the driver, clears
     * the ride state, removes notification 101 and fills the invoice.
     */
    private void Complete_Ride(final double end_lat, final double end_long, String address) {
        if (NetworkUtil.isNetworkAvailable(this))
        {
            final Dialog materialDialog = ErrorMessage.initProgressDialog(this);
            LoadInterface apiInterface = AppConfig.getClient().create(LoadInterface.class);
            // A distance given in metres gets "0." in front, so "850 m" is sent as "0.850 m".
            // Kilometre values such as "3.4 km" have no " m" and are sent unchanged.
            if (Distance.contains(" m"))
            {
                Distance = "0."+Distance;
            }

            ErrorMessage.E("Complete_Ride request"+UserProfileHelper.getInstance().getUserProfileModel().get(0).getUser_id()+">>"+booking_id+">>"+source_lat+">>"+source_long+">>"+ end_lat+">>"+ end_long+">>"+Distance+">>"+Duration+">>"+address);
            Call<ResponseBody> Call = apiInterface.CompleteTrip(UserProfileHelper.getInstance().getUserProfileModel().get(0).getUser_id(),booking_id,source_lat,source_long, String.valueOf(end_lat), String.valueOf(end_long),Distance,Duration,address);
            Call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            materialDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            ErrorMessage.E("Complete_Ride response" + jsonObject.toString());
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                // The ride state is cleared both in memory and in SavedData, so
                                // neither the lifecycle methods nor a notification launch bring
                                // the trip back.
                                SavedData.saveDriver_Status("Free");
                                Ride_Status = "";
                                SavedData.saveRide_Status("");
                                ErrorMessage.T(DashboardActivity.this, jsonObject.getString("message"));
                                NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
                                manager.cancel(101);
                                customerInfoLayout.setVisibility(View.GONE);
                                enterOtpLayout.setVisibility(View.GONE);
                                endTripLayout.setVisibility(View.GONE);
                                invoiceLayout.setVisibility(View.VISIBLE);
                                Glide.with(DashboardActivity.this).load(jsonObject.getString("user_profile")).placeholder(R.drawable.ic_default_profile).into(custImg);
                                custName.setText(jsonObject.getString("user_name"));
                                custContectTv.setText(jsonObject.getString("contact"));
                                startRideLocationTv.setText(jsonObject.getString("from_place"));
                                endRightLocationTv.setText(jsonObject.getString("to_place"));
                                totalKmTv.setText(jsonObject.getString("distance"));
                                totalTimeTv.setText(jsonObject.getString("total_minute"));
                                baseFareTv.setText("\u20B9" +jsonObject.getString("base_fare"));
                                driverNameTv.setText(UserProfileHelper.getInstance().getUserProfileModel().get(0).getName());
                                fareTv.setText("\u20B9" +jsonObject.getString("estimated_fare"));

                                double min_per_rate_amount = 0;
                                // The minute charge is min_charge times the number in
                                // total_minute. "12 mins" with min_charge "2" gives 2 x 12 = 24.0,
                                // and "12 Minutes" is handled by the other branch. Any other
                                // format makes parseDouble throw and falls into the catch, which
                                // shows "Server not responding !".
                                if(jsonObject.getString("total_minute").contains(" mins"))
                                {

                                     min_per_rate_amount = Double.parseDouble(jsonObject.getString("min_charge")) * Double.parseDouble(jsonObject.getString("total_minute").replaceAll(" mins",""));
                                }
                                else
                                {
                                    double per_minut_amount =Double.parseDouble(jsonObject.getString("min_charge"));
                                    min_per_rate_amount = Double.parseDouble(jsonObject.getString("total_minute").replaceAll(" Minutes","")) * per_minut_amount;
                                }
                                minutPerChargeTv.setText("\u20B9"+min_per_rate_amount);
                                minutPerAmountTv.setText("Minute/ "+jsonObject.getString("min_charge")+("\u20B9"));
                                double gst_per_amount = 0;
                                // "gst" is compared as the string "0". Otherwise the rate is
                                // applied to estimated_fare plus the minute charge plus base_fare:
                                // with 100, 24 and 30 at 5 percent, 154 x 5 / 100 = 7.7.
                                if(!jsonObject.getString("gst").equals("0"))
                                {
                                    gstAmountTv.setText("GST "+jsonObject.getString("gst")+"%");
                                    gst_per_amount = Double.parseDouble(jsonObject.getString("estimated_fare"))+min_per_rate_amount+Double.parseDouble(jsonObject.getString("base_fare"));
                                    gst_per_amount = gst_per_amount*Double.parseDouble(jsonObject.getString("gst"));
                                    gst_per_amount = gst_per_amount / 100;
                                    gstChargeTv.setText("\u20B9" + gst_per_amount);
                                }
                                else
                                {
                                    // With no GST, both GST rows are hidden and gst_per_amount
                                    // stays 0 for the total.
                                    gstAmountTv.setVisibility(View.GONE);
                                    gstChargeTv.setVisibility(View.GONE);
                                }

                                // Continuing the example, 24 + 100 + 30 + 7.7 = 161.7 is shown as
                                // " ₹161.7". Doubles are printed with Java's default formatting.
                                double total_amount = min_per_rate_amount+Double.parseDouble(jsonObject.getString("estimated_fare"))+Double.parseDouble(jsonObject.getString("base_fare"))+gst_per_amount;

                                totalAmountTv.setText(" \u20B9"+total_amount);
                            } else {
                                ErrorMessage.T(DashboardActivity.this, jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            materialDialog.dismiss();
                            ErrorMessage.E("cancelRide exception" + e.toString());
                            ErrorMessage.T(DashboardActivity.this, "Server not responding !");

                        }
                    } else {
                        materialDialog.dismiss();
                        ErrorMessage.T(DashboardActivity.this, "Response not Getting");

                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    materialDialog.dismiss();
                    ErrorMessage.T(DashboardActivity.this, "Server Fail");
                }
            });
        }
    }
    //Direction Api
    private String getDirectionsUrl(LatLng source, LatLng dest)
    {
        String url = "";
        try {
            // Origin of route
            String str_origin = "origin=" + source.latitude + ","
                    + source.longitude;

            // Destination of route
            String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

            // Sensor enabled
            String sensor = "sensor=false";
            // Building the parameters to the web service
            String parameters = str_origin + "&" + str_dest + "&" + sensor + "&mode=driving";
            Log.e("parameters", "" + parameters);
            // Output format
            String output = "json";


            // Building the url to the web service
            url = Constant.server("https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters+"&key=YOUR_GOOGLE_MAPS_API_KEY");
        }
        catch (Exception e)
        {
            ErrorMessage.T(this," Please Check Internet Connection! ");
            url = null;
        }
        return url;
    }


    /**
     * A method to download json data from url
     */
    private String downloadUrl(String strUrl) throws IOException {
        // Stays "" when reading fails, because the exception is logged inside the try.
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);

            // Creating an http connection to communcate with url
            urlConnection = (HttpURLConnection) url.openConnection();

            // Connecting to url
            urlConnection.connect();

            // Reading data from url
            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

            StringBuffer sb = new StringBuffer();

            String line = "";
            // Lines are joined without line breaks, which leaves the JSON content unchanged.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            data = sb.toString();
            br.close();

        } catch (Exception e) {
            Log.e("Exception", e.toString());
        } finally {
            iStream.close();
            urlConnection.disconnect();
        }
        return data;
    }

    // Fetches data from url passed
    class DownloadTask extends AsyncTask<String, Void, String> {

        // Downloading data in non-ui thread
        @Override
        protected String doInBackground(String... url) {

            // For storing data from web service
            String data = "";

            try {
                // Fetching the data from web service
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        // Executes in UI thread, after the execution of
        // doInBackground()
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            ParserTask parserTask = new ParserTask();

            // Invokes the thread for parsing the JSON data
            parserTask.execute(result);

        }

    }
    /**
     * A class to parse the Google Directions response in JSON format
     */
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {


        // Parsing the data in non-ui thread
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;

            try {
                // Text that is not valid JSON, including "" from a failed download, leaves routes
                // null and Distance and Duration unchanged.
                jObject = new JSONObject(jsonData[0]);

                DirectionsJSONParserPoly parser = new DirectionsJSONParserPoly();

                // Starts parsing data
                routes = parser.parse(jObject);
                ErrorMessage.E("Distance"+parser.getDistance()+"Duration"+parser.getDuration());
                // These fields are written on the background thread and read later by
                // Complete_Ride on the UI thread.
                Distance = parser.getDistance();
                Duration = parser.getDuration();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        // Executes in UI thread, after the parsing process
        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            ArrayList<LatLng> points;

            try {
                Log.e("check error", "polylines" + polylines.size());
                // Earlier lines are removed from the map first, so only the newest route stays
                // visible.
                for (int i = 0; i < polylines.size(); i++) {
                    polylines.get(i).remove();
                }

                // A null result throws here and lands in the outer catch, so nothing new is drawn.
                Log.e("check error", "result" + result.size());

                // Traversing through all the routes
                for (int i = 0; i < result.size(); i++) {
                    points = new ArrayList<>();
                    lineOptions = new PolylineOptions();

                    // Fetching i-th route
                    List<HashMap<String, String>> path = result.get(i);

                    // Fetching all the points in i-th route
                    for (int j = 0; j < path.size(); j++) {
                        HashMap<String, String> point = path.get(j);

                        // Each point map holds "lat" and "lng" as strings, as produced by
                        // DirectionsJSONParserPoly.
                        double lat = Double.parseDouble(point.get("lat"));
                        double lng = Double.parseDouble(point.get("lng"));
                        Log.e("check error", "lat" + lat);
                        Log.e("check error", "lng" + lng);
                        try {

                            LatLng position = new LatLng(lat, lng);

                            points.add(position);

                        } catch (Exception e) {

                            e.printStackTrace();
                            Log.e("check error", "Checked bu ani" + e);
                        }
                    }

                    // Adding all the points in the route to LineOptions

                    lineOptions.addAll(points);


                    lineOptions.width(6);


                    lineOptions.color(Color.BLACK);

                    Log.e("Check PollyLine", "points +" + points.toString());
                    Log.e("Check PollyLine", "lineOptions +" + lineOptions.toString());

                }

                // Drawing the polyline on the Google Map
                Polyline poly = mMap.addPolyline(lineOptions);
                // In this chain destination is the pickup point, so the marker is titled with the
                // pickup address from the request panel.
                mMap.addMarker(new MarkerOptions().position(destination).icon(bitmapDescriptorFromVector(DashboardActivity.this, R.drawable.ic_drop_endlocation)).title(sourceLocationTv.getText().toString()));
                mMap.moveCamera(CameraUpdateFactory.newLatLng(source));
                // Centres on the driver at zoom 17 rather than fitting the whole route.
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(source, 17f));
                polylines.add(poly);
            } catch (Exception e) {
                Log.e("Check PollyLine", "Exception +" + e);
            }
        }
    }
    //Direction Api for Trip Start

    private String getDirectionsUrl_direction(LatLng source, LatLng dest)
    {
        String url = "";
        try {
            // Origin of route
            String str_origin = "origin=" + source.latitude + ","
                    + source.longitude;

            // Destination of route
            String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

            // Sensor enabled
            String sensor = "sensor=false";
            // Building the parameters to the web service
            String parameters = str_origin + "&" + str_dest + "&" + sensor + "&mode=driving";
            Log.e("parameters", "" + parameters);
            // Output format
            String output = "json";


            // Building the url to the web service
            url = Constant.server("https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters+"&key=YOUR_GOOGLE_MAPS_API_KEY");
        }
        catch (Exception e)
        {
            ErrorMessage.T(this," Please Check Internet Connection! ");
            url = null;
        }
        return url;
    }


    /**
     * A method to download json data from url
     */
    private String downloadUrl_dirction(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);

            // Creating an http connection to communcate with url
            urlConnection = (HttpURLConnection) url.openConnection();
            // Connecting to url
            urlConnection.connect();

            // Reading data from url
            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

            StringBuffer sb = new StringBuffer();

            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            data = sb.toString();
            br.close();

        } catch (Exception e) {
            Log.e("Exception", e.toString());
        } finally {
            iStream.close();
            urlConnection.disconnect();
        }
        return data;
    }

    // Fetches data from url passed
    class DownloadTask_direction extends AsyncTask<String, Void, String> {

        // Downloading data in non-ui thread
        @Override
        protected String doInBackground(String... url) {

            // For storing data from web service
            String data = "";

            try {
                // Fetching the data from web service
                data = downloadUrl_dirction(url[0]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        // Executes in UI thread, after the execution of
        // doInBackground()
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            ParserTask_direction parserTask = new ParserTask_direction();

            // Invokes the thread for parsing the JSON data
            parserTask.execute(result);

        }

    }


    /**
     * A class to parse the Google Directions response in JSON format
     */
    private class ParserTask_direction extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        // Parsing the data in non-ui thread
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;

            try {
                jObject = new JSONObject(jsonData[0]);
                DirectionsJSONParserPoly parser = new DirectionsJSONParserPoly();

                // Starts parsing data
                routes = parser.parse(jObject);
                ErrorMessage.E("Distance"+parser.getDistance()+"Duration"+parser.getDuration());
                // After the trip starts, these hold the trip route's figures that Complete_Ride
                // sends.
                Distance = parser.getDistance();
                Duration = parser.getDuration();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        // Executes in UI thread, after the parsing process
        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            ArrayList<LatLng> points;

            try {
                Log.e("check error", "polylines" + polylines.size());
                for (int i = 0; i < polylines.size(); i++) {
                    polylines.get(i).remove();
                }

                Log.e("check error", "result" + result.size());

                // Traversing through all the routes
                for (int i = 0; i < result.size(); i++) {
                    points = new ArrayList<>();
                    lineOptions = new PolylineOptions();

                    // Fetching i-th route
                    List<HashMap<String, String>> path = result.get(i);

                    // Fetching all the points in i-th route
                    for (int j = 0; j < path.size(); j++) {
                        HashMap<String, String> point = path.get(j);

                        double lat = Double.parseDouble(point.get("lat"));
                        double lng = Double.parseDouble(point.get("lng"));
                        Log.e("check error", "lat" + lat);
                        Log.e("check error", "lng" + lng);
                        try {

                            LatLng position = new LatLng(lat, lng);

                            points.add(position);

                        } catch (Exception e) {

                            e.printStackTrace();
                            Log.e("check error", "Checked bu ani" + e);
                        }
                    }

                    // Adding all the points in the route to LineOptions

                    lineOptions.addAll(points);


                    lineOptions.width(8);


                    lineOptions.color(Color.BLACK);

                    Log.e("Check PollyLine", "points +" + points.toString());
                    Log.e("Check PollyLine", "lineOptions +" + lineOptions.toString());

                }

                // Drawing the polyline on the Google Map
                Polyline poly = mMap.addPolyline(lineOptions);
                mMap.addMarker(new MarkerOptions().position(destination).icon(bitmapDescriptorFromVector(DashboardActivity.this, R.drawable.ic_source_location)).title(dropLocationTv.getText().toString()));
                mMap.moveCamera(CameraUpdateFactory.newLatLng(source));
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(source, 17f));
                polylines.add(poly);
            } catch (Exception e) {
                Log.e("Check PollyLine", "Exception +" + e);
            }
        }
    }


    @Override
    protected void onDestroy() {
        ErrorMessage.E("Check >>onDestroy");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(AcceptedRequest);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(Reject_Booking);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(LoginOtherDevice);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(PaymentDone);
        if(!Ride_Status.equals(""))
        {
            CustomNotification("","",Ride_Status);
        }
        else
        {
            NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            manager.cancel(101);
        }

        try {

            // A failure while stopping the GPS listener is ignored so super.onDestroy still runs.
            locationTrack.stopListener();
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        ErrorMessage.E("Check >>onPause");
        if(!Ride_Status.equals(""))
        {
            CustomNotification("","",Ride_Status);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        ErrorMessage.E("Check >>onResume");
        if(!Ride_Status.equals(""))
        {

            CustomNotification("","",Ride_Status);
        }
        super.onResume();
    }

    /**
     * Builds the ride notification with a custom layout titled "Ride is Accepted" for both ride
     * states, and posts it under id 101, the id the rest of the class cancels. Tapping it opens
     * this activity with "Check" set to "Custom_Notification" and the ride status as an extra.
     */
    public void CustomNotification(String id_key,String key_value,String ride_status){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            RemoteViews collapsedView = new RemoteViews(getPackageName(),
                    R.layout.customnotification);
            Intent clickIntent = new Intent(this, DashboardActivity.class);
            clickIntent.putExtra("Check","Custom_Notification");
            clickIntent.putExtra("Ride_Status", ride_status);
            // Request code 0 with FLAG_UPDATE_CURRENT keeps a single PendingIntent whose extras
            // are replaced on each post.
            PendingIntent clickPendingIntent = PendingIntent.getActivity(this, 0,
                    clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            NetworkUtileforOreao networkUtileforOreao = new NetworkUtileforOreao(this.getApplicationContext());
            collapsedView.setTextViewText(R.id.title, "Ride is Accepted");
            // On API 26 and above the notification is built with the channel id and posted through
            // NetworkUtileforOreao's manager.
            Notification.Builder nb = new Notification.Builder(getApplicationContext(), ANDROID_CHANNEL_ID)
                    .setContent(collapsedView)
                    .setContentIntent(clickPendingIntent)
                    .setSmallIcon(R.drawable.ic_logo)
                    .setAutoCancel(true);
            networkUtileforOreao.getManager().notify(101, nb.build());
        }
        else
        {
            RemoteViews collapsedView = new RemoteViews(getPackageName(),
                    R.layout.customnotification);
            Intent clickIntent = new Intent(this, DashboardActivity.class);
            clickIntent.putExtra("Check","Custom_Notification");
            clickIntent.putExtra("Ride_Status", ride_status);
            PendingIntent clickPendingIntent = PendingIntent.getActivity(this, 0,
                    clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
              // Older versions use NotificationCompat with the decorated custom-view style and
              // post through the system NotificationManager.
              NotificationCompat.Builder mBuilder =
                      new NotificationCompat.Builder(this)
                              .setSmallIcon(R.drawable.ic_logo)
                              .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                              .setAutoCancel(true)
                              .setContentIntent(clickPendingIntent)
                              .setAutoCancel(true)
                              .setContent(collapsedView);

            // The builder holds the same RemoteViews object and build() runs afterwards, so this
            // title is still applied.
            collapsedView.setTextViewText(R.id.title, "Ride is Accepted");
            NotificationManager mNotifyMgr =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);


            mNotifyMgr.notify(101, mBuilder.build());
        }


    }
    @Override
    public void onBackPressed() {
        // Back is ignored with a toast while a ride is active, so the ride screen cannot be closed
        // that way.
        if(!Ride_Status.equals(""))
        {
            ErrorMessage.T(this,"Ride is Accepted,Please Fill OTP then Proceed .");
        }
        else
        {

            super.onBackPressed();
        }

    }
    @Override
    public void onLocationChanged(Location location) {

        // Only during a ride is the new position reverse-geocoded. The address is only logged,
        // held in a local that hides the field of the same name.
        if (!Ride_Status.equals("")) {
            LatLng mp = new LatLng(location.getLatitude(), location.getLongitude());
            try {
                Geocoder geocoder;
                List<Address> addresses;
                geocoder = new Geocoder(this, Locale.getDefault());
                addresses = geocoder.getFromLocation(mp.latitude, mp.longitude, 1); // Here 1 represent max location result to returned, by documents it recommended 1 to 5
                String address = addresses.get(0).getAddressLine(0);
                ErrorMessage.E("address" + address + ">>" + mp.latitude + ">>" + mp.longitude);

            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
    /**
     * Sends "0" (free) or "1" (busy) with the driver id and the saved FCM id. A 200 reply updates
     * the header text; any other reply or a failure shows a toast.
     */
    private void DriverStatus_Call(String Status)
    {
        if (NetworkUtil.isNetworkAvailable(this))
        {
            final Dialog materialDialog = ErrorMessage.initProgressDialog(this);
            LoadInterface apiInterface = AppConfig.getClient().create(LoadInterface.class);
            ErrorMessage.E("Tokan:"+ UserProfileHelper.getInstance().getUserProfileModel().get(0).getUser_id());
            Call<ResponseBody> Call = apiInterface.makeBusyFreeByDriverId(UserProfileHelper.getInstance().getUserProfileModel().get(0).getUser_id(),Status, SavedData.getFCM_ID() );
            Call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful())
                    {
                        try {
                            materialDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            ErrorMessage.E("=======DriverStatus_Call:" + jsonObject.toString());
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                ErrorMessage.T(DashboardActivity.this, jsonObject.getString("message"));
                                // Status is the argument captured by this callback, so the label
                                // follows the value that was sent, not the reply.
                                if(Status.equals("0"))
                                {
                                    cabOnOff.setText("Driver Free");
                                }
                                else if(Status.equals("1"))
                                {
                                    cabOnOff.setText("Driver Busy");
                                }
                            } else {
                                materialDialog.dismiss();
                                ErrorMessage.T(DashboardActivity.this, jsonObject.getString("message"));
                          }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ErrorMessage.E("JSONException:"+ e.toString());
                        }
                    }
                    else
                    {
                        materialDialog.dismiss();
                        ErrorMessage.T(DashboardActivity.this, "Server Response Error");
                    }
                }
                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    materialDialog.dismiss();
                    ErrorMessage.T(DashboardActivity.this, "Server Fail Try Again");
               }
            });
        }
        else
        {
            ErrorMessage.T(this,"No Internet");
        }
    }

    /**
     * Loads the day's totals for the driver. A 200 reply shows the earnings panel: an empty
     * "booking_count" is shown as "0", and "total_count" "1500" appears as " ₹1500".
     */
    private void CurrentOnServer()
    {
        if (NetworkUtil.isNetworkAvailable(this))
        {
            final Dialog materialDialog = ErrorMessage.initProgressDialog(this);
            LoadInterface apiInterface = AppConfig.getClient().create(LoadInterface.class);
            ErrorMessage.E("Tokan" + UserProfileHelper.getInstance().getUserProfileModel().get(0).getUser_id());
            Call<ResponseBody> Call = apiInterface.per_day_count(UserProfileHelper.getInstance().getUserProfileModel().get(0).getUser_id());
            Call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful())
                    {
                        try {
                            materialDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            ErrorMessage.E("comes in cond" + jsonObject.toString());
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                totalEarningRtv.setVisibility(View.VISIBLE);
                                if(jsonObject.getString("booking_count").equals(""))
                                {
                                    rideCountTv.setText("0");
                                }
                                else
                                {
                                    rideCountTv.setText(jsonObject.getString("booking_count"));
                                }
                                rideTotalAmountTv.setText(" \u20B9"+jsonObject.getString("total_count"));
                            } else {
                                ErrorMessage.E("comes in else");
                                ErrorMessage.T(DashboardActivity.this, jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            materialDialog.dismiss();
                            ErrorMessage.E("JsonException" + e);
                        } catch (Exception e) {
                            e.printStackTrace();
                            materialDialog.dismiss();
                            ErrorMessage.E("Exceptions" + e);
                        }
                    }
                    else
                    {
                        materialDialog.dismiss();
                    }
                }
                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    ErrorMessage.E("Falure login" + t);
                    materialDialog.dismiss();
                }
            });

        }
        else
        {
            ErrorMessage.T(this,"No Internet");
        }
    }

    /**
     * Kept as a field so driverRejectBooking's callback can close it after a successful cancel.
     */
    private Dialog cancel_ride_popup;
    /**
     * Opens the cancel-reason dialog. Submitting needs a checked reason, since -1 from
     * getCheckedRadioButtonId means none. The reason only gates submission; driverRejectBooking
     * sends booking_id alone.
     */
    private void cancelRideDailoge()
    {
        cancel_ride_popup = new Dialog(this);
        cancel_ride_popup.setContentView(R.layout.cancel_ride_popup);
        cancel_ride_popup.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        cancel_ride_popup.setCanceledOnTouchOutside(false);
        final Button SubmitBtn = cancel_ride_popup.findViewById(R.id.btntext_btn);
        final RadioGroup cancel_reson = cancel_ride_popup.findViewById(R.id.radio_group);
        SubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (cancel_reson.getCheckedRadioButtonId() == -1)
                {
                    Toast.makeText(DashboardActivity.this, "Please Select the Reason", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    driverRejectBooking();
                }
            }
        });
        cancel_ride_popup.show();
    }
    /**
     * Cancels the current booking on the server. On a 200 reply the popup closes, the ride and
     * driver state are reset and the dashboard is recreated. On any other reply the popup stays
     * open so the driver can try again.
     */
    private void driverRejectBooking()
    {
        if (NetworkUtil.isNetworkAvailable(this))
        {
            final Dialog materialDialog = ErrorMessage.initProgressDialog(this);
            LoadInterface apiInterface = AppConfig.getClient().create(LoadInterface.class);
            Call<ResponseBody> Call = apiInterface.DriverRejectBooking(booking_id);
            Call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            materialDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                cancel_ride_popup.dismiss();
                                // Cleared before finish so that onPause and onDestroy cancel the
                                // ride notification instead of posting it again, and the fresh
                                // dashboard rebuilds no ride.
                                Ride_Status = "";
                                SavedData.saveRide_Status("");
                                NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
                                manager.cancel(101);
                                ErrorMessage.T(DashboardActivity.this, jsonObject.getString("message"));
                                SavedData.saveDriver_Status("Free");
                                finish();
                                // The new intent carries no extras, so the fresh dashboard goes to
                                // the CurrentOnServer branch.
                                startActivity(new Intent(DashboardActivity.this, DashboardActivity.class));
                            } else {
                                ErrorMessage.T(DashboardActivity.this, jsonObject.getString("message"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            materialDialog.dismiss();
                            ErrorMessage.E("cancelRide exception" + e.toString());
                            ErrorMessage.T(DashboardActivity.this, "Server not responding !");

                        }
                    } else {
                        materialDialog.dismiss();
                        ErrorMessage.T(DashboardActivity.this, "Response not Getting");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    materialDialog.dismiss();
                    ErrorMessage.T(DashboardActivity.this, "Server Fail");

                }
            });

        }
    }
}
