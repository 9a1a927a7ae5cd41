/*
 * Gson model of a route's bounding box, holding its northeast and southwest corner points under
 * JSON keys of those names.
 */
package com.bosch.innopark.directions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bounds {

    @SerializedName("northeast")
    @Expose
    private NortheastPoint northeast;
    @SerializedName("southwest")
    @Expose
    private SouthwestPoint southwest;

}
