/*
 * Holds one parking booking as Gson reads it from JSON and passes it between Android components as
 * a Parcelable. Gson fills each field from the key named in its @SerializedName. writeToParcel and
 * the Parcel constructor copy the same fields in one fixed order, so the two must always change
 * together. The nested vehicle, status, parking, links and check-in details are Parcelable
 * themselves and travel inside the same parcel. Several getters are aliases that return the same
 * field under another name.
 */
package com.bosch.innopark.data.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.bosch.innopark.data.VehicleList;
import com.bosch.innopark.model.parking.ParkingInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Booking implements Parcelable {

    @SerializedName("bookingId")
    @Expose
    private String bookingId;

    @SerializedName("_links")
    @Expose
    private BookingLinks links;

    @Expose
    @SerializedName("parking")
    private ParkingInfo parking;

    @SerializedName("startTime")
    @Expose
    private long startTime;

    @SerializedName("endTime")
    @Expose
    private long endTime;

    @SerializedName("vehicle")
    @Expose
    private VehicleList.Vehicle vehicle;

    /**
     * Boxed, so a reply without isCheckedIn leaves it null, and the parcel code keeps that null
     * apart from false.
     */
    @Expose
    @SerializedName("isCheckedIn")
    private Boolean checkedIn;

    @Expose
    @SerializedName("checkInCheckOutDto")
    private CheckInOutDetails checkInCheckOutDto;

    @Expose
    @SerializedName("isCheckedOut")
    private Boolean checkedOut;

    @Expose
    @SerializedName("createdDate")
    private long createdDate;

    @Expose
    @SerializedName("estimatedBill")
    private float estimatedBill;

    @Expose
    @SerializedName("bookingStatus")
    private BookingStatus bookingStatus;

    public Booking() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Moving a read here, or a
     * write there, shifts every later value into the wrong field. Each nested object is read with
     * its own class's loader so the platform can find its CREATOR.
     */
    protected Booking(Parcel in) {
        bookingId = in.readString();
        vehicle = in.readParcelable(VehicleList.Vehicle.class.getClassLoader());
        startTime = in.readLong();
        endTime = in.readLong();
        createdDate = in.readLong();
        estimatedBill = in.readFloat();
        bookingStatus = in.readParcelable(BookingStatus.class.getClassLoader());
        parking = in.readParcelable(ParkingInfo.class.getClassLoader());
        links = in.readParcelable(BookingLinks.class.getClassLoader());
        // One byte per Boolean: 0 gives null, 1 gives true, and any other value gives false. For
        // example, a stored 2 comes back as false and a stored 0 as null.
        byte jCheckedIn = in.readByte();
        checkedIn = jCheckedIn == 0 ? null : jCheckedIn == 1;
        byte jCheckedOut = in.readByte();
        checkedOut = jCheckedOut == 0 ? null : jCheckedOut == 1;
        checkInCheckOutDto = in.readParcelable(CheckInOutDetails.class.getClassLoader());
    }

    /**
     * The platform uses this to rebuild a Booking, or an array of them, from a parcel.
     */
    public static final Creator<Booking> CREATOR = new Creator<Booking>() {
        @Override
        public Booking createFromParcel(Parcel in) {
            return new Booking(in);
        }

        @Override
        public Booking[] newArray(int size) {
            return new Booking[size];
        }
    };

    public String getBookingId() {
        return bookingId;
    }

    public void setEstimatedBill(float estimatedBill) {
        this.estimatedBill = estimatedBill;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setParking(ParkingInfo parking) {
        this.parking = parking;
    }

    public void setVehicle(VehicleList.Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public void setCheckInCheckOutDto(CheckInOutDetails checkInCheckOutDto) {
        this.checkInCheckOutDto = checkInCheckOutDto;
    }

    public BookingStatus getBookingStatus() {
        return bookingStatus;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns the href of the cancelBooking link, or null when the reply has no _links or no
     * cancelBooking entry. It reads the package-level field of BookingLinks directly.
     */
    public String getCancelBookingUrl() {
        return links != null && links.cancelBooking != null ? links.cancelBooking.getHref() : null;
    }

    public CheckInOutDetails getCheckInCheckOutDto() {
        return checkInCheckOutDto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public long getEndTime() {
        return endTime;
    }

    public float getEstimatedBill() {
        return estimatedBill;
    }

    public Boolean getCheckedIn() {
        return checkedIn;
    }

    public Boolean getCheckedOut() {
        return checkedOut;
    }

    public ParkingInfo getParking() {
        return parking;
    }

    /**
     * Alias of getParking; both return the same object.
     */
    public ParkingInfo getParkingInfo() {
        return getParking();
    }

    public CheckInOutDetails getCheckInOutDetails() {
        return getCheckInCheckOutDto();
    }

    /**
     * When the booking was made, which is its createdDate.
     */
    public long getBookedAt() {
        return getCreatedDate();
    }

    public BookingStatus getStatus() {
        return getBookingStatus();
    }

    /**
     * Null when the reply has no "isCheckedIn".
     */
    public Boolean isCheckedIn() {
        return getCheckedIn();
    }

    /**
     * Same null rules as getCancelBookingUrl, applied to the self link.
     */
    public String getSelfUrl() {
        return links != null && links.self != null ? links.self.getHref() : null;
    }

    public long getStartTime() {
        return startTime;
    }

    public VehicleList.Vehicle getVehicle() {
        return vehicle;
    }

    /**
     * Writes in the order the Parcel constructor reads. writeParcelable also stores each nested
     * object's class name, so readParcelable can find the matching CREATOR; a null nested object
     * is written as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookingId);
        dest.writeParcelable(vehicle, flags);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeLong(createdDate);
        dest.writeFloat(estimatedBill);
        dest.writeParcelable(bookingStatus, flags);
        dest.writeParcelable(parking, flags);
        dest.writeParcelable(links, flags);
        // Encodes null as 0, true as 1 and false as 2, so a false Boolean comes back as false and
        // does not turn into null.
        dest.writeByte((byte) (checkedIn == null ? 0 : checkedIn ? 1 : 2));
        dest.writeByte((byte) (checkedOut == null ? 0 : checkedOut ? 1 : 2));
        dest.writeParcelable(checkInCheckOutDto, flags);
    }
}
