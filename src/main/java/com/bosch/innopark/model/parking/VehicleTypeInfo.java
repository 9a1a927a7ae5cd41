/*
 * Holds the slot counts, paid flag and price for one vehicle category of a parking site. Gson
 * fills it, and it is parceled as an element of ParkingInfo's typed list. The Parcel constructor
 * reads fields in the same order writeToParcel writes them.
 */
package com.bosch.innopark.model.parking;

import android.os.Parcel;
import android.os.Parcelable;

import com.bosch.innopark.data.Category;
import com.bosch.innopark.data.ParkingPrice;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleTypeInfo implements Parcelable {
    @Expose
    @SerializedName("vehicleType")
    private Category vehicleType;
    @Expose
    @SerializedName("totalSlots")
    private int totalSlots;
    /**
     * Boxed, with a default of 0, so a JSON object that omits the key still yields 0. Gson builds
     * the object through the no-arg constructor, which runs this initializer.
     */
    @Expose
    @SerializedName("availableSlots")
    private Integer availableSlots = 0;
    @Expose
    @SerializedName("paid")
    private boolean paid;
    @Expose
    @SerializedName("priceInfo")
    private ParkingPrice priceInfo;

    public VehicleTypeInfo() {
    }

    protected VehicleTypeInfo(Parcel in) {
        vehicleType = in.readParcelable(Category.class.getClassLoader());
        totalSlots = in.readInt();
        // Read with readValue to match writeValue. That call records a type tag, so null is
        // restored as well as any number.
        availableSlots = (Integer) in.readValue(Integer.class.getClassLoader());
        paid = in.readByte() != 0;
        priceInfo = in.readParcelable(ParkingPrice.class.getClassLoader());
    }

    public static final Creator<VehicleTypeInfo> CREATOR = new Creator<VehicleTypeInfo>() {
        @Override
        public VehicleTypeInfo createFromParcel(Parcel in) {
            return new VehicleTypeInfo(in);
        }

        @Override
        public VehicleTypeInfo[] newArray(int size) {
            return new VehicleTypeInfo[size];
        }
    };

    public Integer getAvailableSlots() {
        return availableSlots;
    }

    /**
     * Takes a primitive, so this setter can never store null.
     */
    public void setAvailableSlots(int availableSlots) {
        this.availableSlots = availableSlots;
    }

    public boolean isPaid() {
        return paid;
    }

    public ParkingPrice getPriceInfo() {
        return priceInfo;
    }

    public int getTotalSlots() {
        return totalSlots;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Category getVehicleType() {
        return vehicleType;
    }

    /**
     * Keep the same order as the Parcel constructor. Both the category and the price go through
     * writeParcelable, which also accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(vehicleType, flags);
        dest.writeInt(totalSlots);
        dest.writeValue(availableSlots);
        dest.writeByte((byte) (paid ? 1 : 0));
        dest.writeParcelable(priceInfo, flags);
    }
}
