/*
 * Maps an organization from JSON with its name, display name, id, active flag and map opt-in flag;
 * only the name has a getter.
 */
package com.bosch.innopark.model.user2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Organization {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("displayName")
    @Expose
    private String displayName;

    @SerializedName("orgId")
    @Expose
    private String orgId;

    @SerializedName("active")
    @Expose
    private Boolean active;

    @SerializedName("isGMapOpted")
    @Expose
    private Boolean gMapOpted;

    public String getName() {
        return name;
    }

}
