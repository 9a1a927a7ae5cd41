/*
 * Holds two independent flags for a map layer, enabled and selected; each setter returns the same
 * instance so that calls can be chained.
 */
package com.bosch.innopark.ui.home.mapview;

public class MapLayerOptions {
    public boolean enabled = false;
    public boolean selected = false;

    public MapLayerOptions setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public MapLayerOptions setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }
}
