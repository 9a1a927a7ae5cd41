// A plain stand-in for Google Play services location's LocationServices, written for this app from
// its calls.
package com.google.android.gms.location;

import android.content.Context;

/**
 * Entry point to the location clients. Each client works on the platform LocationManager of the
 * context it is given.
 */
public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient(context);
    }
}
