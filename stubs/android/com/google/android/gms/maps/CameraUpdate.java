/*
 * Stand-in for Google Maps (play-services-maps), whose renderer lives in Google Play services and
 * can't run here: it draws nothing and only remembers what the app asks of the map.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
