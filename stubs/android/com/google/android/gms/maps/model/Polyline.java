/*
 * Stand-in for Google Maps (play-services-maps), whose renderer lives in Google Play services and
 * can't run here: it draws nothing and only remembers what the app asks of the map.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final List<PolylineOptions> onMap;
    private final PolylineOptions options;

    public Polyline(List<PolylineOptions> onMap, PolylineOptions options) {
        this.onMap = onMap;
        this.options = options;
    }

    /** Takes this line off the map it was drawn on. */
    public void remove() {
        onMap.remove(options);
    }
}
