/*
 * Gson model of one parking offering type from the catalog, with uid, name, description, active
 * flag and links. active reads as false when the JSON omits it.
 */
package com.bosch.innopark.model.catalog;

import com.bosch.innopark.data.Image;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Offering {
    @Expose @SerializedName("uid") private String uid;
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("desc") private String desc;
    @Expose @SerializedName("active") private boolean active;
    @Expose @SerializedName("links") private Image links;

    public String getName() {
        return name;
    }

    // Getters

    public String getUid() {
        return uid;
    }

    public boolean isActive() {
        return active;
    }
}
