package com.bosch.innopark.ui.home.mapview;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.bosch.innopark.R;
import com.bosch.innopark.utility.LogUtils;
import com.bosch.innopark.utility.NotificationHelper;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;

/**
 * Target of the radius geofence that MapViewFragment registers around the selected parking
 * (500 m, enter and exit). Location services start it with the geofencing event in the intent; a
 * transition posts a system notification through NotificationHelper. It must be declared as a
 * service in the manifest.
 */
public class LocationAlertIntentService extends IntentService {
    private static final String LOG_TAG = LocationAlertIntentService.class.getSimpleName();

    public LocationAlertIntentService() {
        super(LOG_TAG);
    }

    /**
     * Runs on the service's worker thread, one intent at a time. Events with an error and
     * transitions other than enter and exit are only logged.
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent == null) {
            LogUtils.error(LOG_TAG, "No geofencing event in the intent");
            return;
        }
        if (geofencingEvent.hasError()) {
            LogUtils.error(LOG_TAG, "GeofencingEvent error: "
                    + GeofenceStatusCodes.getStatusCodeString(geofencingEvent.getErrorCode()));
            return;
        }

        int transition = geofencingEvent.getGeofenceTransition();
        LogUtils.debug(LOG_TAG, "Geofence transition: " + transition);
        if (transition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            NotificationHelper.showNotification(getString(R.string.radius_alert_title),
                    getString(R.string.radius_alert_entered));
        } else if (transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            NotificationHelper.showNotification(getString(R.string.radius_alert_title),
                    getString(R.string.radius_alert_exited));
        }
    }
}
