/*
 * Gson model of a bounding box's southwest corner as boxed latitude and longitude, with no
 * accessors.
 */
package com.bosch.innopark.directions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SouthwestPoint {

    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lng")
    @Expose
    private Double lng;

}
