// A plain stand-in for Google Play services location's GeofencingRequest, written for this app from
// its calls.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fences to add with GeofencingClient.addGeofences, and whether a fence the device is already in
 * reports an entry at once.
 */
public final class GeofencingRequest {
    /** A fence added while the device is inside it reports GEOFENCE_TRANSITION_ENTER at once. */
    public static final int INITIAL_TRIGGER_ENTER = 1;

    final List<Geofence> geofences;
    final int initialTrigger;

    private GeofencingRequest(List<Geofence> geofences, int initialTrigger) {
        this.geofences = Collections.unmodifiableList(geofences);
        this.initialTrigger = initialTrigger;
    }

    public static final class Builder {
        private final List<Geofence> geofences = new ArrayList<>();
        private int initialTrigger = INITIAL_TRIGGER_ENTER;

        public Builder setInitialTrigger(int initialTrigger) {
            this.initialTrigger = initialTrigger;
            return this;
        }

        public Builder addGeofence(Geofence geofence) {
            if (geofence == null) {
                throw new IllegalArgumentException("geofence can't be null.");
            }
            geofences.add(geofence);
            return this;
        }

        public Builder addGeofences(List<Geofence> geofences) {
            for (Geofence geofence : geofences) {
                addGeofence(geofence);
            }
            return this;
        }

        /** @throws IllegalArgumentException when no fence was added */
        public GeofencingRequest build() {
            if (geofences.isEmpty()) {
                throw new IllegalArgumentException("No geofence has been added to this request.");
            }
            return new GeofencingRequest(new ArrayList<>(geofences), initialTrigger);
        }
    }
}
