/*
 * Gson model of a parking service with its distance and a link, which can also travel in an
 * Android Parcel. The link's URL comes from the parsed links object. Since that object is not
 * parcelled, writeToParcel stores the resolved URL as a string, and the Parcel constructor puts it
 * in linkHref, where getLinkHref finds it.
 */
package com.bosch.innopark.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.bosch.innopark.data.Image;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Service implements Parcelable {
    @Expose @SerializedName("uid") private String uid;
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("desc") private String desc;
    @Expose @SerializedName("distanceInMeters") private int distanceInMeters;
    @Expose @SerializedName("_links") private Image links;
    @Expose @SerializedName("active") private boolean active;
    /**
     * transient makes Gson skip this field, so it is filled only when read back from a Parcel.
     */
    private transient String linkHref;

    public Service() {
    }

    /**
     * The read order must match writeToParcel: uid, name, desc, distance, active, then link href.
     */
    protected Service(Parcel in) {
        uid = in.readString();
        name = in.readString();
        desc = in.readString();
        distanceInMeters = in.readInt();
        active = in.readByte() != 0;
        linkHref = in.readString();
    }

    public static final Creator<Service> CREATOR = new Creator<Service>() {
        @Override
        public Service createFromParcel(Parcel in) {
            return new Service(in);
        }

        @Override
        public Service[] newArray(int size) {
            return new Service[size];
        }
    };

    public String getLinkHref() {
        // A parsed links object takes priority. After unparcelling, links is null, so the copied
        // linkHref is used instead.
        return links != null ? links.getImageUrl() : linkHref;
    }

    // Getters

    public String getUid() {
        return uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(desc);
        // The distance goes in as an int and active as one byte, matching the reads in the Parcel
        // constructor.
        dest.writeInt(distanceInMeters);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(getLinkHref());
    }
}
