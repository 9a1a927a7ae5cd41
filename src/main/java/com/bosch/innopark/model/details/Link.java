package com.bosch.innopark.model.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parcelable wrapper for one "href" value, the unit ParkingDetails uses for each linked resource.
 * A link may also carry a "name", as the operator link does with the operator's name.
 */
public class Link implements Parcelable {
    @Expose @SerializedName("href") private String href;
    @Expose @SerializedName("name") private String name;

    public Link() {
    }

    protected Link(Parcel in) {
        // href, then name, the order writeToParcel writes them. A null comes back as null.
        href = in.readString();
        name = in.readString();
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

    /**
     * Null when the link has no "name".
     */
    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(href);
        dest.writeString(name);
    }
}
