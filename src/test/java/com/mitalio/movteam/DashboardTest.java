/*
 * Robolectric tests of DashboardActivity against AppTest's mock server. The helpers build the
 * screen as an approved driver, then step it through a ride: a New_Request broadcast, accept, the
 * OTP that starts the trip, and then complete, cancel or a cancel by the customer. Each step is
 * checked through the requests sent, the views shown, the toasts and dialogs, and the status
 * strings in SavedData. Other tests cover launches from notifications, the duty switch, the
 * drawer, sign-out broadcasts and the directions parser.
 */
package com.mitalio.movteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.navigation.NavigationView;
import com.mitalio.movteam.database.UserProfileHelper;
import com.mitalio.movteam.models.DirectionsJSONParserPoly;
import com.mitalio.utility.SavedData;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6 to 18: the dashboard, from the day's figures through a whole ride to the map. */
public class DashboardTest extends AppTest {
    /**
     * A ride request as the New_Request broadcast carries it in "message". Its pickup coordinates
     * become the directions destination, and its two place names fill the request card.
     */
    static final String REQUEST = "{\"booking_id\":\"501\",\"pickup\":\"City Railway Station\",\"drop\":\"Tech Park Gate 2\","
            + "\"pickup_lat\":\"12.9716\",\"pickup_long\":\"77.5946\"}";
    /**
     * A directions reply with one route, one leg and one step. Its distance and duration texts are
     * what CompleteTrip later sends, and the step's encoded polyline gives a two-point line.
     */
    static final String ROUTE = "{\"routes\":[{\"legs\":[{\"distance\":{\"text\":\"5.2 km\"},\"duration\":{\"text\":\"10 mins\"},"
            + "\"steps\":[{\"polyline\":{\"points\":\"oodnAgerxMnbF{yD\"}}]}]}]}";
    /**
     * The status here is the string "200", while STARTED uses the number 200, so the screen is
     * exercised with both forms.
     */
    static final String ACCEPTED = "{\"status\":\"200\",\"result\":{\"name\":\"Meena Shah\",\"contact\":\"5550202001\","
            + "\"pickup_location\":\"City Railway Station\",\"booking_id\":\"501\"}}";
    /**
     * The bookingOtp reply. Its source and destination become the trip's two markers and the
     * CompleteTrip coordinates, and one test saves it as the stored ride result.
     */
    static final String STARTED = "{\"status\":200,\"message\":\"Trip started\",\"source_lat\":\"12.9716\",\"source_long\":\"77.5946\","
            + "\"destination_lat\":\"12.9352\",\"destination_long\":\"77.6245\",\"from_source\":\"City Railway Station\","
            + "\"custmore_name\":\"Meena Shah\",\"to_destination\":\"Tech Park Gate 2\",\"booking_id\":\"501\"}";

    /**
     * Lets a test pause or destroy the screen that dashboard built. Each call to dashboard
     * replaces it.
     */
    private ActivityController<DashboardActivity> controller;

