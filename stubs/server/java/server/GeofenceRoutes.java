/*
 * Part of the stand-in back end (see StandInServer): geofence notification settings of the user's
 * default parking, and the free slots of a parking. Written for this app from its calls.
 */
package server;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalTime;

final class GeofenceRoutes {
    /** The app watches a parking for at most this long a day. */
    static final Duration MAX_WINDOW = Duration.ofHours(3);

    private final StandInServer server;

    GeofenceRoutes(StandInServer server) {
        this.server = server;
    }

    /** A window given by both times must start before it ends and last at most MAX_WINDOW. */
    private static boolean validWindow(String start, String end) {
        if (start == null && end == null) return true;
        if (start == null || end == null) return false;
        LocalTime from = LocalTime.parse(start);
        LocalTime to = LocalTime.parse(end);
        return from.isBefore(to) && Duration.between(from, to).compareTo(MAX_WINDOW) <= 0;
    }

    void register() {
        // The whole parking with its settings is stored on the user as the watched default parking.
        server.route("PUT", "/user-service/api/v1/users/me/geofenceNotificationSettings", c -> {
            JsonObject body = c.json();
            String parkingId = StandInServer.string(body, "parkingId");
            if (parkingId == null || server.parking(parkingId) == null) {
                return StandInServer.error(404, "No such parking");
            }
            if (!body.has("geofenceSettings") || !body.get("geofenceSettings").isJsonObject()) {
                return StandInServer.error(400, "No geofence settings");
            }
            JsonObject settings = body.getAsJsonObject("geofenceSettings");
            if (!validWindow(StandInServer.string(settings, "weekdayStartTime"), StandInServer.string(settings, "weekdayEndTime"))
                    || !validWindow(StandInServer.string(settings, "weekendStartTime"), StandInServer.string(settings, "weekendEndTime"))) {
                return StandInServer.error(400, "The window must start before it ends and last at most 3 hours");
            }
            server.user.add("geofenceParking", body.deepCopy());
            return null;
        });
        server.route("GET", "/b2b-parking-service/api/v1/parking/([^/]+)/slotAvailability", c -> {
            JsonObject p = server.parking(c.param(1));
            return p == null ? StandInServer.error(404, "No such parking") : server.parkingInfo(p);
        });
    }
}
