/*
 * Gson body describing a user's vehicle: make and model, tag, vehicle number, and type and subtype
 * references. Code fills it through setters before ApiService.postVehicle or patchVehicle sends
 * it, and only the make and model and the number can be read back. Type and subtype are nested
 * objects that carry only a uid, so the JSON holds them as objects with a uid key rather than as
 * plain strings.
 */
package com.bosch.innopark.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vehicle {

    @SerializedName("makeModel")
    @Expose
    private String makeModel;
    @SerializedName("rfidTag")
    @Expose
    private String rfidTag;
    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;
    @SerializedName("vehicleType")
    @Expose
    private VehicleType vehicleType;
    @SerializedName("vehicleSubType")
    @Expose
    private VehicleSubType vehicleSubType;

    public Vehicle() {
    }

    public String getMakeModel() {
        return makeModel;
    }

    public void setVehicleSubType(final VehicleSubType subType) {
        this.vehicleSubType = subType;
    }

    public void setVehicleType(final VehicleType vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setMakeModel(final String makeModel) {
        this.makeModel = makeModel;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setRfidTag(final String rfidTag) {
        this.rfidTag = rfidTag;
    }

    public void setVehicleNumber(final String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * Serialises as an object with a single uid key; it has a setter but no getter.
     */
    public static class VehicleType {
        @SerializedName("uid")
        @Expose
        private String uid;

        public void setUid(final String uid) {
            this.uid = uid;
        }
    }

    /**
     * Same shape as VehicleType: an object with one uid key, written through its setter.
     */
    public static class VehicleSubType {
        @SerializedName("uid")
        @Expose
        private String uid;

        public void setUid(final String uid) {
            this.uid = uid;
        }
    }
}
