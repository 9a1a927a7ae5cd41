// A plain stand-in for the Google Maps SDK's OnMapReadyCallback, written for this app from its
// calls.
package com.google.android.gms.maps;

/**
 * Receives the map of a SupportMapFragment once it is ready, on the main thread.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
