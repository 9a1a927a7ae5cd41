/*
 * Gson model of a category, such as a vehicle type, that may hold a tree of sub-types of the same
 * class and can also travel in an Android Parcel. Gson fills the fields from JSON. writeToParcel
 * and the Parcel constructor, reached through CREATOR, copy uid, name, displayName, active and
 * subTypes in one fixed order, recursing into each sub-type.
 */
package com.bosch.innopark.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class Category implements Parcelable {
    @Expose @SerializedName("uid") private String uid;
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("displayName") private String displayName;
    @Expose @SerializedName("links") private Image links;
    @Expose @SerializedName("active") private boolean active;
    @Expose @SerializedName("subTypes") private List<Category> subTypes;
    /**
     * Distance in metres, when the server sends one; null otherwise. Not parcelled.
     */
    @Expose @SerializedName("distance") private Double distance;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and a byte other than zero
     * means true. A sub-type list written as null comes back as null, which getSubTypes turns into
     * an empty list.
     */
    protected Category(Parcel in) {
        uid = in.readString();
        name = in.readString();
        displayName = in.readString();
        active = in.readByte() != 0;
        subTypes = in.createTypedArrayList(Category.CREATOR);
    }

    public Category(){}
    /**
     * displayName stays null here, so getDisplayName returns the name given.
     */
    public Category(String id, String name){
        this.uid = id;
        this.name = name;
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public String getDisplayName() {
        // Falls back to the raw name when the JSON had no displayName.
        return displayName == null ? name : displayName;
    }

    public String getName() {
        return name;
    }

    public Double getDistance() {
        return distance;
    }

    public List<Category> getSubTypes() {
        // Never returns null: a missing list becomes an immutable empty list, so callers can
        // iterate over it but must not add to it.
        return subTypes == null ? Collections.<Category>emptyList() : subTypes;
    }

    //Getters

    public String  getUid() {
        return uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(displayName);
        dest.writeByte((byte) (active ? 1 : 0));
        // writeTypedList writes each sub-type through its own writeToParcel, so the whole nested
        // tree goes into the parcel.
        dest.writeTypedList(subTypes);
    }
}
