/*
 * Gson model of a leg's end point as boxed latitude and longitude, with no accessors.
 */
package com.bosch.innopark.directions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EndLocation {

    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lng")
    @Expose
    private Double lng;

}
