// A plain stand-in for Google Play services location's LocationResult, written for this app from
// its calls.
package com.google.android.gms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * A batch of location fixes, oldest first.
 */
public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(new ArrayList<>(locations));
    }

    public List<Location> getLocations() {
        return locations;
    }
}
