package com.bosch.innopark.model.resource;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Resource links for a parking entry, read by Gson and carried through a Parcel. operatingHours is
 * the only field left out of the Parcel, so it is null after unparcelling.
 */
public class ParkingResources implements Parcelable {
    @Expose
    @SerializedName("parkingImages") private ParkingResource parkingImages;
    @Expose
    @SerializedName("quickInfo") private ParkingResource quickInfo;
    @Expose
    @SerializedName("facilities") private ParkingResource facilities;
    @Expose
    @SerializedName("services") private ParkingResource services;
    // Not written to or read from a Parcel.
    @Expose
    @SerializedName("operatingHours") private ParkingResource operatingHours;
    @Expose
    @SerializedName("profileImage") private ParkingResource profileImage;
    @Expose
    @SerializedName("utilisation") private ParkingResource utilisation;
    @Expose
    @SerializedName("parkingReview") private ParkingResource parkingReview;
    @Expose
    @SerializedName("self") private ParkingResource self;
    @Expose
    @SerializedName("removeFavParking") private ParkingResource removeFavParking;
    @Expose
    @SerializedName("slotAvailability") private ParkingResource slotAvailability;

    /**
     * Reads in exactly the order writeToParcel writes. Each read passes the ParkingResource class
     * loader so the nested objects resolve.
     */
    protected ParkingResources(Parcel in) {
        parkingImages = in.readParcelable(ParkingResource.class.getClassLoader());
        quickInfo = in.readParcelable(ParkingResource.class.getClassLoader());
        facilities = in.readParcelable(ParkingResource.class.getClassLoader());
        services = in.readParcelable(ParkingResource.class.getClassLoader());
        profileImage = in.readParcelable(ParkingResource.class.getClassLoader());
        utilisation = in.readParcelable(ParkingResource.class.getClassLoader());
        parkingReview = in.readParcelable(ParkingResource.class.getClassLoader());
        self = in.readParcelable(ParkingResource.class.getClassLoader());
        removeFavParking = in.readParcelable(ParkingResource.class.getClassLoader());
        slotAvailability = in.readParcelable(ParkingResource.class.getClassLoader());
    }

    public static final Creator<ParkingResources> CREATOR = new Creator<ParkingResources>() {
        @Override
        public ParkingResources createFromParcel(Parcel in) {
            return new ParkingResources(in);
        }

        @Override
        public ParkingResources[] newArray(int size) {
            return new ParkingResources[size];
        }
    };

    public ParkingResources() {
    }

    public ParkingResource getQuickInfo() {
        return quickInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new parcelled field must go into both this method and the Parcel constructor at the same
     * position. operatingHours must stay out of both, or be added to both together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(parkingImages, flags);
        dest.writeParcelable(quickInfo, flags);
        dest.writeParcelable(facilities, flags);
        dest.writeParcelable(services, flags);
        dest.writeParcelable(profileImage, flags);
        dest.writeParcelable(utilisation, flags);
        dest.writeParcelable(parkingReview, flags);
        dest.writeParcelable(self, flags);
        dest.writeParcelable(removeFavParking, flags);
        dest.writeParcelable(slotAvailability, flags);
    }
}
