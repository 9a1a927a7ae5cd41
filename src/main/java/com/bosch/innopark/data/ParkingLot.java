/*
 * Gson model of a parking lot with its id, name, address, location and geofence settings, all
 * exposed through getters only. The geofence settings object decides which time window applies
 * through its own fallback getters.
 */
package com.bosch.innopark.data;

import com.bosch.innopark.entities.LatLng2;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParkingLot {

    @SerializedName( "parkingId" )
    @Expose
    private String parkingId;

    @SerializedName( "name" )
    @Expose
    private String name;

    @SerializedName( "address" )
    @Expose
    private String address;

    @SerializedName( "location" )
    @Expose
    private LatLng2 location;

    /**
     * Stays null when the JSON has no geofenceSettings object.
     */
    @SerializedName( "geofenceSettings" )
    @Expose
    private GeofenceSettings geofenceSettings;

    public String getAddress() {
        return address;
    }

    public GeofenceSettings getGeofenceSettings() {
        return geofenceSettings;
    }

    public LatLng2 getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getParkingId() {
        return parkingId;
    }
}
