// A plain stand-in for the Google Maps SDK's Projection, written for this app from its calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Relates the map's screen area to the earth, with the web Mercator projection: at zoom z the
 * whole world is 256 * 2^z dp wide.
 */
public final class Projection {
    /** Mercator cuts the world off at this latitude. */
    private static final double MAX_LATITUDE = 85.05112878;

    private final CameraPosition camera;
    private final double widthDp;
    private final double heightDp;

    /**
     * @param camera   where the camera looks
     * @param widthDp  width of the map area inside the padding, in dp
     * @param heightDp height of the map area inside the padding, in dp
     */
    Projection(CameraPosition camera, double widthDp, double heightDp) {
        this.camera = camera;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** @return the rectangle of the earth shown inside the map's padding */
    public VisibleRegion getVisibleRegion() {
        double worldDp = 256.0 * Math.pow(2.0, camera.zoom);
        double halfWidth = widthDp / 2.0 / worldDp;
        double halfHeight = heightDp / 2.0 / worldDp;
        double centerY = mercatorY(camera.target.latitude);
        LatLng southwest;
        LatLng northeast;
        double south = latitudeOf(centerY - halfHeight);
        double north = latitudeOf(centerY + halfHeight);
        if (halfWidth >= 0.5) {
            southwest = new LatLng(south, -180.0);
            northeast = new LatLng(north, Math.nextDown(180.0));
        } else {
            southwest = new LatLng(south, camera.target.longitude - halfWidth * 360.0);
            northeast = new LatLng(north, camera.target.longitude + halfWidth * 360.0);
        }
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }

    /** @return the Mercator y of a latitude, as a share of the world's height (0 at the equator) */
    static double mercatorY(double latitude) {
        double clamped = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        return Math.log(Math.tan(Math.PI / 4.0 + Math.toRadians(clamped) / 2.0)) / (2.0 * Math.PI);
    }

    /** @return the latitude of a Mercator y given as a share of the world's height */
    static double latitudeOf(double mercatorY) {
        double y = Math.max(-0.5, Math.min(0.5, mercatorY));
        return Math.toDegrees(2.0 * Math.atan(Math.exp(y * 2.0 * Math.PI)) - Math.PI / 2.0);
    }
}
