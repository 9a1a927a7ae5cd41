/*
 * Gson model of the set of links returned for one parking place. Each named JSON object becomes a
 * Link holding an href, and the operator's link also carries a name. The object can travel in an
 * Android Parcel as a sequence of Link parcelables, written and read in the same fixed field
 * order.
 */
package com.bosch.innopark.model.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParkingDetails implements Parcelable {
    @Expose @SerializedName("operatingHours")private Link operatingHours;
    @Expose @SerializedName("parkingImages")private Link parkingImages;
    @Expose @SerializedName("quickInfo")private Link quickInfo;
    @Expose @SerializedName("facilities")private Link facilities;
    @Expose @SerializedName("services")private Link services;
    @Expose @SerializedName("profileImage")private Link profileImage;
    @Expose @SerializedName("utilisation")private Link utilisation;
    @Expose @SerializedName("parkingReview")private Link parkingReview;
    @Expose @SerializedName("reportIssue")private Link reportIssue;
    @Expose @SerializedName("self")private Link self;
    @Expose @SerializedName("removeFavParking")private Link removeFavParking;
    @Expose @SerializedName("slotAvailability")private Link slotAvailability;
    @Expose @SerializedName("operator")private Link operator;

    /**
     * Gson uses this no-argument constructor, then sets each field from its JSON name.
     */
    public ParkingDetails() {
    }

    public Link getFacilities() {
        return facilities;
    }

    public void setQuickInfo(Link quickInfo) {
        this.quickInfo = quickInfo;
    }

    public Link getParkingImages() {
        return parkingImages;
    }

    public Link getParkingReview() {
        return parkingReview;
    }

    public Link getProfileImage() {
        return profileImage;
    }

    /**
     * Must read in the same order writeToParcel writes, from parkingImages through to operator.
     * Swapping two lines would put each href in the wrong field without any error. Passing Link's
     * class loader lets readParcelable find the Link class, and a link written as null reads back
     * as null.
     */
    protected ParkingDetails(Parcel in) {
        parkingImages = in.readParcelable(Link.class.getClassLoader());
        quickInfo = in.readParcelable(Link.class.getClassLoader());
        facilities = in.readParcelable(Link.class.getClassLoader());
        services = in.readParcelable(Link.class.getClassLoader());
        profileImage = in.readParcelable(Link.class.getClassLoader());
        utilisation = in.readParcelable(Link.class.getClassLoader());
        parkingReview = in.readParcelable(Link.class.getClassLoader());
        reportIssue = in.readParcelable(Link.class.getClassLoader());
        self = in.readParcelable(Link.class.getClassLoader());
        removeFavParking = in.readParcelable(Link.class.getClassLoader());
        slotAvailability = in.readParcelable(Link.class.getClassLoader());
        operator = in.readParcelable(Link.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<ParkingDetails> CREATOR = new Creator<ParkingDetails>() {
        @Override
        public ParkingDetails createFromParcel(Parcel in) {
            return new ParkingDetails(in);
        }

        @Override
        public ParkingDetails[] newArray(int size) {
            return new ParkingDetails[size];
        }
    };

    public Link getQuickInfo() {
        return quickInfo;
    }

    // Getters

    public Link getReportIssue() {
        return reportIssue;
    }

    public Link getServices() {
        return services;
    }

    public void setSelf(Link self) {
        this.self = self;
    }

    /**
     * The operator's link, whose name is the operator's name; null when the parking has none.
     */
    public Link getOperator() {
        return operator;
    }

    public String getSlotAvailability() {
        // Unlike the other getters, this returns the href string itself, or null when the link is
        // absent.
        return slotAvailability != null ? slotAvailability.getHref() : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the Link's own data and writes a marker
        // for null. Absent links therefore keep their place in the sequence, and the reads that
        // follow stay aligned.
        dest.writeParcelable(parkingImages, flags);
        dest.writeParcelable(quickInfo, flags);
        dest.writeParcelable(facilities, flags);
        dest.writeParcelable(services, flags);
        dest.writeParcelable(profileImage, flags);
        dest.writeParcelable(utilisation, flags);
        dest.writeParcelable(parkingReview, flags);
        dest.writeParcelable(reportIssue, flags);
        dest.writeParcelable(self, flags);
        dest.writeParcelable(removeFavParking, flags);
        dest.writeParcelable(slotAvailability, flags);
        dest.writeParcelable(operator, flags);
    }
}
