/*
 * Handles broadcasts whose action is CONFIRM or CANCEL, compared ignoring case. Both show a short
 * toast and log a message, and CANCEL also removes the notification with ID 11111; other actions
 * do nothing.
 */
package com.mitalio.movteam.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.mitalio.utility.ErrorMessage;

public class NotificationActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // getAction() returns null for an intent with no action, and this call then throws.
        if (intent.getAction().equalsIgnoreCase("CONFIRM")){
            Toast.makeText(context, "Booking your ride CONFIRM", Toast.LENGTH_SHORT).show();
            ErrorMessage.E("Booking your ride CONFIRM");
        }else if(intent.getAction().equalsIgnoreCase("CANCEL")){
            ErrorMessage.E("Booking your ride CANCEL");
            Toast.makeText(context, "Booking your ride CANCEL", Toast.LENGTH_SHORT).show();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(11111);
        }
    }
}
