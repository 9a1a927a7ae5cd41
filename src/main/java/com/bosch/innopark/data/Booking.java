/*
 * Gson-mapped booking record linking a parking, a vehicle, a status, a reason, and start and end
 * date strings. Date setters that take a long pass it through DateUtils.formatDate before storing
 * it. The formatted getters reformat the stored string with DateUtils.formatShortDate.
 * DIFF_CALLBACK lets RecyclerView list diffing match rows by requestId and then compare their
 * content through equals, which relies on the parking, status and vehicle ids.
 */
package com.bosch.innopark.data;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.bosch.innopark.model.parking.ParkingInfo;
import com.bosch.innopark.utility.DateUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class Booking {

    /**
     * A booking is the same item for diffing when it is the same object, or when the old item has
     * a non-null requestId equal to the new one's. Two distinct bookings that both lack a
     * requestId are never treated as the same item.
     */
    public static final DiffUtil.ItemCallback<Booking> DIFF_CALLBACK = new DiffUtil.ItemCallback<Booking>() {
        @Override
        public boolean areItemsTheSame(@NonNull Booking oldItem,
                                       @NonNull Booking newItem) {
            return oldItem == newItem || oldItem.requestId != null && oldItem.requestId.equals(newItem.requestId);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Booking oldItem,
                                          @NonNull Booking newItem) {
            return oldItem.equals(newItem);
        }
    };

    @SerializedName("requestId")
    @Expose
    private String requestId;

    @SerializedName("parking")
    @Expose
    private ParkingInfo parking;

    @SerializedName("status")
    @Expose
    private BookingStatus status;

    @SerializedName("vehicle")
    @Expose
    private VehicleList.Vehicle vehicle;

    @SerializedName("reasonCategory")
    @Expose
    private String reasonCategory;

    @SerializedName("reasonDescription")
    @Expose
    private String reasonDescription;

    @SerializedName("startDate")
    @Expose
    private String startDate;

    @SerializedName("endDate")
    @Expose
    private String endDate;

    public String getEndDate() {
        return endDate;
    }

    /**
     * Stores the long as the string produced by DateUtils.formatDate, so getEndDate returns that
     * text, not the number.
     */
    public void setEndDateMillis(long endDate) {
        setEndDate(DateUtils.formatDate(endDate));
    }

    public void setParking (ParkingInfo p) {
        parking = p;
    }

    public void setStatus(BookingStatus status) {
        this.status = status;
    }

    public void setVehicle(VehicleList.Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Reformats the stored end-date string for display, so it relies on DateUtils.formatShortDate
     * accepting whatever form was stored.
     */
    public String getFormattedEndDate() {
        return DateUtils.formatShortDate(endDate);
    }

    public void setStartDateMillis(long startDate) {
        setStartDate(DateUtils.formatDate(startDate));
    }

    public void setReasonCategory(String reasonCategory) {
        this.reasonCategory = reasonCategory;
    }

    public ParkingInfo getParking() {
        return parking;
    }

    public void setReasonDescription(String reasonDescription) {
        this.reasonDescription = reasonDescription;
    }

    public String getReasonCategory() {
        return reasonCategory;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getReasonDescription() {
        return reasonDescription;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getFormattedStartDate() {
        return DateUtils.formatShortDate(startDate);
    }

    /**
     * Parking and vehicle are compared only by their ids, not as whole objects. A missing vehicle
     * is compared as a fixed placeholder, so two bookings without vehicles agree on that field.
     * Status uses BookingStatus.equals, which checks both name and display name. parking must be
     * non-null on both sides because its id is read directly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Booking)) return false;
        Booking booking = (Booking) o;
        return Objects.equals(requestId, booking.requestId) &&
                Objects.equals(parking.getParkingId(), booking.parking.getParkingId()) &&
                Objects.equals(status, booking.status) &&
                Objects.equals(vehicle == null ? "" : vehicle.getVehicleId(), booking.vehicle == null ? "" : booking.vehicle.getVehicleId()) &&
                Objects.equals(startDate, booking.startDate) &&
                Objects.equals(endDate, booking.endDate) &&
                Objects.equals(reasonCategory, booking.reasonCategory) &&
                Objects.equals(reasonDescription, booking.reasonDescription);
    }

    public BookingStatus getStatus() {
        return status;
    }

    public VehicleList.Vehicle getVehicle() {
        return vehicle;
    }

    /**
     * Hashes the same eight values, with the same vehicle substitution as equals, so bookings that
     * are equal get equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(requestId, parking.getParkingId(), status, vehicle == null ? "" : vehicle.getVehicleId(), startDate, endDate, reasonCategory, reasonDescription);
    }
}
