/*
 * Unwraps a list of bookings from the _embedded.results path of a JSON reply.
 */
package com.bosch.innopark.data.booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingListResponse {

    @SerializedName("_embedded")
    @Expose
    private BookingListEmbedded embedded;

    /**
     * Null when the reply has no _embedded key, and getResults is likewise null when results is
     * absent.
     */
    public BookingListEmbedded getEmbedded() {
        return embedded;
    }

    public class BookingListEmbedded {
        @SerializedName("results")
        @Expose
        private List<Booking> results = null;

        public List<Booking> getResults() {
            return results;
        }
    }
}
