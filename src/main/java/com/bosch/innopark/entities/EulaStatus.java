/*
 * Gson body recording whether the end-user licence was accepted, which licence version applies and
 * whether the user is new; ApiService.postEulaStatus sends it.
 */
package com.bosch.innopark.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EulaStatus {

    @SerializedName("eulaAccepted")
    @Expose
    private Boolean eulaAccepted;
    @SerializedName("eulaVersion")
    @Expose
    private String eulaVersion;
    @SerializedName("firstTimeUser")
    @Expose
    private Boolean firstTimeUser;

    /**
     * Leaves all three fields null, and by default Gson leaves null fields out of the JSON it
     * writes.
     */
    public EulaStatus() {
    }

    public EulaStatus(Boolean eulaAccepted, String eulaVersion, Boolean firstTimeUser) {
        this.eulaAccepted = eulaAccepted;
        this.eulaVersion = eulaVersion;
        this.firstTimeUser = firstTimeUser;
    }
}
