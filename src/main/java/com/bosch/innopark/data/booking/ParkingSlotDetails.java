/*
 * Maps a JSON reply that names the parking, booking and slot of a check-in, with check-in and
 * check-out times as boxed Longs that stay null when absent. Only the times and the slot number
 * have getters.
 */
package com.bosch.innopark.data.booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParkingSlotDetails {
    @SerializedName(value = "parkingId")
    @Expose
    private String parkingId;

    @SerializedName(value = "bookingId")
    @Expose
    private String bookingId;

    @SerializedName(value = "slotNo")
    @Expose
    private String slotNo;

    @SerializedName(value = "checkInTime")
    @Expose
    private Long checkInTime;

    @SerializedName(value = "checkOutTime")
    @Expose
    private Long checkOutTime;


    public Long getCheckInTime() {
        return checkInTime;
    }

    public Long getCheckOutTime() {
        return checkOutTime;
    }

    public String getSlotNo() {
        return slotNo;
    }
}
