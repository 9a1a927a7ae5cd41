/*
 * Gson model of one remark on a booking: the status it concerns, the remark text, who wrote it,
 * when it was last updated, and whether it was cancelled automatically.
 */
package com.bosch.innopark.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingRemark {
    @SerializedName("status")
    @Expose
    private BookingStatus status;

    @SerializedName("remarks")
    @Expose
    private String remarks;

    @SerializedName("remarksBy")
    @Expose
    private String remarksBy;

    /**
     * This is a primitive long, so it stays 0 when the JSON omits it.
     */
    @SerializedName("lastUpdatedDate")
    @Expose
    private long lastUpdatedDate;

    @SerializedName("isAutoCancelled")
    @Expose
    private boolean isAutoCancelled;

    public long getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRemarksBy() {
        return remarksBy;
    }

    public BookingStatus getStatus() {
        return status;
    }

}
