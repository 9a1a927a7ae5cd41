/*
 * Maps the envelope of an auth reply: a success flag, two message texts and a list of token
 * replies.
 */
package com.bosch.innopark.model.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse {

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;

    /**
     * Primitive, so a reply without IsSuccess reads as false.
     */
    @SerializedName("IsSuccess")
    @Expose
    private boolean success;

    @SerializedName("ResponseData")
    @Expose
    private List<TokenResponse> responseData;

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns null when the list is missing or empty, otherwise the first entry; any later entries
     * are ignored.
     */
    public TokenResponse getFirstResponseData() {
        return responseData == null || responseData.isEmpty() ? null : responseData.get(0);
    }

    public boolean isSuccess() {
        return success;
    }

}
