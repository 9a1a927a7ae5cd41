// A plain stand-in for the Google Maps SDK's Polyline, written for this app from its calls.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A line on a map. It stays on the map until remove() or GoogleMap.clear().
 */
public final class Polyline {
    private final Collection<Polyline> map;
    private final List<LatLng> points;

    /**
     * @param options what the line looks like
     * @param map     the lines of the map it was added to; this line is put in it
     */
    public Polyline(PolylineOptions options, Collection<Polyline> map) {
        this.map = map;
        points = new ArrayList<>(options.points);
        map.add(this);
    }

    /** @return a copy of the line's points */
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    /** Takes the line off its map; removing it again does nothing. */
    public void remove() {
        map.remove(this);
    }
}
