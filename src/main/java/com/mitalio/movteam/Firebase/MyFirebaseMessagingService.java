/*
 * Turns Firebase Cloud Messaging pushes into in-app broadcasts or system notifications for the
 * driver side of the app. onMessageReceived parses the data payload, reads "user_type" and hands
 * the message to one handler per type. Most handlers ask NotificationUtils whether the app is in
 * the background. If it is not, they send a local broadcast and play a sound; if it is, they post
 * a notification, using the NetworkUtileforOreao channel from Android O and NotificationCompat
 * below it. onNewToken stores each new FCM token and forwards it to the server once a user profile
 * is stored.
 */
package com.mitalio.movteam.Firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mitalio.movteam.ApprovalActivity;
import com.mitalio.movteam.DashboardActivity;
import com.mitalio.movteam.R;
import com.mitalio.movteam.SplashSecondActivity;
import com.mitalio.movteam.database.UserProfileHelper;
import com.mitalio.movteam.service.API_Confiq;
import com.mitalio.utility.ErrorMessage;
import com.mitalio.utility.LoadInterface;
import com.mitalio.utility.NetworkUtil;
import com.mitalio.utility.SavedData;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    JSONObject savedJsonObject;
    private NotificationUtils notificationUtils;
    String userType = "";

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        SavedData.saveFCM_ID(s);
        Log.e("", "Refreshed token:" + s);
        UserProfileHelper userProfileHelper = UserProfileHelper.getInstance();
        // This size check is the precondition for get(0) in UpdateFCMOnServer. With no stored
        // profile, the token is only saved locally.
        if (userProfileHelper.getUserProfileModel().size() > 0) {
            UpdateFCMOnServer(s);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // The raw map is logged before parsing, so a payload that fails below still appears in
            // the log.
            Log.e(TAG, "From data: " + remoteMessage.getData());
            JSONObject json = new JSONObject(remoteMessage.getData().toString());
            JSONObject jsonData = json.getJSONObject("data");
            // "message" is read before the type is checked, so every type needs it, including
            // "Change Device id" which never uses it. Without it getJSONObject throws and the push
            // is dropped.
            JSONObject jsonMsg = jsonData.getJSONObject("message");
            // The payload's "user_type" is overwritten on every message and selects the branch
            // below; matching is exact and case-sensitive.
            userType = jsonData.getString("user_type");
            ErrorMessage.E("MyFirebaseMessagingService" + userType);
            if (userType.equals("registration_verification") || userType.equals("Driver_verification")) {

            } else if (userType.equals("Driver_registration_verification")) {
                DriverRegistrationVerify(userType, jsonMsg.getString("msg"), jsonMsg.getString("notificationTitle"), jsonData.getString("title"));
            } else if (userType.equals("New_pickup_request")) {
                // For a pickup request, msg is an object. Its booking_id is read on its own, and
                // the whole object is turned back into JSON text with toString, so
                // DashboardActivity gets the full request as one string.
                JSONObject jsonmsg = jsonMsg.getJSONObject("msg");
                Driver_New_Request(userType, jsonmsg.getString("booking_id"), jsonMsg.getString("notificationTitle"), jsonmsg.toString());
            } else if (userType.equals("Accept Booking Request")) {
                JSONObject jsonobject = jsonMsg.getJSONObject("msg");
            } else if (userType.equals("Driver_reject_booking")) {
                JSONObject jsonobject = jsonMsg.getJSONObject("msg");

            } else if (userType.equals("customer_reject_booking")) {
                JSONObject jsonobject = jsonMsg.getJSONObject("msg");
                // The rejection text comes from msg.notification. Only the background notification
                // shows it; the foreground broadcast does not carry it.
                RejectBookingInDriverSide(userType, jsonobject.getString("notification"));

            } else if (userType.equals("booking_verify")) {
                JSONObject jsonobject = jsonMsg.getJSONObject("msg");
            } else if (userType.equals("Dispetch Product")) {
                JSONObject jsonobject = jsonMsg.getJSONObject("msg");
            } else if (userType.equals("Change Device id")) {
                ErrorMessage.E("MyFirebaseMessagingService inner" + userType);
                // Wipes the stored profile and then signals "LoginOtherDevice" by broadcast or
                // notification. The payload's message is not read.
                Delete_User();
            } else if (userType.equals("Delete Account Users")) {
            } else if (userType.equals("Disapprove")) {
                // For Disapprove and payment done, msg is a plain string that is passed through as
                // the user-visible text.
                DisApproveByAdmin(jsonMsg.getString("msg"));
            } else if (userType.equals("payment done")) {
                Payment_done(jsonMsg.getString("msg"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.E("MyFirebaseMessagingService" + e.toString());
        }
    }

    /**
     * notificationTitle goes into intent extras, while message is the visible text; dataTitle (the
     * payload's "title") is only logged. Unlike the other handlers, the foreground broadcast
     * does not replace the notification: one is posted in both states.
     */
    private void DriverRegistrationVerify(String userType, String message, String notificationTitle, String dataTitle) {
        ErrorMessage.E("handleNotificationlogout message" + dataTitle);
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
            Intent intent1 = new Intent("VerifyDriver");
            intent1.putExtra("message", notificationTitle);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);
            NotificationUtils sound = new NotificationUtils(getApplicationContext());
            sound.playNotificationSound();
        }
        // From Android O a notification must name a channel. NetworkUtileforOreao registers that
        // channel in its constructor, so it is built before the Builder that names
        // ANDROID_CHANNEL_ID. Below O, the NotificationCompat path without a channel is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent notificationIntent = new Intent(getApplicationContext(), ApprovalActivity.class);
            notificationIntent.putExtra("message", notificationTitle);
            notificationIntent.putExtra("Check", "NotificationDriver");
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The intent has request code 0 and no action, so it matches any earlier PendingIntent
            // for the same activity, because extras are ignored when matching. With only
            // FLAG_ONE_SHOT, a matching PendingIntent that is still pending is returned as it is,
            // with its earlier extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, PendingIntent.FLAG_ONE_SHOT);
            Uri defaultSoundUri = RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NetworkUtileforOreao instanceNetworkUtileforOreao = new NetworkUtileforOreao(getApplicationContext());
            Notification.Builder builder = new Notification.Builder(getApplicationContext(), instanceNetworkUtileforOreao.ANDROID_CHANNEL_ID);
            builder.setSmallIcon(R.drawable.ic_launcher);
            builder.setContentTitle("Registration Approved");
            builder.setContentText(message);
            builder.setAutoCancel(true);
            builder.setSound(defaultSoundUri);
            builder.setContentIntent(pendingIntent);
            // Id 0 is used by every notification this service posts except the pre-O pickup
            // request. Each new one replaces any id-0 notification still on screen.
            instanceNetworkUtileforOreao.getManager().notify(0, builder.build());
        } else {
            Intent notificationIntent = new Intent(getApplicationContext(), ApprovalActivity.class);
            notificationIntent.putExtra("message", notificationTitle);
            notificationIntent.putExtra("Check", "NotificationDriver");
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, PendingIntent.FLAG_ONE_SHOT);
            Uri defaultSoundUri = RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.ic_launcher)
                            .setContentTitle("Registration Approved")
                            .setContentText(message)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(0, notificationBuilder.build());
        }
    }


    /**
     * Deletes the stored profile first, so the local session ends whether the app is in front or
     * not. In front, the "logout" broadcast carries the admin's message. In the background, the
     * notification opens SplashSecondActivity with that same message in its extras.
     */
    private void DisApproveByAdmin(String message) {
        UserProfileHelper userProfileHelper = UserProfileHelper.getInstance();
        userProfileHelper.delete();
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
            Intent mbroadcastIntent = new Intent("logout");
            mbroadcastIntent.putExtra("message", message);
            LocalBroadcastManager.getInstance(MyFirebaseMessagingService.this).sendBroadcast(mbroadcastIntent);
            NotificationUtils sound = new NotificationUtils(getApplicationContext());
            sound.playNotificationSound();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent notificationIntent = new Intent(getApplicationContext(), SplashSecondActivity.class);
                notificationIntent.putExtra("message", message);
                notificationIntent.putExtra("Check", "NotificationDriver");
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                        notificationIntent, PendingIntent.FLAG_ONE_SHOT);
                Uri defaultSoundUri = RingtoneManager
                        .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NetworkUtileforOreao instanceNetworkUtileforOreao = new NetworkUtileforOreao(getApplicationContext());
                Notification.Builder builder = new Notification.Builder(getApplicationContext(), instanceNetworkUtileforOreao.ANDROID_CHANNEL_ID);
                builder.setSmallIcon(R.drawable.ic_launcher);
                builder.setContentTitle("DisApproved By Admin");
                builder.setContentText(message);
                builder.setAutoCancel(true);
                builder.setSound(defaultSoundUri);
                builder.setContentIntent(pendingIntent);
                instanceNetworkUtileforOreao.getManager().notify(0, builder.build());
            } else {
                Intent notificationIntent = new Intent(getApplicationContext(), SplashSecondActivity.class);
                notificationIntent.putExtra("message", message);
                notificationIntent.putExtra("Check", "NotificationDriver");
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                        notificationIntent, PendingIntent.FLAG_ONE_SHOT);
                Uri defaultSoundUri = RingtoneManager
                        .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(this)
                                .setSmallIcon(R.drawable.ic_launcher)
                                .setContentTitle("DisApproved By Admin")
                                .setContentText(message)
                                .setAutoCancel(true)
                                .setSound(defaultSoundUri)
                                .setContentIntent(pendingIntent);

                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(0, notificationBuilder.build());
            }
        }
    }

    /**
     * Follows the same flow as DisApproveByAdmin, but uses the "LoginOtherDevice" action and sends
     * no extras. The notification body is empty, so the fixed title is the only text shown.
     */
    private void Delete_User() {
        UserProfileHelper userProfileHelper = UserProfileHelper.getInstance();
        userProfileHelper.delete();
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
            Intent mbroadcastIntent = new Intent("LoginOtherDevice");
            LocalBroadcastManager.getInstance(MyFirebaseMessagingService.this).sendBroadcast(mbroadcastIntent);
            NotificationUtils sound = new NotificationUtils(getApplicationContext());
            sound.playNotificationSound();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent notificationIntent = new Intent(getApplicationContext(), SplashSecondActivity.class);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                        notificationIntent, PendingIntent.FLAG_ONE_SHOT);
                Uri defaultSoundUri = RingtoneManager
                        .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NetworkUtileforOreao instanceNetworkUtileforOreao = new NetworkUtileforOreao(getApplicationContext());
                Notification.Builder builder = new Notification.Builder(getApplicationContext(), instanceNetworkUtileforOreao.ANDROID_CHANNEL_ID);
                builder.setSmallIcon(R.drawable.ic_logo);
                builder.setContentTitle("Login In Another Device");
                builder.setContentText("");
                builder.setAutoCancel(true);
                builder.setSound(defaultSoundUri);
                builder.setContentIntent(pendingIntent);
                instanceNetworkUtileforOreao.getManager().notify(0, builder.build());
            } else {
                Intent notificationIntent = new Intent(getApplicationContext(), SplashSecondActivity.class);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                        notificationIntent, PendingIntent.FLAG_ONE_SHOT);
                Uri defaultSoundUri = RingtoneManager
                        .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(this)
                                .setSmallIcon(R.drawable.ic_logo)
                                .setContentTitle("Login In Another Device")
                                .setContentText("")
                                .setAutoCancel(true)
                                .setSound(defaultSoundUri)
                                .setContentIntent(pendingIntent);

                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(0, notificationBuilder.build());
            }
        }
    }

    /**
     * requestJson is the request's JSON text and is what every intent carries; notificationTitle is
     * the visible notification text. The other two parameters are not read here.
     */
    private void Driver_New_Request(String userType, String bookingId, String notificationTitle, String requestJson) {
        // In front, the raw request JSON goes as the "message" extra to receivers of
        // "New_Request". No Accept or Reject buttons are built on this path.
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
            Intent intent = new Intent("New_Request");
            intent.putExtra("message", requestJson);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            NotificationUtils sound = new NotificationUtils(getApplicationContext());
            sound.playNotificationSound();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent accept = new Intent(this, DashboardActivity.class);
                accept.setAction("CONFIRM");
                accept.putExtra("message", requestJson);
                accept.putExtra("Check", "NewRequest");
                accept.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                Intent reject = new Intent(this, DashboardActivity.class);
                reject.setAction("CANCEL");
                reject.putExtra("message", requestJson);
                reject.putExtra("Check", "NewRequest");
                reject.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // The accept and reject intents differ only in their action, and action is part of
                // PendingIntent matching. So the two buttons stay separate PendingIntents even
                // though both use request code 0. FLAG_CANCEL_CURRENT cancels an earlier match, so
                // the buttons on an older request notification stop firing and only the newest one
                // can be used.
                PendingIntent acceptbtn = PendingIntent.getActivity(this, 0, accept, PendingIntent.FLAG_CANCEL_CURRENT);
                PendingIntent rejectbtn = PendingIntent.getActivity(this, 0, reject, PendingIntent.FLAG_CANCEL_CURRENT);

                // Here a sound is played before the notification is posted, in addition to the
                // notification's own sound.
                NotificationUtils sound = new NotificationUtils(getApplicationContext());
                sound.playNotificationSound();
                Intent notificationIntent = new Intent(getApplicationContext(), DashboardActivity.class);
                notificationIntent.putExtra("message", requestJson);
                notificationIntent.putExtra("Check", "NewRequest");
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // FLAG_UPDATE_CURRENT replaces the extras of a still-pending match with this
                // request's JSON, and FLAG_ONE_SHOT lets the tap fire only once.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                        notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                Uri defaultSoundUri = RingtoneManager
                        .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NetworkUtileforOreao instanceNetworkUtileforOreao = new NetworkUtileforOreao(getApplicationContext());
                Notification.Builder builder = new Notification.Builder(getApplicationContext(), instanceNetworkUtileforOreao.ANDROID_CHANNEL_ID);
                builder.setSmallIcon(R.drawable.ic_logo);
                builder.setContentTitle("New PickUp Request");
                builder.setContentText(notificationTitle);
                builder.setAutoCancel(true);
                builder.setSound(defaultSoundUri);
                builder.setContentIntent(pendingIntent);
                builder.addAction(R.drawable.background_accept, "Accept", acceptbtn);
                builder.addAction(R.drawable.background_reject, "Reject", rejectbtn);
                instanceNetworkUtileforOreao.getManager().notify(0, builder.build());
            } else {
                // Repeats the O branch for older devices. The order of the putExtra calls has no
                // effect on the result.
                Intent accept = new Intent(this, DashboardActivity.class);
                accept.setAction("CONFIRM");
                accept.putExtra("Check", "NewRequest");
                accept.putExtra("message", requestJson);
                accept.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                Intent reject = new Intent(this, DashboardActivity.class);
                reject.setAction("CANCEL");
                reject.putExtra("Check", "NewRequest");
                reject.putExtra("message", requestJson);
                reject.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                PendingIntent acceptbtn = PendingIntent.getActivity(this, 0, accept, PendingIntent.FLAG_CANCEL_CURRENT);
                PendingIntent rejectbtn = PendingIntent.getActivity(this, 0, reject, PendingIntent.FLAG_CANCEL_CURRENT);

                NotificationUtils sound = new NotificationUtils(getApplicationContext());
                sound.playNotificationSound();
                Intent notificationIntent = new Intent(getApplicationContext(), DashboardActivity.class);
                notificationIntent.putExtra("message", requestJson);
                notificationIntent.putExtra("Check", "NewRequest");
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                        notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                Uri defaultSoundUri = RingtoneManager
                        .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(this)
                                .setSmallIcon(R.drawable.ic_logo)
                                .setContentTitle("New PickUp Request")
                                .setContentText(notificationTitle)
                                .setAutoCancel(true)
                                .setSound(defaultSoundUri)
                                .setContentIntent(pendingIntent);
                notificationBuilder.addAction(R.drawable.background_accept, "Accept", acceptbtn);
                notificationBuilder.addAction(R.drawable.background_reject, "Reject", rejectbtn);
                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Below O this notification uses id 11111 instead of 0. It therefore neither
                // replaces the other notifications nor is replaced by them. On O and above it
                // shares id 0.
                notificationManager.notify(11111, notificationBuilder.build());

            }
        }
    }

    /**
     * Handles customer_reject_booking; userType is not read. In front, the broadcast carries the
     * fixed text "RejectBooking" instead of the payload message, so receivers learn only that a
     * rejection happened. In the background, the payload text becomes the notification body, and a
     * sound is played after the notification is posted.
     */
    private void RejectBookingInDriverSide(String userType, String message) {
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
            Intent intent = new Intent("Reject_Booking");
            intent.putExtra("message", "RejectBooking");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            NotificationUtils sound = new NotificationUtils(getApplicationContext());
            sound.playNotificationSound();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent notificationIntent = new Intent(getApplicationContext(), DashboardActivity.class);
                notificationIntent.putExtra("Check", "RejectBooking");
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The tap intent carries only Check set to "RejectBooking", with no message extra.
                // DashboardActivity can tell the case apart but does not receive the text.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                        notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                Uri defaultSoundUri = RingtoneManager
                        .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                NetworkUtileforOreao instanceNetworkUtileforOreao = new NetworkUtileforOreao(getApplicationContext());
                Notification.Builder builder = new Notification.Builder(getApplicationContext(), instanceNetworkUtileforOreao.ANDROID_CHANNEL_ID);
                builder.setSmallIcon(R.drawable.ic_logo);
                builder.setContentTitle("Ride is Reject By Customer");
                builder.setContentText(message);
                builder.setAutoCancel(true);
                builder.setSound(defaultSoundUri);
                builder.setContentIntent(pendingIntent);
                instanceNetworkUtileforOreao.getManager().notify(0, builder.build());
                NotificationUtils sound = new NotificationUtils(getApplicationContext());
                sound.playNotificationSound();
            } else {
                Intent notificationIntent = new Intent(getApplicationContext(), DashboardActivity.class);
                notificationIntent.putExtra("Check", "RejectBooking");
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                        notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                Uri defaultSoundUri = RingtoneManager
                        .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(this)
                                .setSmallIcon(R.drawable.ic_logo)
                                .setContentTitle("Ride is Reject By Customer")
                                .setContentText(message)
                                .setAutoCancel(true)
                                .setSound(defaultSoundUri)
                                .setContentIntent(pendingIntent);

                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(0, notificationBuilder.build());
                NotificationUtils sound = new NotificationUtils(getApplicationContext());
                sound.playNotificationSound();
            }
        }


    }

    /*Method for call Back Payment Done*/
    private void Payment_done(String message) {
        // The payload text reaches the app by either route. In front it is the "PaymentDone"
        // broadcast extra. In the background it is the notification body and the DashboardActivity
        // extra, next to Check set to "PaymentDone".
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
            Intent intent = new Intent("PaymentDone");
            intent.putExtra("message", message);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            NotificationUtils sound = new NotificationUtils(getApplicationContext());
            sound.playNotificationSound();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent notificationIntent = new Intent(getApplicationContext(), DashboardActivity.class);
                notificationIntent.putExtra("Check", "PaymentDone");
                notificationIntent.putExtra("message", message);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                        notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                Uri defaultSoundUri = RingtoneManager
                        .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                NetworkUtileforOreao instanceNetworkUtileforOreao = new NetworkUtileforOreao(getApplicationContext());
                Notification.Builder builder = new Notification.Builder(getApplicationContext(), instanceNetworkUtileforOreao.ANDROID_CHANNEL_ID);
                builder.setSmallIcon(R.drawable.ic_logo);
                builder.setContentTitle("Payment Done By Customer");
                builder.setContentText(message);
                builder.setAutoCancel(true);
                builder.setSound(defaultSoundUri);
                builder.setContentIntent(pendingIntent);
                // The notification is posted with id 0 and then a sound is played, just as in the
                // reject handler.
                instanceNetworkUtileforOreao.getManager().notify(0, builder.build());
                NotificationUtils sound = new NotificationUtils(getApplicationContext());
                sound.playNotificationSound();
            } else {
                Intent notificationIntent = new Intent(getApplicationContext(), DashboardActivity.class);
                notificationIntent.putExtra("Check", "PaymentDone");
                notificationIntent.putExtra("message", message);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                        notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                Uri defaultSoundUri = RingtoneManager
                        .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(this)
                                .setSmallIcon(R.drawable.ic_logo)
                                .setContentTitle("Payment Done By Customer")
                                .setContentText(message)
                                .setAutoCancel(true)
                                .setSound(defaultSoundUri)
                                .setContentIntent(pendingIntent);

                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(0, notificationBuilder.build());
                NotificationUtils sound = new NotificationUtils(getApplicationContext());
                sound.playNotificationSound();
            }
        }
    }

    /**
     * Sends the token for the first stored profile's user id, with the fixed role "driver".
     * Nothing is retried. With no network the call is skipped, a failure is only printed, and a
     * non-success response is ignored. The token stays saved locally either way.
     */
    private void UpdateFCMOnServer(String token) {
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            LoadInterface apiService = API_Confiq.getClient().create(LoadInterface.class);
            ErrorMessage.E("FCM_id" + SavedData.getFCM_ID());
            UserProfileHelper user = UserProfileHelper.getInstance();
            // get(0) relies on onNewToken having checked that the profile list is not empty.
            String user_id = user.getUserProfileModel().get(0).getUser_id();
            Call<ResponseBody> call = apiService.UpdateFcmToken("driver", user_id, token);
            // enqueue returns at once, so the service does not wait for the server's answer.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();

                }
            });
        }
    }
}
