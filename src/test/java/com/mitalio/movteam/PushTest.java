/*
 * Robolectric tests for push handling and its neighbours: how MyFirebaseMessagingService turns
 * each user_type into a local broadcast when the app is in the foreground or into a notification
 * when it is not, token refresh, the notification action receiver, and saving the location while
 * the dashboard is open. MESSAGES drives the loops, one row per user_type, and its columns give
 * the expected broadcast, extras, notification text and tap target. appInForeground sets the
 * process list the service consults, and listen gathers delivered local broadcasts into the
 * broadcasts list in arrival order. Local broadcasts reach receivers only after the main looper is
 * idled.
 */
package com.mitalio.movteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.mitalio.movteam.Firebase.MyFirebaseMessagingService;
import com.mitalio.movteam.database.UserProfileHelper;
import com.mitalio.movteam.service.NotificationActionReceiver;
import com.mitalio.utility.SavedData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 19, 22, 23 and 24: location, the push token, push messages and notification actions. */
public class PushTest extends AppTest {
    /**
     * The payment row's msg is itself a JSON string, so the expected extra and text are the
     * unescaped string; the "Change Device id" row expects no message extra and no Check, hence
     * the nulls.
     */
    static final String[][] MESSAGES = {
            // user_type, message, foreground broadcast, its "message" extra, notification title, text, Check of the tap
            {"Driver_registration_verification", "{\"msg\":\"Documents approved\",\"notificationTitle\":\"Welcome\"}",
                    "VerifyDriver", "Welcome", "Registration Approved", "Documents approved", "NotificationDriver"},
            {"New_pickup_request", "{\"msg\":" + DashboardTest.REQUEST + ",\"notificationTitle\":\"New ride near you\"}",
                    "New_Request", DashboardTest.REQUEST, "New PickUp Request", "New ride near you", "NewRequest"},
            {"customer_reject_booking", "{\"msg\":{\"notification\":\"Customer cancelled the ride\"}}",
                    "Reject_Booking", "RejectBooking", "Ride is Reject By Customer", "Customer cancelled the ride", "RejectBooking"},
            {"Change Device id", "{\"msg\":\"\"}", "LoginOtherDevice", null, "Login In Another Device", "", null},
            {"Disapprove", "{\"msg\":\"Documents unclear\"}", "logout", "Documents unclear", "DisApproved By Admin", "Documents unclear", "NotificationDriver"},
            {"payment done", "{\"msg\":\"{\\\"payment\\\":\\\"287.7\\\",\\\"payment_mode\\\":\\\"Cash\\\"}\"}",
                    "PaymentDone", "{\"payment\":\"287.7\",\"payment_mode\":\"Cash\"}", "Payment Done By Customer",
                    "{\"payment\":\"287.7\",\"payment_mode\":\"Cash\"}", "PaymentDone"},
    };

    /**
     * Filled by every receiver that listen registers and drained with remove(0), so each broadcast
     * is consumed once.
     */
    private final List<Intent> broadcasts = new ArrayList<>();

    /**
     * The message sits inside a JSON string under the "data" key, next to user_type and title.
     */
    private static RemoteMessage push(String userType, String message) {
        return new RemoteMessage.Builder("driver@fcm").addData("data", "{\"message\":" + message + ",\"user_type\":\"" + userType + "\",\"title\":\"Driver app\"}").build();
    }

