package com.bosch.innopark.network.parsers.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Booking limits: the time-picker step, how many days ahead a booking may start, and the shortest
 * and longest stay. SharedPrefUtils.getBookingConfig fills it from the stored values with defaults.
 */
public class PlatformBookingConfig {

    @SerializedName("bookingIntervalInMins")
    @Expose
    public int bookingIntervalInMins;

    @SerializedName("advancedBookingInDays")
    @Expose
    public int advancedBookingInDays;

    @SerializedName("minimumBookingDurationInMins")
    @Expose
    public int minimumBookingDurationInMins;

    @SerializedName("maximumBookingDurationInHrs")
    @Expose
    public int maximumBookingDurationInHrs;

    public PlatformBookingConfig() {
    }
}
