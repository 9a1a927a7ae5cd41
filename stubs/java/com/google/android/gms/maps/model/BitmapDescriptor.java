// A plain stand-in for the Google Maps SDK's BitmapDescriptor, written for this app from its calls.
package com.google.android.gms.maps.model;

/**
 * The image of a marker: either a drawable resource id or a bitmap. Nothing draws it here.
 */
public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
