/*
 * Gson model of a leg's distance as display text and an integer value, with no accessors.
 */
package com.bosch.innopark.directions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Distance {

    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("value")
    @Expose
    private Integer value;

}
