package com.bosch.innopark.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the vehicle URL (list, add and update): {"data": {"vehicles": [Vehicle]}}. The same
 * Vehicle is embedded as "vehicle" in both booking classes.
 */
public class VehicleList {

    @SerializedName("data")
    @Expose
    private VehicleData data;

    /**
     * Null when the reply has no "data" object.
     */
    public VehicleData getData() {
        return data;
    }

    public static class VehicleData {

        @SerializedName("vehicles")
        @Expose
        private List<Vehicle> vehicles;

        /**
         * Null when the reply has no "vehicles" array.
         */
        public List<Vehicle> getVehicles() {
            return vehicles;
        }
    }

    /**
     * A registered vehicle of the user. Parcelled in the same field order it is read back.
     */
    public static class Vehicle implements Parcelable {

        @SerializedName("vehicleId")
        @Expose
        private String vehicleId;

        @SerializedName("vehicleNumber")
        @Expose
        private String vehicleNumber;

        @SerializedName("makeModel")
        @Expose
        private String makeModel;

        @SerializedName("rfidTag")
        @Expose
        private String rfidTag;

        @SerializedName("isDefault")
        @Expose
        private boolean isDefault;

        @SerializedName("vehicleType")
        @Expose
        private Category vehicleType;

        @SerializedName("vehicleSubType")
        @Expose
        private Category vehicleSubType;

        public Vehicle() {
        }

        protected Vehicle(Parcel in) {
            vehicleId = in.readString();
            vehicleNumber = in.readString();
            makeModel = in.readString();
            rfidTag = in.readString();
            isDefault = in.readByte() != 0;
            vehicleType = in.readParcelable(Category.class.getClassLoader());
            vehicleSubType = in.readParcelable(Category.class.getClassLoader());
        }

        public static final Creator<Vehicle> CREATOR = new Creator<Vehicle>() {
            @Override
            public Vehicle createFromParcel(Parcel in) {
                return new Vehicle(in);
            }

            @Override
            public Vehicle[] newArray(int size) {
                return new Vehicle[size];
            }
        };

        public String getVehicleId() {
            return vehicleId;
        }

        /**
         * The vehicle id, as getVehicleId.
         */
        public String getId() {
            return getVehicleId();
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        /**
         * The registration number, as sent in the check-in body under "vehicleNo".
         */
        public String getVehicleNo() {
            return getVehicleNumber();
        }

        /**
         * A vehicle is shown by its registration number, the one field every vehicle has.
         */
        public String getName() {
            return getVehicleNumber();
        }

        public String getVehicleName() {
            return getName();
        }

        public String getMakeModel() {
            return makeModel;
        }

        public String getRfidTag() {
            return rfidTag;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public void setDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public Category getVehicleType() {
            return vehicleType;
        }

        /**
         * The vehicle's category is its vehicle type (CAR, BIKE, FLEET).
         */
        public Category getCategory() {
            return getVehicleType();
        }

        /**
         * Display name of the vehicle type, or null without a type.
         */
        public String getVehicleCategoryName() {
            return vehicleType != null ? vehicleType.getDisplayName() : null;
        }

        public Category getVehicleSubType() {
            return vehicleSubType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(vehicleId);
            dest.writeString(vehicleNumber);
            dest.writeString(makeModel);
            dest.writeString(rfidTag);
            dest.writeByte((byte) (isDefault ? 1 : 0));
            dest.writeParcelable(vehicleType, flags);
            dest.writeParcelable(vehicleSubType, flags);
        }
    }
}
