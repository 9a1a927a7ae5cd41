// A plain stand-in for Google Play services location's FusedLocationProviderClient, written for
// this app from its calls.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Location fixes taken from the device's own providers (GPS, network, fused; not passive) through
 * the platform LocationManager.
 */
public class FusedLocationProviderClient {
    /** Every callback registered by any client, with the listener that feeds it. */
    private static final Map<LocationCallback, Registration> REGISTRATIONS = new HashMap<>();
    /** The application the registrations belong to; a new one (a new process, a new test) has none. */
    private static Context application;

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = context.getSystemService(LocationManager.class);
        if (context.getApplicationContext() != application) {
            application = context.getApplicationContext();
            REGISTRATIONS.clear();
        }
    }

    /**
     * Starts sending fixes to the callback on the looper (or the calling thread's looper when it is
     * null), about every interval and never faster than the fastest interval. High accuracy listens
     * to every device provider, other priorities to all but GPS. A callback already registered is
     * registered again with the new request.
     *
     * @throws SecurityException     without a location permission
     * @throws IllegalStateException when looper is null and the thread has none
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback,
                                             Looper looper) {
        Looper callbackLooper = looper != null ? looper : Looper.myLooper();
        if (callbackLooper == null) {
            throw new IllegalStateException("looper is null and the calling thread has no looper");
        }
        removeLocationUpdates(callback);
        Registration registration = new Registration(locationManager, callback);
        android.location.LocationRequest platformRequest =
                new android.location.LocationRequest.Builder(request.intervalMillis)
                        .setMinUpdateIntervalMillis(Math.min(request.fastestIntervalMillis, request.intervalMillis))
                        .setQuality(request.priority)
                        .build();
        Executor executor = new Handler(callbackLooper)::post;
        for (String provider : deviceProviders(locationManager)) {
            // Only high accuracy turns the GPS on.
            if (request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                    || !LocationManager.GPS_PROVIDER.equals(provider)) {
                locationManager.requestLocationUpdates(provider, platformRequest, executor, registration);
            }
        }
        REGISTRATIONS.put(callback, registration);
        return Tasks.forResult(null);
    }

    /** Stops the fixes to the callback; a callback not registered is ignored. */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Registration registration = REGISTRATIONS.remove(callback);
        if (registration != null) {
            registration.locationManager.removeUpdates(registration);
        }
        return Tasks.forResult(null);
    }

    /** @return the providers that measure the device's place: all but the passive one */
    static List<String> deviceProviders(LocationManager locationManager) {
        List<String> providers = new ArrayList<>(locationManager.getAllProviders());
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        return providers;
    }

    /** @return whether location is on and at least one device provider is enabled */
    static boolean isLocationAvailable(LocationManager locationManager) {
        if (!locationManager.isLocationEnabled()) {
            return false;
        }
        for (String provider : deviceProviders(locationManager)) {
            if (locationManager.isProviderEnabled(provider)) {
                return true;
            }
        }
        return false;
    }

    private static final class Registration implements LocationListener {
        final LocationManager locationManager;
        final LocationCallback callback;

        Registration(LocationManager locationManager, LocationCallback callback) {
            this.locationManager = locationManager;
            this.callback = callback;
        }

        @Override
        public void onLocationChanged(@NonNull Location location) {
            callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        }
    }
}
