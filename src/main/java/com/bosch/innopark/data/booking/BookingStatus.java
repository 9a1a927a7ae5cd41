/*
 * Describes a booking state from the server by its name, a display text and a color, and turns the
 * name into UI facts: an icon resource, whether a label shows and whether cancel is offered. The
 * is… checks ignore case, but the icon switch matches names exactly. It is Parcelable so it can
 * travel inside a Booking.
 */
package com.bosch.innopark.data.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.bosch.innopark.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingStatus implements Parcelable {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("displayName")
    @Expose
    private String displayName;

    @SerializedName("color")
    @Expose
    private String color;

    public BookingStatus() {
    }

    /**
     * Reads name, displayName and color in the order writeToParcel writes them.
     */
    protected BookingStatus(Parcel in) {
        name = in.readString();
        displayName = in.readString();
        color = in.readString();
    }

    public static final Creator<BookingStatus> CREATOR = new Creator<BookingStatus>() {
        @Override
        public BookingStatus createFromParcel(Parcel in) {
            return new BookingStatus(in);
        }

        @Override
        public BookingStatus[] newArray(int size) {
            return new BookingStatus[size];
        }
    };

    /**
     * A completed booking always gets the green tick, whatever its name. Otherwise the name picks
     * the icon: CANCELLED or REJECTED give the red cross, PARKED the amber tick,
     * AWAITING_CONFIRMATION the blue tick, and any other name, CONFIRMED included, the green tick.
     * When isCompleted is false the name must be non-null, because switching on a null String
     * throws NullPointerException.
     */
    public int getStatusIcon(boolean isCompleted) {
        if (isCompleted) {
            return R.drawable.ic_green_tick;
        } else {
            switch (name) {
                case "CANCELLED":
                case "REJECTED":
                    return R.drawable.ic_red_cross;
                case "PARKED":
                    return R.drawable.ic_amber_tick;
                case "AWAITING_CONFIRMATION":
                    return R.drawable.ic_blue_tick;
                default:
                    return R.drawable.ic_green_tick;
            }
        }
    }

    public int getIcon(boolean isCompleted) {
        return getStatusIcon(isCompleted);
    }

    public String getColor() {
        return color;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return getDisplayName();
    }

    /**
     * The status label shows only when there is a text for it.
     */
    public boolean isLabelVisible() {
        return displayName != null && !displayName.isEmpty();
    }

    /**
     * A booking can be cancelled until the vehicle is parked: while it awaits confirmation or is
     * confirmed.
     */
    public boolean isCancellable() {
        return "AWAITING_CONFIRMATION".equalsIgnoreCase(name) || isConfirmed();
    }

    public boolean isCancelVisible() {
        return isCancellable();
    }

    /**
     * Calling equalsIgnoreCase on the constant makes this and the other name checks return false
     * for a null name instead of throwing.
     */
    public boolean isCancelled() {
        return "CANCELLED".equalsIgnoreCase(name);
    }

    public boolean isConfirmed() {
        return "CONFIRMED".equalsIgnoreCase(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isParked() {
        return "PARKED".equalsIgnoreCase(name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(displayName);
        dest.writeString(color);
    }
}
