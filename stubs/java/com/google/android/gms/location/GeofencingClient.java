// A plain stand-in for Google Play services location's GeofencingClient, written for this app from
// its calls.
package com.google.android.gms.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the app's fences (one set for the whole app, whichever client added them) and watches the
 * fixes of the platform LocationManager of each client that added some. When a fix crosses a fence
 * in a direction the fence asks for, the fence's PendingIntent is sent with the event for
 * GeofencingEvent.fromIntent (the PendingIntent must be mutable to carry it). When location is
 * turned off, every PendingIntent gets a GEOFENCE_NOT_AVAILABLE error and all fences are dropped.
 * Everything runs on the main thread. A new Application object starts with no fences.
 */
public class GeofencingClient {
    private static final List<Fence> FENCES = new ArrayList<>();
    private static final Map<LocationManager, Watcher> WATCHERS = new HashMap<>();
    /** The application the fences belong to; a new one (a new process, a new test) has none. */
    private static Context application;

    private final Context context;
    private final LocationManager locationManager;

    GeofencingClient(Context context) {
        this.context = context;
        locationManager = context.getSystemService(LocationManager.class);
        if (context.getApplicationContext() != application) {
            application = context.getApplicationContext();
            FENCES.clear();
            WATCHERS.clear();
        }
    }

