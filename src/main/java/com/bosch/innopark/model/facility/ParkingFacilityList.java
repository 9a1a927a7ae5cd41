/*
 * Maps a search reply listing parking locations along with a total count. Both are null when their
 * keys are absent.
 */
package com.bosch.innopark.model.facility;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParkingFacilityList {

    @SerializedName("parkingLocations")
    @Expose
    private List<ParkingFacility> parkingLocations = null;

    @SerializedName("totalParkingCount")
    @Expose
    private Integer totalParkingCount;

    public List<ParkingFacility> getParkingLocations() {
        return parkingLocations;
    }

    public Integer getTotalParkingCount() {
        return totalParkingCount;
    }
}
