package com.bosch.innopark.model.parking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One opening window of a weekday in a parking's "operatingHoursInfo", as {"startTime": "HH:mm:ss",
 * "endTime": "HH:mm:ss"}.
 */
public class OperatingHours {

    @SerializedName("startTime")
    @Expose
    private String startTime;

    @SerializedName("endTime")
    @Expose
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * The time the window opens, as getStartTime.
     */
    public String getOpenTime() {
        return getStartTime();
    }

    /**
     * The time the window closes, as getEndTime.
     */
    public String getCloseTime() {
        return getEndTime();
    }
}
