// A plain stand-in for Google Play services location's LocationRequest, written for this app from
// its calls.
package com.google.android.gms.location;

/**
 * How often and how exactly location fixes are wanted. Every setter returns this request.
 */
public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long intervalMillis = 3600000L;
    long fastestIntervalMillis = 600000L;
    /** Balanced power and accuracy. */
    int priority = 102;

    /** @deprecated kept as the app calls it */
    @Deprecated
    public static LocationRequest create() {
        return new LocationRequest();
    }

    /** Fixes are wanted about this often. */
    public LocationRequest setInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("interval must not be negative");
        }
        intervalMillis = millis;
        return this;
    }

    /** Fixes never come faster than this. */
    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("fastest interval must not be negative");
        }
        fastestIntervalMillis = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
