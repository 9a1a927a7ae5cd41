// A plain stand-in for the Google Maps SDK's PolylineOptions, written for this app from its calls.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes a line to add with GoogleMap.addPolyline. Every setter returns this options object.
 */
public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    float width = 10.0f;
    int color = 0xff000000;
    boolean geodesic;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    /** @return the points added so far (the list itself, not a copy) */
    public List<LatLng> getPoints() {
        return points;
    }
}
