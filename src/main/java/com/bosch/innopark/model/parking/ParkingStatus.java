/*
 * A parcelable form of the parking status, carrying two nullable strings.
 */
package com.bosch.innopark.model.parking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A parking's "status", {"name", "displayName"}, as both the parking details and the search
 * results carry it. Parcelled with the parking details.
 */
public class ParkingStatus implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("displayName")
    @Expose
    private String displayName;

    public ParkingStatus() {
    }

    /**
     * Reads name first and then displayName, the same order writeToParcel writes them. Changing
     * one order without the other would swap the two fields.
     */
    protected ParkingStatus(Parcel in) {
        name = in.readString();
        displayName = in.readString();
    }

    public static final Creator<ParkingStatus> CREATOR = new Creator<ParkingStatus>() {
        @Override
        public ParkingStatus createFromParcel(Parcel in) {
            return new ParkingStatus(in);
        }

        @Override
        public ParkingStatus[] newArray(int size) {
            return new ParkingStatus[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(displayName);
    }
}
