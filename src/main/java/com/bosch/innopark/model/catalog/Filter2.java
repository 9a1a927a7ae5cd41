package com.bosch.innopark.model.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A feature filter of the catalog, {"title", "key", "enabled"}: the key is sent as true in the
 * parking search when the filter is chosen, and enabled filters start chosen.
 */
public class Filter2 {
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("key") private String key;
    @Expose @SerializedName("enabled") private boolean enabled;

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
