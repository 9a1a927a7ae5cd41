/*
 * Maps a reply of emergency contacts nested under _embedded.results; each contact has a parking
 * space name, an email, a name and a number.
 */
package com.bosch.innopark.model.sos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class SosContactsResponse {
    @SerializedName("_embedded")
    @Expose
    private SosContactsEmbedded embedded;

    /**
     * Returns an immutable empty list when _embedded is missing. It still returns null when
     * _embedded is present but has no results key, so callers need a null check either way.
     */
    public List<SosContact> getSosContacts() {
        return embedded != null ? embedded.getResults() : Collections.emptyList();
    }

    public static class SosContact {
        @SerializedName("parkingSpaceName")
        @Expose
        private String parkingSpaceName ;

        @SerializedName("sosContactEmail")
        @Expose
        private String sosContactEmail ;

        @SerializedName("sosContactName")
        @Expose
        private String sosContactName ;

        @SerializedName("sosContactNumber")
        @Expose
        private String sosContactNumber ;

        public String getParkingSpaceName() {
            return parkingSpaceName;
        }

        public String getSosContactEmail() {
            return sosContactEmail;
        }

        public String getSosContactName() {
            return sosContactName;
        }

        public String getSosContactNumber() {
            return sosContactNumber;
        }
    }

    /**
     * Package-private; outside code reaches the results only through getSosContacts.
     */
    static class SosContactsEmbedded {
        @SerializedName("results")
        @Expose
        private List<SosContact> results = null;

        public List<SosContact> getResults() {
            return results;
        }
    }
}
