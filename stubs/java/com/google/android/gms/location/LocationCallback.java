// A plain stand-in for Google Play services location's LocationCallback, written for this app from
// its calls.
package com.google.android.gms.location;

/**
 * Receives the fixes asked for with FusedLocationProviderClient.requestLocationUpdates.
 */
public abstract class LocationCallback {
    /** Called on the looper given to requestLocationUpdates for each new fix. */
    public void onLocationResult(LocationResult result) {
    }
}
