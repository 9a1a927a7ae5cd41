/*
 * Builds the body of a token request: client credentials, grant type, user name and, for a
 * refresh, a refresh token. Each value is set through a setter and written to JSON by Gson under
 * the keys named here. Fields left unset stay null, and whether Gson writes them out depends on
 * its serializeNulls setting.
 */
package com.bosch.innopark.model.user2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenRequest {

    /**
     * The class has only setters; its values are read back only through serialization.
     */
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
    @SerializedName(value = "refreshToken")
    private String refreshToken;

    @Expose
    @SerializedName(value = "userName")
    private String userName;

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

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
