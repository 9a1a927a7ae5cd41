/*
 * Maps a token reply from JSON: the access and refresh tokens, their lifetimes, the token type,
 * the session state and the scope. The numeric fields are boxed, so a missing key gives null
 * rather than 0, and callers must check before unboxing.
 */
package com.bosch.innopark.model.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenResponse {

    @SerializedName("access_token")
    @Expose
    private String accessToken;

    @SerializedName("expires_in")
    @Expose
    private Integer expiresIn;

    @SerializedName("refresh_expires_in")
    @Expose
    private Integer refreshExpiresIn;

    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;

    @SerializedName("token_type")
    @Expose
    private String tokenType;

    @SerializedName("not-before-policy")
    @Expose
    private Integer notBeforePolicy;

    @SerializedName("session_state")
    @Expose
    private String sessionState;

    @SerializedName("scope")
    @Expose
    private String scope;

    public String getAccessToken() {
        return accessToken;
    }

    public Integer getExpiresIn() {
        return expiresIn;
    }

    public Integer getRefreshExpiresIn() {
        return refreshExpiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getScope() {
        return scope;
    }

    public String getSessionState() {
        return sessionState;
    }

    public String getTokenType() {
        return tokenType;
    }
}
