/*
 * Shows a help screen with a map centred on a fixed point and two round image buttons, one opening
 * a phone dialer and one an email chooser. onCreate binds the views, then asks the map fragment
 * for its map. onMapReady keeps the first map it receives, looks up a one-line address for the
 * point, stores it through SavedData and labels a marker with it before zooming in. Failures in
 * the intents or the geocoder are caught, so the screen stays open.
 */
package com.mitalio.movteam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mitalio.utility.ErrorMessage;
import com.mitalio.utility.SavedData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

public class HelpActivity extends BaseActivity implements OnMapReadyCallback {
    @BindView(R.id.call_img)
    CircleImageView callImg;
    @BindView(R.id.mail_img)
    CircleImageView mailImg;
    @BindView(R.id.location_img)
    CircleImageView locationImg;
    View mapView;
    private GoogleMap mMap;

    @Override
    protected int getContentResId() {
        return R.layout.activity_help;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarWithBackButton("");
        // ButterKnife.bind searches the window's decor view, so the layout holding call_img,
        // mail_img and location_img must be in place by now, or binding throws
        // IllegalStateException.
        ButterKnife.bind(this);
        // Needs a SupportMapFragment with id map in the layout; if there is none, findFragmentById
        // returns null and the getMapAsync call below throws NullPointerException.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        mapView = mapFragment.getView();
        mapFragment.getMapAsync(this);
    }

    @OnClick({R.id.call_img, R.id.mail_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_img:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // ACTION_VIEW with a tel: URI opens the dialer with the number filled in but
                    // does not place the call, so no call permission is needed.
                    intent.setData(Uri.parse("tel:5550100000"));
                    // startActivity throws ActivityNotFoundException when no app handles the
                    // intent, for example on a device with no dialer; the catch keeps that tap
                    // from crashing the screen.
                    startActivity(intent);
                } catch (Exception e) {

                }
                break;
            case R.id.mail_img:
                try {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    // The intent sets a MIME type rather than a mailto: URI, so any app that
                    // accepts text/html shares can appear in the chooser, not only mail apps;
                    // EXTRA_EMAIL must be a String array.
                    emailIntent.setType("text/html");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Help Desk");
                    // The chooser makes the system show a picker every time instead of going
                    // straight to a default app.
                    startActivity(Intent.createChooser(emailIntent, "Send Email"));
                } catch (Exception e) {

                }
                break;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // onCreate asks for the map twice; only the first answer places the marker.
        if (mMap != null) {
            return;
        }
        mMap = googleMap;
        // The office: the marker, the camera and the geocoder lookup below all use this point.
        LatLng office = new LatLng(12.3456789, 76.5432109);
        String address = null;
        try {
            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(this, Locale.getDefault());
            // Asks for at most one result. An empty list makes get(0) throw, and with no network
            // or geocoder backend an IOException is thrown. Either way the marker is added without
            // a title and the camera still moves.
            addresses = geocoder.getFromLocation(office.latitude, office.longitude, 1);
            // The first line of the first address is saved before it is read into address, so the
            // saved value and the marker title are the same string.
            SavedData.saveAddress(addresses.get(0).getAddressLine(0));
            address = addresses.get(0).getAddressLine(0);
            // Logs the address next to the latitude and longitude held in SavedData, which are
            // separate values from the office point used above.
            ErrorMessage.E("address" + address + ">>" + SavedData.getLatitude() + ">>" + SavedData.getLongitude());
        } catch (Exception e) {

        }
        mMap.addMarker(new MarkerOptions().position(office).title(address)).showInfoWindow();
        // moveCamera jumps to the point at the current zoom, and animateCamera then zooms to level
        // 17 at that same point, so the animation is a zoom rather than a pan from the default
        // view.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(office));
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(office, 17));
    }

    /**
     * Turns a drawable resource into a marker icon by drawing it into an ARGB_8888 bitmap. Bounds
     * are set to the intrinsic size because a vector drawable draws nothing with empty bounds; for
     * example, a 24dp icon on a density-3 screen gives a 72 by 72 pixel bitmap. A drawable with no
     * intrinsic size reports -1, which makes createBitmap throw IllegalArgumentException.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
