/*
 * Maps one parking location from a search reply: id, name, source, free slots, coordinates, type,
 * marker color, status, gateway flag and links. It also holds ParkingInfo details that are not
 * read under any annotated key but are set afterwards through setParkingDetails. setStatus can
 * replace the status. isPaid derives a flag from the type text.
 */
package com.bosch.innopark.model.facility;

import com.bosch.innopark.model.parking.ParkingInfo;
import com.bosch.innopark.model.parking.ParkingStatus;
import com.bosch.innopark.model.resource.ParkingResources;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParkingFacility {

    @SerializedName("_links")
    @Expose
    private ParkingResources links;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("source")
    @Expose
    private String source;

    @SerializedName("availableSlots")
    @Expose
    private Integer availableSlots;

    @SerializedName("location")
    @Expose
    private Coordinates location;

    @SerializedName("parkingType")
    @Expose
    private String parkingType;

    @SerializedName("markerColor")
    @Expose
    private String markerColor;

    @SerializedName("status")
    @Expose
    private ParkingStatus status;

    @SerializedName("isGatewayOutOfSync")
    @Expose
    private Boolean gatewayOutOfSync;

    private ParkingInfo parkingDetails;

    /**
     * Starts as false, so a reply without isBookingFacility leaves it false rather than null.
     */
    @SerializedName("isBookingFacility")
    @Expose
    private Boolean bookingFacility = false;

    public Integer getAvailableSlots() {
        return availableSlots;
    }

    public void setParkingDetails(ParkingInfo parkingDetails) {
        this.parkingDetails = parkingDetails;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public ParkingResources getLinks() {
        return links;
    }

    public Coordinates getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public ParkingInfo getParkingDetails() {
        return parkingDetails;
    }

    /**
     * Takes the status of the loaded parking details over the one from the search.
     */
    public void setStatus(ParkingStatus status) {
        this.status = status;
    }

    /**
     * Compares with PAID ignoring case, so "paid" also counts; a null type gives false.
     */
    public boolean isPaid() {
        return "PAID".equalsIgnoreCase(parkingType);
    }

    /**
     * Latitude and longitude are primitive doubles, so missing keys read as 0.0.
     */
    public static class Coordinates {

        @SerializedName("lat")
        @Expose
        private double lat;

        @SerializedName("lng")
        @Expose
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

    }
}
