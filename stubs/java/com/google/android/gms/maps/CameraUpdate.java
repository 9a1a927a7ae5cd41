// A plain stand-in for the Google Maps SDK's CameraUpdate, written for this app from its calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * A camera move made by CameraUpdateFactory. It is worked out against the map when applied.
 */
public final class CameraUpdate {
    static final float MIN_ZOOM = 2.0f;
    static final float MAX_ZOOM = 21.0f;

    private final LatLng target;
    /** NaN keeps the current zoom. */
    private final float zoom;
    private final LatLngBounds bounds;
    private final int boundsPaddingPx;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int boundsPaddingPx) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.boundsPaddingPx = boundsPaddingPx;
    }

    /**
     * @param current  the camera before the move
     * @param widthPx  width of the map area inside the map's padding
     * @param heightPx height of the map area inside the map's padding
     * @param density  pixels per dp
     * @return the camera after the move
     */
    CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density) {
        if (bounds == null) {
            float newZoom = Float.isNaN(zoom) ? current.zoom : zoom;
            return CameraPosition.fromLatLngZoom(target, clampZoom(newZoom));
        }
        // The bounds are centred in the map area and fill it, less boundsPaddingPx on each side.
        double widthDp = Math.max(1, widthPx - 2 * boundsPaddingPx) / density;
        double heightDp = Math.max(1, heightPx - 2 * boundsPaddingPx) / density;
        double west = bounds.southwest.longitude;
        double east = bounds.northeast.longitude;
        if (east < west) {
            east += 360.0;
        }
        double southY = Projection.mercatorY(bounds.southwest.latitude);
        double northY = Projection.mercatorY(bounds.northeast.latitude);
        double lonShare = (east - west) / 360.0;
        double latShare = northY - southY;
        double zoomX = lonShare > 0 ? log2(widthDp / (256.0 * lonShare)) : MAX_ZOOM;
        double zoomY = latShare > 0 ? log2(heightDp / (256.0 * latShare)) : MAX_ZOOM;
        LatLng center = new LatLng(Projection.latitudeOf((southY + northY) / 2.0), (west + east) / 2.0);
        return CameraPosition.fromLatLngZoom(center, clampZoom((float) Math.min(zoomX, zoomY)));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
