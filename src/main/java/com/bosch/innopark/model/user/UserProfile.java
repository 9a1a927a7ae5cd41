/*
 * A Gson model of a user profile, not Parcelable. Nested classes map the role, organisation and
 * link objects. From outside, only the corporate email, employee id and organisation name can be
 * read through getters.
 */
package com.bosch.innopark.model.user;

import com.bosch.innopark.data.Link;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile {
    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("role")
    @Expose
    private Role role;

    @SerializedName("active")
    @Expose
    private boolean active;

    @SerializedName("createdDate")
    @Expose
    private long createdDate;

    @SerializedName("deRegistrationDate")
    @Expose
    private long deRegistrationDate;

    @SerializedName("_links")
    @Expose
    private UserLinks links;

    @SerializedName("org")
    @Expose
    private Org org;

    @SerializedName("addressDetails")
    @Expose
    private AddressDetails addressDetails;

    @SerializedName("corpEmpId")
    @Expose
    private String corpEmpId;

    @SerializedName("corpEmailId")
    @Expose
    private String corpEmailId;


    public String getCorpEmailId() {
        return corpEmailId;
    }

    public String getCorpEmpId() {
        return corpEmpId;
    }

    public Org getOrg() {
        return org;
    }

    /**
     * Maps the JSON key "name" to roleName, and no getter exposes it.
     */
    public static class Role {
        @SerializedName("name")
        @Expose
        private String roleName;
    }

    /**
     * Maps the JSON key "name" to orgName, which getOrgName returns. The id, active flag and
     * acronym have no getters.
     */
    public static class Org {
        @SerializedName("orgId")
        @Expose
        private String orgId;
        @SerializedName("name")
        @Expose
        private String orgName;
        @SerializedName("active")
        @Expose
        private boolean active;
        @SerializedName("orgAcronym")
        @Expose
        private String orgAcronym;

        public String getOrgName() {
            return orgName;
        }
    }

    /**
     * Unlike the other nested types, it is non-static and declares no fields.
     */
    public class AddressDetails {
    }

    /**
     * Uses the Link type from the data package, not the one from the details package that
     * ParkingResources uses. Neither of these links has a getter.
     */
    public static class UserLinks {
        @SerializedName("profileImage")
        @Expose
        private Link profileImage;
        @SerializedName("self")
        @Expose
        private Link self;

    }
}
