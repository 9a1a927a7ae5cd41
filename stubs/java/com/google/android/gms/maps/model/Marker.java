// A plain stand-in for the Google Maps SDK's Marker, written for this app from its calls.
package com.google.android.gms.maps.model;

import java.util.Collection;

/**
 * A marker on a map. It stays on the map until remove() or GoogleMap.clear().
 */
public final class Marker {
    private final Collection<Marker> map;
    private final LatLng position;
    private final String title;
    private boolean visible;
    private boolean infoWindowShown;
    private Object tag;

    /**
     * @param options what the marker looks like
     * @param map     the markers of the map it was added to; this marker is put in it
     */
    public Marker(MarkerOptions options, Collection<Marker> map) {
        if (options.position == null) {
            throw new IllegalArgumentException("no position set on the MarkerOptions");
        }
        this.map = map;
        position = options.position;
        title = options.title;
        visible = options.visible;
        map.add(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isVisible() {
        return visible;
    }

    /** A hidden marker shows no info window. */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            infoWindowShown = false;
        }
    }

    /**
     * Opens the marker's info window and closes any other one on the map. A marker without a
     * title, a hidden one or a removed one has no info window.
     */
    public void showInfoWindow() {
        if (title == null || !visible || !map.contains(this)) {
            return;
        }
        for (Marker other : map) {
            other.infoWindowShown = false;
        }
        infoWindowShown = true;
    }

    /** Takes the marker off its map; removing it again does nothing. */
    public void remove() {
        infoWindowShown = false;
        map.remove(this);
    }
}
