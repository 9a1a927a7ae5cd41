// A plain stand-in for the Google Maps SDK's VisibleRegion, written for this app from its calls.
package com.google.android.gms.maps.model;

/**
 * The part of the earth the map shows at the moment.
 */
public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
