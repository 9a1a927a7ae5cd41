/*
 * Maps a paged response: Booking entries under `_embedded.results`, navigation links under
 * `_links`, and page metadata under `page`.
 */
package com.bosch.innopark.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Paged list of bookings.
 */
public final class ParkingListResponse {

    @SerializedName("_embedded")
    @Expose
    private ParkingListEmbedded embedded;

    @SerializedName("_links")
    @Expose
    private Links2 links;

    @SerializedName("page")
    @Expose
    private PageInfo page;

    /**
     * Never returns null: a missing `_embedded` and a missing results array each give an empty
     * list, so callers can iterate without checks.
     */
    public List<Booking> getItems() {
        return embedded != null ? embedded.getResults() : Collections.emptyList();
    }

    public PageInfo getPage() {
        return page;
    }

    static class ParkingListEmbedded {
        @SerializedName("results")
        @Expose
        private List<Booking> results;

        public List<Booking> getResults() {
            return results == null ? Collections.emptyList() : results;
        }
    }
}
