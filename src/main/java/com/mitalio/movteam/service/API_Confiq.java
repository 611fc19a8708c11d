package com.mitalio.movteam.service;

import com.mitalio.utility.Constant;

import retrofit2.Retrofit;

/**
 * Retrofit on the server part that takes UpdateFcmToken and updatelatlon.
 */
public class API_Confiq {

    public static Retrofit getClient() {
        return new Retrofit.Builder().baseUrl(Constant.server(Constant.Updarelatlon_URL)).build();
    }
}
