package com.bosch.innopark.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A point as the server reads and writes it: {"lat": n, "lng": n}. Used for a parking's
 * "location" and for the search location sent with the parking search.
 */
public class LatLng2 {

    @SerializedName("lat")
    @Expose
    private double lat;

    @SerializedName("lng")
    @Expose
    private double lng;

    public LatLng2(double latitude, double longitude) {
        this.lat = latitude;
        this.lng = longitude;
    }

    public double getLatitude() {
        return lat;
    }

    public double getLongitude() {
        return lng;
    }
}
