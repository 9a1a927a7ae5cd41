/*
 * Gson model of the top-level directions reply: a list of routes, a status string and an optional
 * error message, each read through a getter, plus geocoded waypoints that are kept untyped and
 * never exposed.
 */
package com.bosch.innopark.directions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectionsResponse {

    @SerializedName("geocoded_waypoints")
    @Expose
    private List<Object> geocodedWaypoints;
    @SerializedName("routes")
    @Expose
    private List<DirectionsRoute> routes;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Stays null when the JSON has no error_message key, because Gson leaves absent fields unset.
     */
    @SerializedName("error_message")
    @Expose
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<DirectionsRoute> getRoutes() {
        return routes;
    }

    public String getStatus() {
        return status;
    }
}
