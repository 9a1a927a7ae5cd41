package com.bosch.innopark.model.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parcelable wrapper for one "href" value, the unit ParkingDetails uses for each linked resource.
 */
public class Link implements Parcelable {
    @Expose @SerializedName("href") private String href;

    public Link() {
    }

    protected Link(Parcel in) {
        // href is the only parceled field, so reading and writing each handle exactly one string.
        // A null href comes back as null.
        href = in.readString();
    }

    public static final Creator<Link> CREATOR = new Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel in) {
            return new Link(in);
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };

    // Getters

    public String getHref() {
        return href;
    }

    public void setHref(String href) { this.href = href; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(href);
    }
}
