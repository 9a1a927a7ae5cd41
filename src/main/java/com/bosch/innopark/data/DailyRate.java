package com.bosch.innopark.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a parking's "imageLinks", {"href": url}. Parcelable so the image list can be handed
 * to the full-screen viewer; an empty entry (no href) stands for a missing image.
 */
public class DailyRate implements Parcelable {

    @SerializedName("href")
    @Expose
    private String href;

    public DailyRate() {
    }

    protected DailyRate(Parcel in) {
        href = in.readString();
    }

    public static final Creator<DailyRate> CREATOR = new Creator<DailyRate>() {
        @Override
        public DailyRate createFromParcel(Parcel in) {
            return new DailyRate(in);
        }

        @Override
        public DailyRate[] newArray(int size) {
            return new DailyRate[size];
        }
    };

    /**
     * Null for an empty entry.
     */
    public String getImageUrl() {
        return href;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(href);
    }
}
