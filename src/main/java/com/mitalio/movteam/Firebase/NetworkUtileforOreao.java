/*
 * Wraps a Context so it can register two notification channels and return a cached
 * NotificationManager, on Android O and later. Construction registers both channels immediately,
 * so any instance is ready for builders that name ANDROID_CHANNEL_ID. The messaging service builds
 * a fresh instance for each notification it posts on O and above.
 */
package com.mitalio.movteam.Firebase;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class NetworkUtileforOreao extends ContextWrapper {
        public static final String ANDROID_CHANNEL_ID = "com.mitalio.movteam.ANDROID";
        public static final String ANDROID_CHANNEL_NAME = "ANDROID CHANNEL";

        public static final String IOS_CHANNEL_ID = "com.mitalio.movteam.IOS";
        public static final String IOS_CHANNEL_NAME = "IOS CHANNEL";

        private NotificationManager mManager;

        @RequiresApi(api = Build.VERSION_CODES.O)
        public NetworkUtileforOreao(Context base) {
            super(base);
            createChannels();
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        public void createChannels(){
            //Create Android Channel
            NotificationChannel android_channel = new NotificationChannel(ANDROID_CHANNEL_ID,ANDROID_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);
            //Setting Android Notification
            android_channel.enableLights(true);
            android_channel.enableVibration(true);
            android_channel.setLightColor(Color.GREEN);
            // PRIVATE hides the message content on a secure lock screen. The second channel below
            // uses PUBLIC, which shows it in full.
            android_channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            getManager().createNotificationChannel(android_channel);

            //Create IOS Channel
            NotificationChannel ios_channel = new NotificationChannel(IOS_CHANNEL_ID,IOS_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            //Setting IOS Notification
            ios_channel.enableLights(true);
            ios_channel.enableVibration(true);
            ios_channel.setLightColor(Color.GRAY);
            // This channel has high importance, but the messaging service posts only on
            // ANDROID_CHANNEL_ID.
            ios_channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            getManager().createNotificationChannel(ios_channel);

        }

        /**
         * Fetches the system service on the first call and caches it in mManager. createChannels
         * calls this during construction, so the field is already set by the time callers use it.
         */
        public NotificationManager getManager() {
            if (mManager == null)
                mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            return mManager;
        }

        @TargetApi(Build.VERSION_CODES.O)
        public Notification.Builder getAndroidChannelNotification(String title, String body){
            return new Notification.Builder(getApplicationContext(),ANDROID_CHANNEL_ID)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setSmallIcon(android.R.drawable.stat_notify_more)
                    .setAutoCancel(true);
        }

}
