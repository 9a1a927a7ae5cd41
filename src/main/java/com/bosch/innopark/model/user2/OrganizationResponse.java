/*
 * Wraps the organization found under the org key; getOrganization returns null when that key is
 * absent.
 */
package com.bosch.innopark.model.user2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class OrganizationResponse {

    @SerializedName("org")
    @Expose
    private Organization organization;

    public Organization getOrganization() {
        return organization;
    }

}
