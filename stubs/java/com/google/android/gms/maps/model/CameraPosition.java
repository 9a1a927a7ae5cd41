// A plain stand-in for the Google Maps SDK's CameraPosition, written for this app from its calls.
package com.google.android.gms.maps.model;

/**
 * Where the map camera looks: the point at the centre of the (padded) map and the zoom level.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    private CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
        return new CameraPosition(target, zoom);
    }
}
