// A plain stand-in for Google Play services location's SettingsClient, written for this app from
// its calls.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Checks the device's location settings against location requests.
 */
public class SettingsClient {
    private final Context context;
    private final LocationManager locationManager;

    SettingsClient(Context context) {
        this.context = context;
        locationManager = context.getSystemService(LocationManager.class);
    }

    /**
     * Succeeds when location is on and a device provider (GPS, network or fused) is enabled, or
     * when the request holds no location request. Otherwise fails with a ResolvableApiException
     * (RESOLUTION_REQUIRED) whose resolution opens the system's location settings.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (request.locationRequests.isEmpty()
                || FusedLocationProviderClient.isLocationAvailable(locationManager)) {
            return Tasks.forResult(new LocationSettingsResponse());
        }
        Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        PendingIntent resolution = PendingIntent.getActivity(context, 0, settings,
                PendingIntent.FLAG_IMMUTABLE);
        Status status = new Status(CommonStatusCodes.RESOLUTION_REQUIRED,
                "Location is turned off.", resolution);
        return Tasks.forException(new ResolvableApiException(status));
    }
}
