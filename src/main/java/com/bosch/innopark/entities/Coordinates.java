/*
 * Latitude and longitude pair that Gson writes and reads under the lat and lng keys. It has no
 * setters, so code sets both values only through the two-argument constructor.
 */
package com.bosch.innopark.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Coordinates {

    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lng")
    @Expose
    private Double lng;

    public Coordinates(final Double latitude, final Double longitude) {
        this.lat = latitude;
        this.lng = longitude;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

}