    /**
     * Sets up an approved driver (upload flag "AllDone") with a saved FCM id and position, and
     * registers the day-count and directions replies. It then builds the screen to the resumed
     * state. A null intent is a plain launch, and later answer calls can still change the replies.
     */
    private DashboardActivity dashboard(Intent intent) throws Exception {
        storeDriver("101", "Ravi");
        SavedData.saveUpload_Document("AllDone");
        SavedData.saveFCM_ID("fcm-1");
        SavedData.saveLatitude("12.9800");
        SavedData.saveLongitude("77.6000");
        answer("per_day_count", "{\"status\":200,\"booking_count\":\"3\",\"total_count\":\"840\"}");
        answer("directions/json", ROUTE);
        controller = Robolectric.buildActivity(DashboardActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * getMapAsync hands the map over through the main looper, so the looper is idled before the
     * one-element array is read. A null result means the map wasn't ready.
     */
    private static GoogleMap map(DashboardActivity dashboard) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** A ride accepted from a New_Request broadcast, with the customer card up. */
    private DashboardActivity accepted() throws Exception {
        DashboardActivity dashboard = dashboard(null);
        answer("DriverAcceptRejectOrder", ACCEPTED);
        broadcast(new Intent("New_Request").putExtra("message", REQUEST));
        GoogleMap map = map(dashboard);
        // Accept is tapped only after the route line shows that the directions reply has been
        // drawn.
        waitFor(() -> !map.getPolylines().isEmpty());
        click(dashboard.rideAcceptBtn);
        waitFor(() -> dashboard.customerInfoLayout.getVisibility() == View.VISIBLE);
        return dashboard;
    }

    /**
     * Carries an accepted ride into a running trip. The four OTP boxes behind nextImgBtn get 4, 7,
     * 0 and 2, which startTripBtn sends as "4702". The helper returns once the end-trip panel
     * shows.
     */
    private DashboardActivity running() throws Exception {
        DashboardActivity dashboard = accepted();
        answer("bookingOtp", STARTED);
        click(dashboard.nextImgBtn);
        dashboard.editTextone.setText("4");
        dashboard.editTexttwo.setText("7");
        dashboard.editTextthree.setText("0");
        dashboard.editTextfour.setText("2");
        click(dashboard.startTripBtn);
        waitFor(() -> dashboard.endTripLayout.getVisibility() == View.VISIBLE);
        return dashboard;
    }

    @Test
    public void opensWithTheDriverAndTodaysFigures() throws Exception {
        DashboardActivity dashboard = dashboard(null);
        // The driver id goes out as token. The figures are checked only after waiting, because
        // they appear once the reply arrives.
        assertEquals("101", request("per_day_count").get("token"));
        waitFor(() -> dashboard.totalEarningRtv.getVisibility() == View.VISIBLE);
        assertEquals("3", text(dashboard.rideCountTv));
        // The total gets a leading space and the rupee sign: "840" becomes " ₹840".
        assertEquals(" \u20B9840", text(dashboard.rideTotalAmountTv));
        View header = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Ravi", text(header.findViewById(R.id.user_name_tv)));
        GoogleMap map = map(dashboard);
        // The camera centres on the saved latitude "12.9800", read as 12.98, at zoom 17.
        assertEquals(12.98, map.getCameraTarget().latitude, 1e-9);
        assertEquals(17, map.getZoom(), 0);
    }

    @Test
    public void theDutySwitchSendsBusyAndFreeAndKeepsTheState() throws Exception {
        DashboardActivity dashboard = dashboard(null);
        // With no saved status the switch starts at RIGHT. The first tap sends is_free 1, with the
        // FCM id as deviceId.
        assertEquals(StickySwitch.Direction.RIGHT, dashboard.driverStatusSwitch.getDirection());
        answer("makeBusyFreeByDriverId", "{\"status\":200,\"message\":\"Driver is Busy now\"}");
        click(dashboard.driverStatusSwitch);
        Map<String, String> sent = request("makeBusyFreeByDriverId");
        assertEquals("1", sent.get("is_free"));
        assertEquals("fcm-1", sent.get("deviceId"));
        Switch header = (Switch) ((NavigationView) dashboard.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.cab_on_off);
        waitFor(() -> "Driver Busy".equals(header.getText().toString()));
        assertEquals("Busy", SavedData.getDriver_Status());

        // A refused change: the second tap sends is_free 0 and the server's message is toasted,
        // yet the saved status still reads Free.
        answer("makeBusyFreeByDriverId", "{\"status\":500,\"message\":\"Try again\"}");
        click(dashboard.driverStatusSwitch);
        assertEquals("0", request("makeBusyFreeByDriverId").get("is_free"));
        waitFor(() -> "Try again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Free", SavedData.getDriver_Status());

        // A new screen with Busy saved starts at LEFT. Opening it adds exactly one request, so the
        // saved state is shown without a second request being sent.
        SavedData.saveDriver_Status("Busy");
        int before = server.getRequestCount();
        DashboardActivity restored = Robolectric.setupActivity(DashboardActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StickySwitch.Direction.LEFT, restored.driverStatusSwitch.getDirection());
        assertEquals(before + 1, server.getRequestCount());
    }

    @Test
    public void aNewRequestShowsItsCardAndRouteAndCountsDown() throws Exception {
        DashboardActivity dashboard = dashboard(null);
        broadcast(new Intent("New_Request").putExtra("message", REQUEST));
        // The card shows as soon as the broadcast is handled, before any reply arrives. The
        // directions request then runs from the saved position to the pickup.
        assertEquals(View.VISIBLE, dashboard.rideRequestLayout.getVisibility());
        assertEquals("City Railway Station", text(dashboard.sourceLocationTv));
        assertEquals("Tech Park Gate 2", text(dashboard.dropLocationTv));
        Map<String, String> directions = request("directions/json");
        // The saved strings pass through a double, so "12.9800" and "77.6000" go out as
        // "12.98,77.6".
        assertEquals("12.98,77.6", directions.get("origin"));
        assertEquals("12.9716,77.5946", directions.get("destination"));
        GoogleMap map = map(dashboard);
        waitFor(() -> !map.getPolylines().isEmpty());
        assertEquals(2, map.getPolylines().get(0).getPoints().size());
        assertEquals("City Railway Station", map.getMarkers().get(0).getTitle());

        // The numbers fit a countdown from about 80 s: 30 s in, it reads 50, give or take one
        // second for timer rounding.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(Math.abs(Integer.parseInt(text(dashboard.remaining_secondTv)) - 50) <= 1);
        // Reject hides the card. A second request restarts the count, so its card is still up 60 s
        // later.
        click(dashboard.rideRejectBtn);
        assertEquals(View.GONE, dashboard.rideRequestLayout.getVisibility());
        broadcast(new Intent("New_Request").putExtra("message", REQUEST));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.VISIBLE, dashboard.rideRequestLayout.getVisibility());

        // A launch from a request notification shows the card without the day's figures. After 81
        // s, just past the 80 s count, the card has gone by itself.
        DashboardActivity fromNotification = Robolectric.buildActivity(DashboardActivity.class,
                new Intent().putExtra("Check", "NewRequest").putExtra("message", REQUEST)).setup().get();
        assertEquals(View.VISIBLE, fromNotification.rideRequestLayout.getVisibility());
        assertEquals(View.GONE, fromNotification.totalEarningRtv.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(81));
        assertEquals(View.GONE, fromNotification.rideRequestLayout.getVisibility());
    }

    @Test
    public void acceptShowsTheCustomerAndCallOpensTheDialer() throws Exception {
        DashboardActivity dashboard = accepted();
        // Accept sends the booking id, the stored driver id and approval_status "accepted". The
        // card then shows the customer from the reply, and the saved status becomes Busy.
        Map<String, String> sent = request("DriverAcceptRejectOrder");
        assertEquals("501", sent.get("booking_id"));
        assertEquals("101", sent.get("driver_id"));
        assertEquals("accepted", sent.get("approval_status"));
        assertEquals("Meena Shah", text(dashboard.customerNameTv));
        assertEquals("City Railway Station", text(dashboard.sourceTv));
        assertEquals("Busy", SavedData.getDriver_Status());
        click(dashboard.phoneCallRelativeLayout);
        // The call button starts an intent whose data is the reply's contact as a tel: URI.
        assertEquals("tel:5550202001", shadowOf(dashboard).getNextStartedActivity().getDataString());
    }

    @Test
    public void aRefusedAcceptDropsTheCard() throws Exception {
        DashboardActivity dashboard = dashboard(null);
        // A refusal with status "409" toasts the server's message, and neither the request card
        // nor the customer card stays up.
        answer("DriverAcceptRejectOrder", "{\"status\":\"409\",\"message\":\"Booking is already taken\"}");
        broadcast(new Intent("New_Request").putExtra("message", REQUEST));
        click(dashboard.rideAcceptBtn);
        waitFor(() -> "Booking is already taken".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, dashboard.rideRequestLayout.getVisibility());
        assertEquals(View.GONE, dashboard.customerInfoLayout.getVisibility());
    }

    @Test
    public void theOtpStartsTheTripAndDrawsItsRoute() throws Exception {
        DashboardActivity dashboard = running();
        Map<String, String> sent = request("bookingOtp");
        // The four boxes are joined in order into the otp field, and auth_token carries the driver
        // id. The saved ride status becomes "Ride_runing".
        assertEquals("4702", sent.get("otp"));
        assertEquals("501", sent.get("booking_id"));
        assertEquals("101", sent.get("auth_token"));
        assertEquals("Meena Shah", text(dashboard.customerSecondNameTv));
        assertEquals("Tech Park Gate 2", text(dashboard.sourceSecondTv));
        assertEquals("Ride_runing", SavedData.getRide_Status());
        GoogleMap map = map(dashboard);
        // The trip map holds two markers, pickup then drop, at STARTED's source and destination
        // coordinates.
        waitFor(() -> map.getMarkers().size() == 2);
        assertEquals(12.9352, map.getMarkers().get(1).getPosition().latitude, 1e-9);
        assertEquals("City Railway Station", map.getMarkers().get(0).getTitle());
        assertEquals("Tech Park Gate 2", map.getMarkers().get(1).getTitle());
    }

    @Test
    public void anEmptyOtpBoxIsRefusedAndAWrongOtpShowsItsMessage() throws Exception {
        DashboardActivity dashboard = accepted();
        click(dashboard.nextImgBtn);
        dashboard.editTextone.setText("4");
        dashboard.editTexttwo.setText("7");
        dashboard.editTextfour.setText("2");
        int before = server.getRequestCount();
        click(dashboard.startTripBtn);
        // With the third box empty, the error lands on that box and the request count doesn't
        // move.
        assertEquals("This Field Can't be Empty !", dashboard.editTextthree.getError().toString());
        assertEquals(before, server.getRequestCount());

        answer("bookingOtp", "{\"status\":400,\"message\":\"Wrong OTP\"}");
        dashboard.editTextthree.setText("9");
        // A wrong code toasts the server's message and leaves the end-trip panel hidden.
        click(dashboard.startTripBtn);
        waitFor(() -> "Wrong OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, dashboard.endTripLayout.getVisibility());
    }

    @Test
    public void cancelNeedsAReasonThenFreesTheDriver() throws Exception {
        DashboardActivity dashboard = running();
        // Cancel opens a dialog of reasons. Submitting with none chosen only toasts and sends
        // nothing.
        click(dashboard.cancelTripBtn);
        Dialog reasons = ShadowDialog.getLatestDialog();
        int before = server.getRequestCount();
        click(reasons.findViewById(R.id.btntext_btn));
        assertEquals("Please Select the Reason", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.getRequestCount());

        answer("DriverRejectBooking", "{\"status\":200,\"message\":\"Ride cancelled\"}");
        ((RadioButton) ((RadioGroup) reasons.findViewById(R.id.radio_group)).getChildAt(0)).setChecked(true);
        click(reasons.findViewById(R.id.btntext_btn));
        assertEquals("501", request("DriverRejectBooking").get("booking_id"));
        waitFor(dashboard::isFinishing);
        assertEquals("Free", SavedData.getDriver_Status());
        assertEquals("", SavedData.getRide_Status());
        assertEquals("DashboardActivity", started(dashboard));
    }

    @Test
    public void completeShowsTheInvoiceAndDoneOpensAFreshDashboard() throws Exception {
        DashboardActivity dashboard = running();
        GoogleMap map = map(dashboard);
        // Waiting for both markers makes sure STARTED's coordinates are in place before
        // CompleteTrip sends them.
        waitFor(() -> map.getMarkers().size() == 2);
        answer("CompleteTrip", invoice("12 mins", "5"));
        click(dashboard.completeRideBtn);
        // Complete asks for confirmation. Yes sends the driver and booking ids, both latitudes,
        // the drop name, and the distance and duration texts from the directions reply.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn));
        Map<String, String> sent = request("CompleteTrip");
        assertEquals("101", sent.get("driver_id"));
        assertEquals("501", sent.get("booking_id"));
        assertEquals("12.9716", sent.get("sourchPlace_lat"));
        assertEquals("12.9352", sent.get("destinationPlace_lat"));
        assertEquals("Tech Park Gate 2", sent.get("destination_address"));
        assertEquals("5.2 km", sent.get("distance"));
        assertEquals("10 mins", sent.get("duration"));
        waitFor(() -> dashboard.invoiceLayout.getVisibility() == View.VISIBLE);
        assertEquals("Meena Shah", text(dashboard.custName));
        assertEquals("Ravi", text(dashboard.driverNameTv));
        // The expected figures follow the reply. 12 minutes at min_charge 2 is 24.0, and base 50
        // plus estimated 200 plus 24 is 274. GST 5% of 274 is 13.7, and 274 + 13.7 gives the total
        // 287.7.
        assertEquals("\u20B924.0", text(dashboard.minutPerChargeTv));
        assertEquals("GST 5%", text(dashboard.gstAmountTv));
        assertEquals("\u20B913.7", text(dashboard.gstChargeTv));
        assertEquals(" \u20B9287.7", text(dashboard.totalAmountTv));
        assertEquals("Free", SavedData.getDriver_Status());
        assertEquals("", SavedData.getRide_Status());
        // Done starts a new dashboard, with the driver already freed and the ride status emptied.
        click(dashboard.doneRideBtn);
        assertEquals("DashboardActivity", started(dashboard));
    }

    /**
     * A CompleteTrip reply with fixed fares (base 50, estimated 200, min_charge 2), a chosen
     * minutes text and GST rate, and an empty user_profile.
     */
    private static String invoice(String minutes, String gst) {
        return "{\"status\":200,\"message\":\"Trip completed\",\"user_profile\":\"\",\"user_name\":\"Meena Shah\",\"contact\":\"5550202001\","
                + "\"from_place\":\"City Railway Station\",\"to_place\":\"Tech Park Gate 2\",\"distance\":\"5.2 km\",\"total_minute\":\""
                + minutes + "\",\"base_fare\":\"50\",\"estimated_fare\":\"200\",\"min_charge\":\"2\",\"gst\":\"" + gst + "\"}";
    }

    @Test
    public void theInvoiceReadsMinutesEitherWayAndHidesAZeroGst() throws Exception {
        DashboardActivity dashboard = running();
        // "15 Minutes" still counts as 15 minutes: 15 × 2 is 30.0. With GST 0 both GST views are
        // hidden, and the total is 50 + 200 + 30 = 280.0.
        answer("CompleteTrip", invoice("15 Minutes", "0"));
        click(dashboard.completeRideBtn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn));
        waitFor(() -> dashboard.invoiceLayout.getVisibility() == View.VISIBLE);
        assertEquals("\u20B930.0", text(dashboard.minutPerChargeTv));
        assertEquals(View.GONE, dashboard.gstAmountTv.getVisibility());
        assertEquals(View.GONE, dashboard.gstChargeTv.getVisibility());
        assertEquals(" \u20B9280.0", text(dashboard.totalAmountTv));
    }

    @Test
    public void paymentDoneShowsItsDialogThenAFreshDashboard() throws Exception {
        DashboardActivity dashboard = dashboard(null);
        // A PaymentDone broadcast shows a dialog built from the amount and the mode. 5 s later the
        // screen finishes and starts a new dashboard.
        broadcast(new Intent("PaymentDone").putExtra("message", "{\"payment\":\"287.7\",\"payment_mode\":\"Cash\"}"));
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).startsWith("CUSTOMER 287.7 Cash PAYMENT HAS BEEN DONE."));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(dashboard.isFinishing());
        assertEquals("DashboardActivity", started(dashboard));

