// A plain stand-in for Google Play services location's GeofenceStatusCodes, written for this app
// from its calls.
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

/**
 * Status codes of geofencing failures and error events.
 */
public final class GeofenceStatusCodes extends CommonStatusCodes {
    /** Location is off, so fences can't be watched; all fences were dropped. */
    public static final int GEOFENCE_NOT_AVAILABLE = 1000;
    /** The app lacks the location permissions geofencing needs. */
    public static final int GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION = 1004;

    private GeofenceStatusCodes() {
    }

    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case GEOFENCE_NOT_AVAILABLE:
                return "GEOFENCE_NOT_AVAILABLE";
            case GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION:
                return "GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION";
            default:
                return CommonStatusCodes.getStatusCodeString(statusCode);
        }
    }
}
