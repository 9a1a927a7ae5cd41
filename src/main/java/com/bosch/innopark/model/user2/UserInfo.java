/*
 * Maps the signed-in user's profile: first-time flag, EULA version and acceptance, user id, links
 * and roles. The flags are boxed Booleans, so a missing key gives null, and unboxing that null
 * throws NullPointerException.
 */
package com.bosch.innopark.model.user2;

import com.bosch.innopark.model.links.SelfLinks;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfo {

    @SerializedName("firstTimeUser")
    @Expose
    private Boolean firstTimeUser;

    @SerializedName("eulaVersion")
    @Expose
    private String eulaVersion;

    @SerializedName("eulaAccepted")
    @Expose
    private Boolean eulaAccepted;

    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("_links")
    @Expose
    private SelfLinks links;

    /**
     * Null, not an empty list, when the reply has no roles key.
     */
    @SerializedName("roles")
    @Expose
    private List<String> roles = null;

    public String getEulaVersion() {
        return eulaVersion;
    }

    public Boolean getEulaAccepted() {
        return eulaAccepted;
    }

    public Boolean getFirstTimeUser() {
        return firstTimeUser;
    }

    public List<String> getRoles() {
        return roles;
    }

    public String getUserId() {
        return userId;
    }
}
