/*
 * Groups the hypermedia links of a parking site, each a Link that Gson maps from its JSON key.
 * writeToParcel and the Parcel constructor move the same ten links in the same order, and
 * operatingHours stays out of the parcel. Only quickInfo and self have getters here, so the
 * remaining links are reachable only through serialization.
 */
package com.bosch.innopark.model.resource;

import android.os.Parcel;
import android.os.Parcelable;

import com.bosch.innopark.model.details.Link;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParkingResources implements Parcelable {
    @Expose
    @SerializedName("parkingImages") private Link parkingImages;
    @Expose
    @SerializedName("quickInfo") private Link quickInfo;
    @Expose
    @SerializedName("facilities") private Link facilities;
    @Expose
    @SerializedName("services") private Link services;
    // Not written to or read from a Parcel.
    @Expose
    @SerializedName("operatingHours") private Link operatingHours;
    @Expose
    @SerializedName("profileImage") private Link profileImage;
    @Expose
    @SerializedName("utilisation") private Link utilisation;
    @Expose
    @SerializedName("parkingReview") private Link parkingReview;
    @Expose
    @SerializedName("self") private Link self;
    @Expose
    @SerializedName("removeFavParking") private Link removeFavParking;
    @Expose
    @SerializedName("slotAvailability") private Link slotAvailability;

    /**
     * Reads in exactly the order writeToParcel writes. Each read passes the Link class
     * loader so the nested objects resolve.
     */
    protected ParkingResources(Parcel in) {
        parkingImages = in.readParcelable(Link.class.getClassLoader());
        quickInfo = in.readParcelable(Link.class.getClassLoader());
        facilities = in.readParcelable(Link.class.getClassLoader());
        services = in.readParcelable(Link.class.getClassLoader());
        profileImage = in.readParcelable(Link.class.getClassLoader());
        utilisation = in.readParcelable(Link.class.getClassLoader());
        parkingReview = in.readParcelable(Link.class.getClassLoader());
        self = in.readParcelable(Link.class.getClassLoader());
        removeFavParking = in.readParcelable(Link.class.getClassLoader());
        slotAvailability = in.readParcelable(Link.class.getClassLoader());
    }

    /**
     * The framework's entry point for rebuilding instances from a parcel. It delegates to the
     * Parcel constructor.
     */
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

    public Link getQuickInfo() {
        return quickInfo;
    }

    public Link getSelf() {
        return self;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable stores each link's class name before its data. A null link becomes a marker
     * that readParcelable turns back into null. Inserting a field in this list but not in the
     * constructor misaligns every read that follows it.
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
