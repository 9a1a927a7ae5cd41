/*
 * Holds the self link and the cancel link of a booking. Gson reads it from JSON, and it travels in
 * parcels inside Booking, which reads its two package-level fields directly.
 */
package com.bosch.innopark.data.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.bosch.innopark.model.details.Link;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingLinks implements Parcelable {
    /**
     * Package-private, so Booking can reach the href without a getter.
     */
    @SerializedName("self")
    @Expose
    Link self;

    @SerializedName("cancelBooking")
    @Expose
    Link cancelBooking;

    public BookingLinks() {
    }

    /**
     * Reads self before cancelBooking, the order writeToParcel writes them; either may be null.
     */
    protected BookingLinks(Parcel in) {
        self = in.readParcelable(Link.class.getClassLoader());
        cancelBooking = in.readParcelable(Link.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(self, flags);
        dest.writeParcelable(cancelBooking, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BookingLinks> CREATOR = new Creator<BookingLinks>() {
        @Override
        public BookingLinks createFromParcel(Parcel in) {
            return new BookingLinks(in);
        }

        @Override
        public BookingLinks[] newArray(int size) {
            return new BookingLinks[size];
        }
    };
}
