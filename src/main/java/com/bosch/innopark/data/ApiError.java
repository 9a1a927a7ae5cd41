/*
 * Gson model of a server error body with a type and a message; parse turns an OkHttp error body
 * into it and never throws.
 */
package com.bosch.innopark.data;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Reader;

import okhttp3.ResponseBody;

/**
 * Error body returned by the server.
 */
public class ApiError {

    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("message")
    @Expose
    public String message;

    public ApiError(String message) {
        this.message = message;
    }

    /**
     * Reads the body as a character stream; any failure while reading or mapping yields an
     * instance whose type and message are both null.
     */
    public static ApiError parse(final ResponseBody errorResp) {
        try {
            Reader reader = errorResp.charStream();
            return new Gson().fromJson(reader, ApiError.class);
        } catch (Exception e) {
            return new ApiError(null);
        }
    }
}
