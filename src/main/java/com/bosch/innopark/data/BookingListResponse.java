/*
 * Maps a response whose `_embedded.results` array holds BookingRemark entries; getItems unwraps
 * that array.
 */
package com.bosch.innopark.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class BookingListResponse {

    @SerializedName("_embedded")
    @Expose
    private BookingListEmbedded embedded;

    /**
     * A response without `_embedded` yields an empty immutable list rather than null.
     */
    public List<BookingRemark> getItems() {
        return embedded != null ? embedded.getResults() : Collections.emptyList();
    }

    public static class BookingListEmbedded {

        @SerializedName("results")
        @Expose
        private List<BookingRemark> results = null;

        public List<BookingRemark> getResults() {
            return results;
        }
    }
}
