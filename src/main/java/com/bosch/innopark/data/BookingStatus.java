/*
 * Status value from the server, carrying a machine name and a display name. The name alone drives
 * the shown color, the pending check and the accepted check. Equality compares both fields.
 */
package com.bosch.innopark.data;

import androidx.annotation.ColorRes;

import com.bosch.innopark.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class BookingStatus {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("displayName")
    @Expose
    private String displayName;

    /**
     * Returns green for approved or completed names, yellow for pending ones, red for rejected or
     * cancelled ones, and black for any other name. A switch on a null name throws
     * NullPointerException, so name must be set first.
     */
    @ColorRes
    public int getColorRes() {
        switch(name) {
            case "APPROVED":
            case "COMPLETED":
            case "EXTENSION_APPROVED":
                return R.color.boschLightGreen;
            case "PENDING":
            case "EXTENSION_PENDING":
                return R.color.boschYellow;
            case "REJECTED":
            case "CANCELLED":
            case "EXTENSION_REJECTED":
            case "EXTENSION_CANCELLED":
                return R.color.boschRed;
            default:
                return R.color.boschBlack;
        }
    }

    public void setName(String name) { this.name = name;}

    public String getDisplayName() {
        return displayName;
    }

    public String getName() {
        return name;
    }

    /**
     * Only the plain PENDING name counts; EXTENSION_PENDING returns false here.
     */
    public boolean isPending() {
        return name.equals("PENDING");
    }

    /**
     * Returns true for APPROVED and for every EXTENSION_ name except EXTENSION_PENDING. PENDING,
     * COMPLETED, REJECTED, CANCELLED and unknown names return false.
     */
    public boolean isAccepted() {
        switch (name) {
            case "APPROVED":
            case "EXTENSION_APPROVED":
            case "EXTENSION_REJECTED":
            case "EXTENSION_CANCELLED":
                return true;

            default:
                return false;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BookingStatus)) return false;
        BookingStatus that = (BookingStatus) o;
        return Objects.equals(name, that.name) &&
                Objects.equals(displayName, that.displayName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, displayName);
    }
}
