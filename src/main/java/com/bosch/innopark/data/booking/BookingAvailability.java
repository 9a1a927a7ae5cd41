/*
 * Maps a JSON reply on booking availability into two counts, boxed as Integers that stay null when
 * their keys are missing.
 */
package com.bosch.innopark.data.booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingAvailability {

    @SerializedName("parkingIds")
    @Expose
    private String parkingIds;

    @SerializedName("bookingAvailabilityCount2w")
    @Expose
    private Integer bookingAvailabilityCount2w;

    @SerializedName("bookingAvailabilityCount4w")
    @Expose
    private Integer bookingAvailabilityCount4w;

    /**
     * Count from key bookingAvailabilityCount2w; callers must null-check it before unboxing.
     */
    public Integer getBookingAvailabilityCount2w() {
        return bookingAvailabilityCount2w;
    }

    public Integer getBookingAvailabilityCount4w() {
        return bookingAvailabilityCount4w;
    }
}
