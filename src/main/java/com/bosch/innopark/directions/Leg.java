/*
 * Gson model of one leg of a route: its distance and duration, start and end addresses and
 * coordinates, and step, traffic and waypoint lists kept as untyped objects. The duration is the
 * only value with a getter, so travel time is read through getDuration followed by
 * Duration.getText.
 */
package com.bosch.innopark.directions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Leg {

    @SerializedName("distance")
    @Expose
    private Distance distance;
    @SerializedName("duration")
    @Expose
    private Duration duration;
    @SerializedName("end_address")
    @Expose
    private String endAddress;
    @SerializedName("end_location")
    @Expose
    private EndLocation endLocation;
    @SerializedName("start_address")
    @Expose
    private String startAddress;
    @SerializedName("start_location")
    @Expose
    private StartLocation startLocation;
    /**
     * Because the element type is Object, Gson fills these lists with its generic maps and lists
     * rather than typed models.
     */
    @SerializedName("steps")
    @Expose
    private List<Object> steps = null;
    @SerializedName("traffic_speed_entry")
    @Expose
    private List<Object> trafficSpeedEntry = null;
    @SerializedName("via_waypoint")
    @Expose
    private List<Object> viaWaypoint = null;

    public Duration getDuration() {
        return duration;
    }

}