    /** The app's process as the host reports it: in the foreground or not. */
    private static void appInForeground(boolean foreground) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        // IMPORTANCE_FOREGROUND versus IMPORTANCE_CACHED is the only difference between the two
        // states; pkgList names the app's own package so this process counts as the app.
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        process.pkgList = new String[]{RuntimeEnvironment.getApplication().getPackageName()};
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.singletonList(process));
    }

    private void listen(String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) filter.addAction(action);
        // Each call adds another receiver without removing earlier ones; all six actions differ,
        // so in the foreground loop each broadcast still reaches exactly one receiver and is added
        // once.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, filter);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void inTheForegroundEachMessageIsBroadcast() {
        appInForeground(true);
        // One service instance handles every row in turn.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        for (String[] m : MESSAGES) {
            listen(m[2]);
            // The driver is stored again before each row because "Change Device id" and
            // "Disapprove" delete the profile.
            storeDriver("101", "Ravi");
            service.onMessageReceived(push(m[0], m[1]));
            // Idling the main looper delivers the pending local broadcast before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent sent = broadcasts.remove(0);
            assertEquals(m[0], m[2], sent.getAction());
            assertEquals(m[0], m[3], sent.getStringExtra("message"));
            // Only those two user types empty the profile table; every other row must leave the
            // row stored.
            boolean deletes = m[0].equals("Change Device id") || m[0].equals("Disapprove");
            assertEquals(m[0], deletes, UserProfileHelper.getInstance().getUserProfileModel().isEmpty());
        }
        // In the foreground only the registration approval also posts a notification; every other
        // message is broadcast alone.
        assertEquals("only the approval is also posted", 1, shadowOf(notifications()).size());
    }

    @Test
    public void inTheBackgroundEachMessageIsANotification() throws Exception {
        appInForeground(false);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        listen("VerifyDriver", "New_Request", "Reject_Booking", "LoginOtherDevice", "logout", "PaymentDone");
        for (String[] m : MESSAGES) {
            service.onMessageReceived(push(m[0], m[1]));
            // Notifications are looked up by id 0, so each message replaces the one posted before
            // it.
            Notification notification = shadowOf(notifications()).getNotification(0);
            assertEquals(m[0], m[4], shadowOf(notification).getContentTitle().toString());
            assertEquals(m[0], m[5], shadowOf(notification).getContentText().toString());
            assertEquals(m[0], m[6], shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("Check"));
            // the driver taps it: its one-shot intent is used up before the next message comes
            notification.contentIntent.send();
        }
        // Even after idling, no local broadcast arrives, so in the background messages become
        // notifications only.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(broadcasts.isEmpty());
    }

    @Test
    public void aDashboardNotificationLeftUntappedGivesTheNextOneItsOwnExtras() {
        appInForeground(false);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Reject, pickup and payment are posted in turn and none is tapped; each saved tap intent
        // must still hold its own Check and message, not a leftover from the previous one.
        for (int i : new int[]{2, 1, 5}) {
            service.onMessageReceived(push(MESSAGES[i][0], MESSAGES[i][1]));
            Intent tap = shadowOf(shadowOf(notifications()).getNotification(0).contentIntent).getSavedIntent();
            assertEquals(MESSAGES[i][0], MESSAGES[i][6], tap.getStringExtra("Check"));
            // Row 2's message extra is skipped here; only the Check is compared for the rejection.
            if (i != 2) assertEquals(MESSAGES[i][0], MESSAGES[i][3], tap.getStringExtra("message"));
        }
    }

    @Test
    public void aPickupRequestNotificationCarriesTheRequestAndItsActions() {
        appInForeground(false);
        // The pickup notification's tap intent carries the whole request JSON, its first action is
        // Accept sending "CONFIRM" with Check "NewRequest", and its second sends "CANCEL".
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(push(MESSAGES[1][0], MESSAGES[1][1]));
        Notification notification = shadowOf(notifications()).getNotification(0);
        assertEquals(DashboardTest.REQUEST, shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("message"));
        assertEquals("Accept", notification.actions[0].title.toString());
        Intent accept = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals("CONFIRM", accept.getAction());
        assertEquals("NewRequest", accept.getStringExtra("Check"));
        assertEquals("CANCEL", shadowOf(notification.actions[1].actionIntent).getSavedIntent().getAction());
    }

    @Test
    public void aMalformedMessagePostsNothing() {
        appInForeground(false);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Data that is not JSON, and a message without "msg", both end without any notification.
        service.onMessageReceived(new RemoteMessage.Builder("driver@fcm").addData("data", "not json").build());
        service.onMessageReceived(push("Disapprove", "{\"text\":\"no msg\"}"));
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void aNewTokenIsSavedAndSentForAStoredDriver() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // With no stored driver the token is only saved; the final count of 1 shows this first
        // call sent no request.
        service.onNewToken("token-1");
        assertEquals("token-1", SavedData.getFCM_ID());
        storeDriver("101", "Ravi");
        answer("UpdateFcmToken", "{\"status\":200,\"message\":\"Token updated\"}");
        service.onNewToken("token-2");
        Map<String, String> sent = request("/mobile_app/admin/Api/Updarelatlon/UpdateFcmToken");
        assertEquals("driver", sent.get("user_type"));
        assertEquals("101", sent.get("token"));
        assertEquals("token-2", sent.get("device_id"));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void cancelClearsTheRequestNotificationAndConfirmKeepsIt() {
        Context context = RuntimeEnvironment.getApplication();
        // A notification is posted by hand under id 11111; "CONFIRM" shows a toast and keeps it,
        // while "CANCEL" removes it.
        notifications().notify(11111, new Notification.Builder(context, "c").setSmallIcon(R.drawable.ic_logo).build());
        context.sendBroadcast(new Intent("CONFIRM").setClass(context, NotificationActionReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Booking your ride CONFIRM", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(notifications()).getNotification(11111));
        context.sendBroadcast(new Intent("CANCEL").setClass(context, NotificationActionReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications()).getNotification(11111));
    }

    @Test
    public void theDashboardKeepsTheSavedPositionUntilItCloses() {
        // Fine location is granted before the dashboard starts, and its daily count request gets a
        // queued answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        storeDriver("101", "Ravi");
        answer("per_day_count", "{\"status\":200,\"booking_count\":\"0\",\"total_count\":\"0\"}");
        org.robolectric.android.controller.ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // A simulated fix is saved as latitude and longitude strings.
        shadowOf(locationManager).simulateLocation(fix(12.9716, 77.5946));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12.9716", SavedData.getLatitude());
        assertEquals("77.5946", SavedData.getLongitude());
        // Once the dashboard is destroyed, a new fix no longer changes the saved latitude.
        dashboard.pause().stop().destroy();
        shadowOf(locationManager).simulateLocation(fix(13.0, 77.0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12.9716", SavedData.getLatitude());
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
