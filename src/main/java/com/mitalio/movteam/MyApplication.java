package com.mitalio.movteam;

import android.app.Application;

import com.mitalio.movteam.database.UserProfileHelper;

/**
 * Keeps the running application for SavedData and creates the UserProfileHelper that every
 * screen reaches through UserProfileHelper.getInstance().
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new UserProfileHelper(this);
    }
}
