/*
 * Builds the body of a user registration request. It uses the same credential and grant-type keys
 * as TokenRequest, plus a user name, an email and a nested attributes object. Each value is set
 * through a setter and written to JSON by Gson, and fields left unset stay null.
 */
package com.bosch.innopark.model.user2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRegistrationRequest {
    /**
     * Serialized as the value of the attributes key; the organization goes inside it under the
     * upper-case key ORG.
     */
    public static class Attributes {
        @SerializedName("ORG")
        @Expose
        private String org;

        public void setOrg(String org) {
            this.org = org;
        }
    }

    @Expose
    @SerializedName(value = "accessKey")
    private String accessKey;

    @Expose
    @SerializedName(value = "clientId")
    private String clientId;

    @Expose
    @SerializedName(value = "clientKey")
    private String clientKey;

    @Expose
    @SerializedName(value = "clientSecret")
    private String clientSecret;

    @Expose
    @SerializedName(value = "grantType")
    private String grantType;

    @Expose
    @SerializedName(value = "userName")
    private String userName;

    @Expose
    @SerializedName(value = "emailId")
    private String emailId;

    /**
     * Stays null until setAttributes is called, so the ORG value is sent only when a caller
     * supplies an Attributes object.
     */
    @Expose
    @SerializedName(value = "attributes")
    private Attributes attributes;

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
