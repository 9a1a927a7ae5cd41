/*
 * Holds one parking site as mapped by Gson from the server's JSON and carries it between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must keep the same field
 * order. location and operatingHoursInfo are not parceled, so after a round trip both are null.
 * getClosingTime and getOpeningTime scan every list in operatingHoursInfo through isCurrentlyOpen
 * or isOpeningAfterNow, which compare HH:mm:ss strings with the current time of day, and render
 * the result in 12-hour form. findVehicleTypeInfo picks the slot data for one vehicle category out
 * of vehicleTypeInfo.
 */
package com.bosch.innopark.model.parking;

import android.os.Parcel;
import android.os.Parcelable;

import com.bosch.innopark.entities.LatLng2;
import com.bosch.innopark.data.Category;
import com.bosch.innopark.model.details.ParkingDetails;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ParkingInfo implements Parcelable {
    /**
     * Static, so every instance and method shares it. It parses the server's HH:mm:ss open and
     * close strings, and it also puts the current time on the same date as those parsed values by
     * formatting and then reparsing it.
     */
    private static final SimpleDateFormat timeFormat24 = new SimpleDateFormat("HH:mm:ss");
    /**
     * Renders display times with the default locale. For example, 18:00:00 shows as 06:00 PM in an
     * English locale.
     */
    private static final SimpleDateFormat timeFormat12 = new SimpleDateFormat("hh:mm a");

    @Expose
    @SerializedName("parkingId") private String parkingId;
    @Expose
    @SerializedName("name") private String name;
    @Expose
    @SerializedName("address") private String address;
    @Expose
    @SerializedName("description") private String description;
    @Expose
    @SerializedName("rating") private float rating;
    /**
     * Not written to the parcel, so it is null on a copy made through CREATOR.
     */
    @Expose
    @SerializedName("location") private LatLng2 location;
    @Expose
    @SerializedName("status") private ParkingStatus status;
    @Expose
    @SerializedName("isFav") private boolean favorite;
    @Expose
    @SerializedName("isOpenNow") private boolean openNow;
    @Expose
    @SerializedName("isDeviceCoupled") private boolean deviceCoupled;
    @Expose
    @SerializedName("isGatewayOutOfSync") private boolean gatewayOutOfSync;
    @Expose
    @SerializedName("isVerified") private boolean verified;
    @Expose
    @SerializedName("isDefaultParking") private boolean defaultParking;
    @Expose
    @SerializedName("totalRatings") private int totalRatings;
    @Expose
    @SerializedName("pavCount2w") private int pavCount2w;
    @Expose
    @SerializedName("pavCount4w") private int pavCount4w;
    @Expose
    @SerializedName("bookingAvailabilityCount2w") private int bookingAvailabilityCount2w;
    @Expose
    @SerializedName("bookingAvailabilityCount4w") private int bookingAvailabilityCount4w;
    @Expose
    @SerializedName("isBookingFacility") private boolean bookingFacility;
    @Expose
    @SerializedName("vehicleTypeInfo") private List<VehicleTypeInfo> vehicleTypeInfo;
    @Expose
    @SerializedName("serverDate") private long serverDate;
    @Expose
    @SerializedName("_links") private ParkingDetails links;
    /**
     * Map keys are never consulted, because the time helpers scan every list in values(). This
     * field is not parceled, so getClosingTime and getOpeningTime need an instance built from JSON
     * rather than one rebuilt from a parcel.
     */
    @Expose
    @SerializedName("operatingHoursInfo")
    private Map<String, List<OperatingHours>> operatingHoursInfo;
    /**
     * These fields carry no Gson annotations. They travel only through the parcel, after all the
     * server fields.
     */
    private String shortName, customName, customAddress, customDescription;

    /**
     * Reads fields in exactly the order writeToParcel writes them, and a mismatch shifts every
     * later read. Booleans come back from single bytes, where any non-zero value means true.
     */
    protected ParkingInfo(Parcel in) {
        parkingId = in.readString();
        name = in.readString();
        address = in.readString();
        description = in.readString();
        rating = in.readFloat();
        status = in.readParcelable(ParkingStatus.class.getClassLoader());
        favorite = in.readByte() != 0;
        openNow = in.readByte() != 0;
        deviceCoupled = in.readByte() != 0;
        gatewayOutOfSync = in.readByte() != 0;
        verified = in.readByte() != 0;
        defaultParking = in.readByte() != 0;
        totalRatings = in.readInt();
        pavCount2w = in.readInt();
        pavCount4w = in.readInt();
        bookingAvailabilityCount2w = in.readInt();
        bookingAvailabilityCount4w = in.readInt();
        bookingFacility = in.readByte() != 0;
        // Pairs with writeTypedList, which stores elements without their class names, so the
        // element CREATOR has to be passed here.
        vehicleTypeInfo = in.createTypedArrayList(VehicleTypeInfo.CREATOR);
        serverDate = in.readLong();
        links = in.readParcelable(ParkingDetails.class.getClassLoader());
        shortName = in.readString();
        customName = in.readString();
        customAddress = in.readString();
        customDescription = in.readString();
    }

    public ParkingInfo() {
    }

    /**
     * The Parcel framework uses this to rebuild instances and arrays, and it delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<ParkingInfo> CREATOR = new Creator<ParkingInfo>() {
        @Override
        public ParkingInfo createFromParcel(Parcel in) {
            return new ParkingInfo(in);
        }

        @Override
        public ParkingInfo[] newArray(int size) {
            return new ParkingInfo[size];
        }
    };

    /**
     * Returns "(Closes hh:mm a)" for the first entry found open now, otherwise an empty string.
     * Each list is scanned only up to its first open entry. If that entry's close time fails to
     * parse or parses to null, the break leaves only the inner loop and the search continues with
     * the next list. Example: an entry of 09:00:00 to 18:00:00, checked at 17:30, gives "(Closes
     * 06:00 PM)".
     */
    private String formatClosingTime(Collection<List<OperatingHours>> operatingHours) {
        String closingTime = "";

        Iterator<List<OperatingHours>> operatingHoursSets = operatingHours.iterator();
        while (operatingHoursSets.hasNext()) {
            List<OperatingHours> operatingHourList = operatingHoursSets.next();
            for (OperatingHours operatingHoursEntry : operatingHourList)
                if (isCurrentlyOpen(operatingHoursEntry))
                    try {
                        Date closingTime24 = timeFormat24.parse(operatingHoursEntry.getCloseTime());
                        if (closingTime24 != null)
                            return "(Closes " + timeFormat12.format(closingTime24) + ")";
                        break;
                    } catch (ParseException e) {
                        e.printStackTrace();
                        break;
                    }
        }
        return closingTime;
    }

    /**
     * True only when the open time is strictly later than the current time of day, and false after
     * logging if the time fails to parse. Example: at 07:00, 08:30:00 qualifies but 07:00:00 does
     * not.
     */
    private boolean isOpeningAfterNow(OperatingHours operatingHoursEntry) {
        try {
            Date openingTime24 = (timeFormat24.parse(operatingHoursEntry.getOpenTime()));
            // Formatting now as HH:mm:ss and parsing it back drops the date, so only the time of
            // day is compared.
            Date curTime24 = timeFormat24.parse(timeFormat24.format(new Date()));
            return openingTime24 != null && openingTime24.after(curTime24);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Collects every open time later than now from all lists, whatever their keys, and shows the
     * earliest as "(Opens hh:mm a)". With none, it returns an empty string. Example: at 07:00,
     * open times 12:00:00 and 08:30:00 sort with 08:30:00 first, giving "(Opens 08:30 AM)".
     */
    private String formatOpeningTime(Collection<List<OperatingHours>> operatingHours) {
        List<String> openingTimesToday = new ArrayList<>();

        Iterator<List<OperatingHours>> operatingHoursSets = operatingHours.iterator();
        while (operatingHoursSets.hasNext()) {
            List<OperatingHours> operatingHourList = operatingHoursSets.next();
            for (OperatingHours operatingHoursEntry : operatingHourList) {
                if (isOpeningAfterNow(operatingHoursEntry)) {
                    openingTimesToday.add(operatingHoursEntry.getOpenTime());
                }
            }
        }
        if (openingTimesToday.size() > 0) {
            // Orders entries by parsed time of day. A pair that fails to parse compares as equal,
            // and a null first date sorts after a non-null second one.
            Collections.sort(openingTimesToday, (s1, s2) -> {
                try {
                    Date d1 = timeFormat24.parse(s1);
                    Date d2 = timeFormat24.parse(s2);
                    return d1 == null ? (d2 == null ? 0 : 1) : d1.compareTo(d2);
                } catch (ParseException e) {
                    return 0;
                }
            });
            try {
                Date openingTime24 = timeFormat24.parse(openingTimesToday.get(0));
                if (openingTime24 != null)
                    return "(Opens " + timeFormat12.format(openingTime24) + ")";
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * True only strictly between the open and close times, so it is false at exactly the open or
     * close second. A range whose close time is earlier than its open time, such as 22:00:00 to
     * 02:00:00, never matches.
     */
    private boolean isCurrentlyOpen(OperatingHours operatingHoursEntry) {
        try {
            final Date currentTime24 = timeFormat24.parse(timeFormat24.format(new Date()));
            return currentTime24 != null && currentTime24.after(timeFormat24.parse(operatingHoursEntry.getOpenTime())) && currentTime24.before(timeFormat24.parse(operatingHoursEntry.getCloseTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the first entry whose category uid equals vehicleUid, ignoring case, or null when
     * none matches. Entries with a null category are skipped. Both vehicleTypeInfo and vehicleUid
     * must be non-null.
     */
    public VehicleTypeInfo findVehicleTypeInfo(String vehicleUid) {
        for (VehicleTypeInfo vehicleTypeInfo : vehicleTypeInfo) {
            Category vehicleTypeCategory = vehicleTypeInfo.getVehicleType();
            if (vehicleTypeCategory != null && vehicleUid.equalsIgnoreCase(vehicleTypeCategory.getUid())) {
                return vehicleTypeInfo;
            }
        }
        return null;
    }

    /**
     * Delegates to formatClosingTime over all the operating-hour lists. It yields an empty string
     * when no entry is open at this moment.
     */
    public String getClosingTime() {
        return formatClosingTime(this.getOperatingHoursInfo().values());
    }

    public void setDefaultParking(boolean defaultParking) {
        this.defaultParking = defaultParking;
    }

    /**
     * Delegates to formatOpeningTime. It yields an empty string when no entry opens later today.
     */
    public String getOpeningTime() {
        return formatOpeningTime(this.getOperatingHoursInfo().values());
    }

    public void setCustomDescription(String customDescription) {
        this.customDescription = customDescription;
    }

    public String getAddress() {
        return address;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public String getCustomDescription() {
        return customDescription;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getDescription() {
        return description;
    }

    public void setCustomAddress(String customAddress) {
        this.customAddress = customAddress;
    }

    public ParkingDetails getLinks() {
        return links;
    }

    public LatLng2 getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public ParkingStatus getStatus() {
        return status;
    }

    public boolean isOpenNow() {
        return openNow;
    }

    public Map<String, List<OperatingHours>> getOperatingHoursInfo() {
        return operatingHoursInfo;
    }

    public String getParkingId() {
        return parkingId;
    }

    public int getPavCount2w() {
        return pavCount2w;
    }

    public int getPavCount4w() {
        return pavCount4w;
    }

    /**
     * The parking's logo URL (its profile image href), or null without one.
     */
    public String getDisplayName() {
        return (links != null && links.getProfileImage() != null) ? links.getProfileImage().getHref() : null;
    }

    /**
     * Delegates to getDisplayName, so both return the same URL or null.
     */
    public String getImageUrl() {
        return getDisplayName();
    }

    public float getRating() {
        return rating;
    }

    public String getCustomAddress() {
        return customAddress;
    }

    public int getTotalRatings() {
        return totalRatings;
    }

    public List<VehicleTypeInfo> getVehicleTypeInfo() {
        return vehicleTypeInfo;
    }

    public boolean isBookingFacility() {
        return bookingFacility;
    }

    public boolean isDefaultParking() {
        return defaultParking;
    }

    public boolean isDeviceCoupled() {
        return deviceCoupled;
    }

    public boolean isGatewayOutOfSync() {
        return gatewayOutOfSync;
    }

    public boolean isVerified() {
        return verified;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads, leaving out location and
     * operatingHoursInfo. When adding a field, change both sides together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(parkingId);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(description);
        dest.writeFloat(rating);
        dest.writeParcelable(status, flags);
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeByte((byte) (openNow ? 1 : 0));
        dest.writeByte((byte) (deviceCoupled ? 1 : 0));
        dest.writeByte((byte) (gatewayOutOfSync ? 1 : 0));
        dest.writeByte((byte) (verified ? 1 : 0));
        dest.writeByte((byte) (defaultParking ? 1 : 0));
        dest.writeInt(totalRatings);
        dest.writeInt(pavCount2w);
        dest.writeInt(pavCount4w);
        dest.writeInt(bookingAvailabilityCount2w);
        dest.writeInt(bookingAvailabilityCount4w);
        dest.writeByte((byte) (bookingFacility ? 1 : 0));
        // Writes each VehicleTypeInfo through its own writeToParcel, after a length prefix. A null
        // list becomes a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(vehicleTypeInfo);
        dest.writeLong(serverDate);
        dest.writeParcelable(links, flags);
        dest.writeString(shortName);
        dest.writeString(customName);
        dest.writeString(customAddress);
        dest.writeString(customDescription);
    }
}
