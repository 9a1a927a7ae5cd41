// A plain stand-in for Google Play services location's Geofence, written for this app from its
// calls.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A circle on the earth whose crossings are reported through GeofencingClient.
 */
public final class Geofence implements Parcelable {
    public static final int GEOFENCE_TRANSITION_ENTER = 1;
    public static final int GEOFENCE_TRANSITION_EXIT = 2;

    final String requestId;
    final double latitude;
    final double longitude;
    /** In meters. */
    final float radius;
    final int transitionTypes;
    /** Milliseconds from the time the fence is added; negative means it never expires. */
    final long expirationDuration;

    private Geofence(String requestId, double latitude, double longitude, float radius,
                     int transitionTypes, long expirationDuration) {
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.transitionTypes = transitionTypes;
        this.expirationDuration = expirationDuration;
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(requestId);
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeFloat(radius);
        out.writeInt(transitionTypes);
        out.writeLong(expirationDuration);
    }

    public static final Creator<Geofence> CREATOR = new Creator<Geofence>() {
        @Override
        public Geofence createFromParcel(Parcel in) {
            return new Geofence(in.readString(), in.readDouble(), in.readDouble(), in.readFloat(),
                    in.readInt(), in.readLong());
        }

        @Override
        public Geofence[] newArray(int size) {
            return new Geofence[size];
        }
    };

    public static final class Builder {
        private String requestId;
        private double latitude;
        private double longitude;
        private float radius = Float.NaN;
        private int transitionTypes;
        private Long expirationDuration;

        /** Adding a fence with the id of a fence already added replaces that one. */
        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        /** @param durationMillis time from adding until the fence is dropped; negative: never */
        public Builder setExpirationDuration(long durationMillis) {
            expirationDuration = durationMillis;
            return this;
        }

        /** @param transitionTypes GEOFENCE_TRANSITION_ENTER and/or GEOFENCE_TRANSITION_EXIT */
        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        /** @throws IllegalArgumentException when the id, region, transitions or expiration are not set */
        public Geofence build() {
            if (requestId == null) {
                throw new IllegalArgumentException("Request ID not set.");
            }
            if (Float.isNaN(radius) || radius <= 0) {
                throw new IllegalArgumentException("Geofence region not set.");
            }
            if (transitionTypes == 0) {
                throw new IllegalArgumentException("Transitions types not set.");
            }
            if (expirationDuration == null) {
                throw new IllegalArgumentException("Expiration not set.");
            }
            return new Geofence(requestId, latitude, longitude, radius, transitionTypes,
                    expirationDuration);
        }
    }
}