    /**
     * Adds the fences; a fence replaces one with the same request id. It fails with
     * GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION without fine location (and, from Android 10,
     * background location), and with GEOFENCE_NOT_AVAILABLE while location is off. With
     * INITIAL_TRIGGER_ENTER a fence the last known fix is inside reports an entry at once.
     */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        if (!hasGeofencingPermissions()) {
            return failure(GeofenceStatusCodes.GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION);
        }
        if (!FusedLocationProviderClient.isLocationAvailable(locationManager)) {
            return failure(GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE);
        }
        List<Fence> added = new ArrayList<>();
        for (Geofence geofence : request.geofences) {
            removeFences(geofence.requestId, null);
            Fence fence = new Fence(geofence, pendingIntent, context, request.initialTrigger);
            FENCES.add(fence);
            added.add(fence);
        }
        watch(locationManager);
        Location lastFix = lastKnownLocation(locationManager);
        if (lastFix != null) {
            new Handler(Looper.getMainLooper()).post(() -> checkFences(lastFix, added, true));
        }
        return Tasks.forResult(null);
    }

    /** Drops the fences with these request ids; unknown ids are ignored. */
    public Task<Void> removeGeofences(List<String> requestIds) {
        for (String requestId : requestIds) {
            removeFences(requestId, null);
        }
        stopWatchingWhenEmpty();
        return Tasks.forResult(null);
    }

    /** Drops every fence added with this PendingIntent. */
    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        removeFences(null, pendingIntent);
        stopWatchingWhenEmpty();
        return Tasks.forResult(null);
    }

    private boolean hasGeofencingPermissions() {
        boolean granted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (granted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            granted = context.checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return granted;
    }

    private static Task<Void> failure(int statusCode) {
        return Tasks.forException(new ApiException(
                new Status(statusCode, GeofenceStatusCodes.getStatusCodeString(statusCode))));
    }

    /** Removes the fences matching the request id, or else the PendingIntent. */
    private static void removeFences(String requestId, PendingIntent pendingIntent) {
        for (Fence fence : new ArrayList<>(FENCES)) {
            if (requestId != null ? requestId.equals(fence.geofence.requestId)
                    : pendingIntent.equals(fence.pendingIntent)) {
                FENCES.remove(fence);
            }
        }
    }

    private static void watch(LocationManager locationManager) {
        if (WATCHERS.containsKey(locationManager)) {
            return;
        }
        Watcher watcher = new Watcher(locationManager);
        for (String provider : FusedLocationProviderClient.deviceProviders(locationManager)) {
            locationManager.requestLocationUpdates(provider, 0L, 0f, watcher, Looper.getMainLooper());
        }
        WATCHERS.put(locationManager, watcher);
    }

    private static void stopWatchingWhenEmpty() {
        if (!FENCES.isEmpty()) {
            return;
        }
        for (Map.Entry<LocationManager, Watcher> entry : WATCHERS.entrySet()) {
            entry.getKey().removeUpdates(entry.getValue());
        }
        WATCHERS.clear();
    }

    /** @return the newest last known fix of the device providers, or null */
    private static Location lastKnownLocation(LocationManager locationManager) {
        Location newest = null;
        for (String provider : FusedLocationProviderClient.deviceProviders(locationManager)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null
                    || location.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos())) {
                newest = location;
            }
        }
        return newest;
    }

    /**
     * Works out which of the fences the fix crosses and sends their events.
     *
     * @param firstFixOnly only fences that have seen no fix yet are checked (the last known fix,
     *                     which may be older than a fix that came in since)
     */
    private static void checkFences(Location location, List<Fence> fences, boolean firstFixOnly) {
        List<Event> events = new ArrayList<>();
        long now = SystemClock.elapsedRealtime();
        for (Fence fence : fences) {
            if (!FENCES.contains(fence) || (firstFixOnly && fence.inside != null)) {
                continue;
            }
            if (fence.expiresAt <= now) {
                FENCES.remove(fence);
                continue;
            }
            float[] distance = new float[1];
            Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                    fence.geofence.latitude, fence.geofence.longitude, distance);
            boolean inside = distance[0] <= fence.geofence.radius;
            int transition = 0;
            if (fence.inside == null) {
                if (inside && (fence.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) {
                    transition = Geofence.GEOFENCE_TRANSITION_ENTER;
                }
            } else if (fence.inside != inside) {
                transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
            }
            fence.inside = inside;
            if ((fence.geofence.transitionTypes & transition) != 0) {
                eventFor(events, fence, transition).geofences.add(fence.geofence);
            }
        }
        for (Event event : events) {
            Intent intent = new Intent();
            intent.putExtra(GeofencingEvent.EXTRA_TRANSITION, event.transition);
            intent.putParcelableArrayListExtra(GeofencingEvent.EXTRA_GEOFENCES, event.geofences);
            send(event.pendingIntent, event.context, intent);
        }
        stopWatchingWhenEmpty();
    }

    private static Event eventFor(List<Event> events, Fence fence, int transition) {
        for (Event event : events) {
            if (event.pendingIntent.equals(fence.pendingIntent) && event.transition == transition) {
                return event;
            }
        }
        Event event = new Event(fence.pendingIntent, fence.context, transition);
        events.add(event);
        return event;
    }

    /** Location went off: every PendingIntent gets the error once and all fences are dropped. */
    private static void dropAllFences() {
        List<PendingIntent> told = new ArrayList<>();
        for (Fence fence : new ArrayList<>(FENCES)) {
            if (!told.contains(fence.pendingIntent)) {
                told.add(fence.pendingIntent);
                Intent intent = new Intent();
                intent.putExtra(GeofencingEvent.EXTRA_ERROR_CODE, GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE);
                send(fence.pendingIntent, fence.context, intent);
            }
        }
        FENCES.clear();
        stopWatchingWhenEmpty();
    }

    /** A PendingIntent that was cancelled loses its fences. */
    private static void send(PendingIntent pendingIntent, Context context, Intent fillIn) {
        try {
            pendingIntent.send(context, 0, fillIn);
        } catch (PendingIntent.CanceledException e) {
            removeFences(null, pendingIntent);
        }
    }

    private static final class Fence {
        final Geofence geofence;
        final PendingIntent pendingIntent;
        final Context context;
        final int initialTrigger;
        final long expiresAt;
        /** Whether the last fix was inside; null before the first fix. */
        Boolean inside;

        Fence(Geofence geofence, PendingIntent pendingIntent, Context context, int initialTrigger) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
            this.context = context.getApplicationContext();
            this.initialTrigger = initialTrigger;
            expiresAt = geofence.expirationDuration < 0 ? Long.MAX_VALUE
                    : SystemClock.elapsedRealtime() + geofence.expirationDuration;
        }
    }

    private static final class Event {
        final PendingIntent pendingIntent;
        final Context context;
        final int transition;
        final ArrayList<Geofence> geofences = new ArrayList<>();

        Event(PendingIntent pendingIntent, Context context, int transition) {
            this.pendingIntent = pendingIntent;
            this.context = context;
            this.transition = transition;
        }
    }

    private static final class Watcher implements LocationListener {
        final LocationManager locationManager;

        Watcher(LocationManager locationManager) {
            this.locationManager = locationManager;
        }

        @Override
        public void onLocationChanged(@NonNull Location location) {
            checkFences(location, new ArrayList<>(FENCES), false);
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
            if (!FusedLocationProviderClient.isLocationAvailable(locationManager)) {
                dropAllFences();
            }
        }
    }
}
