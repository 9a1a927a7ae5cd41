/*
 * Holds when a vehicle checked in and out of a booked slot and the slot number, read from JSON by
 * Gson and passed in parcels. The two times are boxed Longs, so a missing time stays null. The
 * parcel code writes a presence byte before each time so that a null survives the trip.
 */
package com.bosch.innopark.data.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckInOutDetails implements Parcelable {

    @SerializedName(value = "checkInTime")
    @Expose
    private Long checkInTime;

    @SerializedName(value = "checkOutTime")
    @Expose
    private Long checkOutTime;

    @SerializedName(value = "slotNo")
    @Expose
    private String slotNo;

    public CheckInOutDetails() {
    }

    /**
     * Each time is stored as a flag byte, followed by a long only when the flag is not 0. For
     * example, checkInTime null and checkOutTime 5 are written as byte 0, byte 1, long 5, and are
     * read back the same way. The order must match writeToParcel.
     */
    protected CheckInOutDetails(Parcel in) {
        if (in.readByte() == 0) {
            checkInTime = null;
        } else {
            checkInTime = in.readLong();
        }
        if (in.readByte() == 0) {
            checkOutTime = null;
        } else {
            checkOutTime = in.readLong();
        }
        slotNo = in.readString();
    }

    public static final Creator<CheckInOutDetails> CREATOR = new Creator<CheckInOutDetails>() {
        @Override
        public CheckInOutDetails createFromParcel(Parcel in) {
            return new CheckInOutDetails(in);
        }

        @Override
        public CheckInOutDetails[] newArray(int size) {
            return new CheckInOutDetails[size];
        }
    };

    public Long getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(Long checkInTime) {
        this.checkInTime = checkInTime;
    }

    public void setSlotNo(String slotNo) {
        this.slotNo = slotNo;
    }

    public Long getCheckOutTime() {
        return checkOutTime;
    }

    public void setCheckOutTime(Long checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public String getSlotNumber() {
        return getSlotNo();
    }

    public String getSlotNo() {
        return slotNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The long is written only when the time is present, because passing a null Long to
        // writeLong would throw NullPointerException when unboxing.
        if (checkInTime == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(checkInTime);
        }
        if (checkOutTime == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(checkOutTime);
        }
        dest.writeString(slotNo);
    }
}
