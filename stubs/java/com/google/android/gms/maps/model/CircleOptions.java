// A plain stand-in for the Google Maps SDK's CircleOptions, written for this app from its calls.
package com.google.android.gms.maps.model;

/**
 * Describes a circle to add with GoogleMap.addCircle. Every setter returns this options object.
 */
public final class CircleOptions {
    LatLng center;
    double radius;
    int strokeColor = 0xff000000;
    int fillColor;

    public CircleOptions center(LatLng center) {
        if (center == null) {
            throw new IllegalArgumentException("center must not be null.");
        }
        this.center = center;
        return this;
    }

    /** @param radius in meters, not negative */
    public CircleOptions radius(double radius) {
        if (radius < 0) {
            throw new IllegalArgumentException("radius is negative");
        }
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }
}
