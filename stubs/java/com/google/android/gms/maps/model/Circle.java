// A plain stand-in for the Google Maps SDK's Circle, written for this app from its calls.
package com.google.android.gms.maps.model;

import java.util.Collection;

/**
 * A circle on a map. It stays on the map until remove() or GoogleMap.clear().
 */
public final class Circle {
    private final Collection<Circle> map;
    private final LatLng center;
    private final double radius;

    /**
     * @param options what the circle looks like
     * @param map     the circles of the map it was added to; this circle is put in it
     */
    public Circle(CircleOptions options, Collection<Circle> map) {
        if (options.center == null) {
            throw new IllegalArgumentException("no center set on the CircleOptions");
        }
        this.map = map;
        center = options.center;
        radius = options.radius;
        map.add(this);
    }

    public LatLng getCenter() {
        return center;
    }

    /** @return the radius in meters */
    public double getRadius() {
        return radius;
    }

    /** Takes the circle off its map; removing it again does nothing. */
    public void remove() {
        map.remove(this);
    }
}