        // The same flow from a notification launch. The next dashboard carries no "Check" extra,
        // so it opens as a plain launch.
        DashboardActivity launched = Robolectric.buildActivity(DashboardActivity.class, new Intent().putExtra("Check", "PaymentDone")
                .putExtra("message", "{\"payment\":\"120\",\"payment_mode\":\"Online\"}")).setup().get();
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).startsWith("CUSTOMER 120 Online"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(launched.isFinishing());
        assertEquals(null, shadowOf(launched).getNextStartedActivity().getStringExtra("Check"));
    }

    @Test
    public void aRideCancelledByTheCustomerShowsItsDialog() throws Exception {
        DashboardActivity dashboard = accepted();
        // A Reject_Booking broadcast drops the customer card, frees the driver and shows its
        // dialog. The dialog's ok_video button starts a new dashboard.
        broadcast(new Intent("Reject_Booking").putExtra("message", "RejectBooking"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Ride Cancel By User !", text(dialog.findViewById(R.id.content_tv)));
        assertEquals(View.GONE, dashboard.customerInfoLayout.getVisibility());
        assertEquals("Free", SavedData.getDriver_Status());
        click(dialog.findViewById(R.id.ok_video));
        assertEquals("DashboardActivity", started(dashboard));
    }

    @Test
    public void notification101RebuildsTheAcceptedRideAndBackIsBlocked() throws Exception {
        DashboardActivity dashboard = accepted();
        // While a ride is accepted, back is refused with a toast asking for the OTP.
        dashboard.onBackPressed();
        assertFalse(dashboard.isFinishing());
        assertEquals("Ride is Accepted,Please Fill OTP then Proceed .", ShadowToast.getTextOfLatestToast());
        // Pausing leaves notification 101, whose tap intent carries "Check" "Custom_Notification".
        // Opening a dashboard with that intent rebuilds the customer card, and its call button
        // dials the same contact.
        controller.pause();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(manager).getNotification(101).contentIntent).getSavedIntent();
        assertEquals("Custom_Notification", tap.getStringExtra("Check"));
        DashboardActivity rebuilt = Robolectric.buildActivity(DashboardActivity.class, tap).setup().get();
        assertEquals(View.VISIBLE, rebuilt.customerInfoLayout.getVisibility());
        assertEquals("Meena Shah", text(rebuilt.customerNameTv));
        click(rebuilt.phoneCallRelativeLayout);
        assertEquals("tel:5550202001", shadowOf(rebuilt).getNextStartedActivity().getDataString());
    }

    @Test
    public void notification101RebuildsTheRunningTrip() throws Exception {
        storeDriver("101", "Ravi");
        // With "Ride_runing" and STARTED saved, the rebuilt screen shows the running trip and
        // routes from STARTED's source rather than the saved position.
        SavedData.saveRide_Status("Ride_runing");
        SavedData.saveRide_Result(STARTED);
        DashboardActivity rebuilt = dashboard(new Intent().putExtra("Check", "Custom_Notification"));
        assertEquals(View.VISIBLE, rebuilt.endTripLayout.getVisibility());
        assertEquals("Meena Shah", text(rebuilt.customerSecondNameTv));
        assertEquals("Tech Park Gate 2", text(rebuilt.sourceSecondTv));
        assertEquals("12.9716,77.5946", request("directions/json").get("origin"));
    }

    @Test
    public void signedOutElsewhereOrDisapprovedLeavesForTheStart() throws Exception {
        DashboardActivity closed = dashboard(null);
        // A destroyed dashboard ignores LoginOtherDevice. A live one goes back to
        // SplashSecondActivity, as does one given a "logout" broadcast with message "Disapproved".
        controller.pause().stop().destroy();
        shadowOf(closed).clearNextStartedActivities();
        broadcast(new Intent("LoginOtherDevice"));
        assertEquals(null, started(closed));
        DashboardActivity dashboard = dashboard(null);
        broadcast(new Intent("LoginOtherDevice"));
        assertEquals("SplashSecondActivity", started(dashboard));
        DashboardActivity other = Robolectric.setupActivity(DashboardActivity.class);
        broadcast(new Intent("logout").putExtra("message", "Disapproved"));
        assertEquals("SplashSecondActivity", started(other));
    }

    /** The frames that slide the drawer: Robolectric draws none, so its scroll is run here. */
    private static void settle(DrawerLayout drawer) {
        // 100 steps of 16 ms give the slide about 1.6 s to finish opening or closing.
        for (int i = 0; i < 100; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void theDrawerGoesHomeAndLogsOut() throws Exception {
        DashboardActivity dashboard = dashboard(null);
        // The menu image opens the drawer, and the home item closes it.
        click(dashboard.menuImg);
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        NavigationView navigation = dashboard.findViewById(R.id.nav_view);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(navigation));
        navigation.getMenu().performIdentifierAction(R.id.nav_home, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(navigation));

        // Logout asks for confirmation. Yes empties the stored profiles, resets the upload flag to
        // "" and returns to SplashSecondActivity.
        navigation.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn));
        assertTrue(UserProfileHelper.getInstance().getUserProfileModel().isEmpty());
        assertEquals("", SavedData.getUpload_Document());
        assertEquals("SplashSecondActivity", started(dashboard));
    }

    @Test
    public void theDirectionsParserDecodesTheRoute() throws Exception {
        // The parser instance keeps the distance and duration of the reply it last parsed. Each
        // route is a list of point maps holding "lat" and "lng" strings, and a reply with no
        // routes gives an empty list.
        DirectionsJSONParserPoly parser = new DirectionsJSONParserPoly();
        List<List<HashMap<String, String>>> routes = parser.parse(new JSONObject(ROUTE));
        assertEquals("5.2 km", parser.getDistance());
        assertEquals("10 mins", parser.getDuration());
        assertEquals("12.9716", routes.get(0).get(0).get("lat"));
        assertEquals("77.6245", routes.get(0).get(1).get("lng"));
        assertTrue(new DirectionsJSONParserPoly().parse(new JSONObject("{\"routes\":[]}")).isEmpty());
    }
}
