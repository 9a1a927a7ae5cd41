// A plain stand-in for Google Play services location's FusedLocationProviderClient, written for
// this app from its calls.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Location fixes taken from the device's own providers (GPS, network, fused; not passive) through
 * the platform LocationManager.
 */
public class FusedLocationProviderClient {
    /** Every callback registered by any client, with the listener that feeds it. */
    private static final Map<LocationCallback, Registration> REGISTRATIONS = new HashMap<>();

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = context.getSystemService(LocationManager.class);
    }

    /**
     * Starts sending fixes to the callback on the looper (or the calling thread's looper when it is
     * null), never faster than the request's fastest interval. A callback already registered is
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
        for (String provider : deviceProviders(locationManager)) {
            locationManager.requestLocationUpdates(provider, request.fastestIntervalMillis, 0f,
                    registration, callbackLooper);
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
