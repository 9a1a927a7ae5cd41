// A plain stand-in for Google Play services location's GeofencingEvent, written for this app from
// its calls.
package com.google.android.gms.location;

import android.content.Intent;

import java.util.List;

/**
 * What the intent sent by GeofencingClient carries: a fence crossing or an error.
 */
public final class GeofencingEvent {
    static final String EXTRA_TRANSITION = "com.google.android.gms.location.geofencing.TRANSITION";
    static final String EXTRA_GEOFENCES = "com.google.android.gms.location.geofencing.GEOFENCES";
    static final String EXTRA_ERROR_CODE = "com.google.android.gms.location.geofencing.ERROR_CODE";

    private final int errorCode;
    private final int transition;
    private final List<Geofence> triggeringGeofences;

    private GeofencingEvent(int errorCode, int transition, List<Geofence> triggeringGeofences) {
        this.errorCode = errorCode;
        this.transition = transition;
        this.triggeringGeofences = triggeringGeofences;
    }

    /** @return the event in the intent, or null when the intent holds no geofencing event */
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null
                || !(intent.hasExtra(EXTRA_TRANSITION) || intent.hasExtra(EXTRA_ERROR_CODE))) {
            return null;
        }
        return new GeofencingEvent(intent.getIntExtra(EXTRA_ERROR_CODE, -1),
                intent.getIntExtra(EXTRA_TRANSITION, -1),
                intent.getParcelableArrayListExtra(EXTRA_GEOFENCES));
    }

    public boolean hasError() {
        return errorCode != -1;
    }

    /** @return a GeofenceStatusCodes code, or -1 when there is no error */
    public int getErrorCode() {
        return errorCode;
    }

    /** @return Geofence.GEOFENCE_TRANSITION_ENTER or _EXIT, or -1 for an error event */
    public int getGeofenceTransition() {
        return transition;
    }

    /** @return the fences crossed, or null for an error event */
    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }
}
