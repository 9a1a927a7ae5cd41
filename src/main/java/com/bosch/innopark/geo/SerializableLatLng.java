/*
 * Latitude and longitude pair that can be written both through Gson, under the lat and lng keys,
 * and through Java serialization.
 */
package com.bosch.innopark.geo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SerializableLatLng implements Serializable {

    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lng")
    @Expose
    private Double lng;

    /**
     * Leaves both coordinates null, so either getter may return null until Gson or deserialization
     * fills them.
     */
    public SerializableLatLng() {

    }

    public SerializableLatLng(final Double latitude, final Double longitude, final String accessWidth, final String accessHeight) {
        this.lat = latitude;
        this.lng = longitude;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

}
