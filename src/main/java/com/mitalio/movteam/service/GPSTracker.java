/*
 * Location feed. Construction subscribes this object to location updates. Each fix overwrites the
 * latitude and longitude strings in SavedData, which LoginActivity sends at login. stopListener
 * unsubscribes.
 */
package com.mitalio.movteam.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.mitalio.utility.ErrorMessage;
import com.mitalio.utility.SavedData;

/**
 * Listens to every enabled location provider and keeps the last fix in SavedData's latitude and
 * longitude until stopListener is called.
 */
public class GPSTracker implements LocationListener {
    private LocationManager locationManager;

    public GPSTracker(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only providers enabled at construction are subscribed; onProviderEnabled is empty,
            // so a provider switched on later adds nothing. Updates are requested at 1000 ms and 1
            // m of movement.
            for (String provider : locationManager.getProviders(true)) {
                locationManager.requestLocationUpdates(provider, 1000, 1, this);
            }
        } catch (SecurityException e) {
            ErrorMessage.E("GPSTracker no location permission " + e);
        }
    }

    public void stopListener() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        SavedData.saveLatitude(String.valueOf(location.getLatitude()));
        SavedData.saveLongitude(String.valueOf(location.getLongitude()));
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
}
