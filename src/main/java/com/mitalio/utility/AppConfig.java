package com.mitalio.utility;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;

/**
 * Retrofit on the driver API. Every call returns a raw ResponseBody, so no converter is added.
 * Callbacks run on the main thread, where the screens touch their views (Retrofit picks that
 * thread by itself only on a Dalvik VM).
 */
public class AppConfig {

    public static Retrofit getClient() {
        return new Retrofit.Builder().baseUrl(Constant.server(Constant.BASE_URL))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
    }
}
