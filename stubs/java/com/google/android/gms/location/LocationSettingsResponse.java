// A plain stand-in for Google Play services location's LocationSettingsResponse, written for this
// app from its calls.
package com.google.android.gms.location;

/**
 * The answer of a successful SettingsClient.checkLocationSettings: the device's settings fit the
 * requests. The app reads nothing from it.
 */
public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
