/*
 * Part of the stand-in back end (see StandInServer): the home screen's directions between two
 * points and the user's default parking. Written for this app from its calls.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class HomeRoutes {
    /** The speed a route's travel time is worked out with, in metres a second (30 km/h in town). */
    static final double SPEED = 30000.0 / 3600;

    private final StandInServer server;

    HomeRoutes(StandInServer server) {
        this.server = server;
    }

    /** "lat,lng" as the app sends a point; null when it is not one. */
    private static double[] point(JsonObject body, String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) return null;
        String[] parts = e.getAsString().split(",");
        if (parts.length != 2) return null;
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    private static JsonObject latLng(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", p[0]);
        o.addProperty("lng", p[1]);
        return o;
    }

    private static JsonObject textValue(String text, long value) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("value", value);
        return o;
    }

    /** Google's encoded polyline format: each coordinate in 1e-5 degrees, as a delta from the last. */
    static String encodePolyline(double[]... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    static String distanceText(double metres) {
        return metres < 1000 ? Math.round(metres) + " m" : String.format(Locale.US, "%.1f km", metres / 1000);
    }

    static String durationText(long seconds) {
        long minutes = Math.max(1, (seconds + 59) / 60);
        if (minutes < 60) return minutes + (minutes == 1 ? " min" : " mins");
        long hours = minutes / 60;
        long rest = minutes % 60;
        return hours + (hours == 1 ? " hour" : " hours") + (rest > 0 ? " " + rest + (rest == 1 ? " min" : " mins") : "");
    }

    /** A straight route from origin to destination, in the shape of a directions answer. */
    JsonObject directions(double[] origin, double[] destination) {
        // Unlike Google's Directions API, which follows the road network, this stub always answers
        // with a single route of one leg and one step straight from origin to destination. Its
        // length is what StandInServer.distance gives for the two points, and its time is that
        // length at the fixed SPEED, with no traffic taken into account.
        double metres = StandInServer.distance(origin[0], origin[1], destination[0], destination[1]);
        long seconds = Math.round(metres / SPEED);
        JsonObject distance = textValue(distanceText(metres), Math.round(metres));
        JsonObject duration = textValue(durationText(seconds), seconds);
        String points = encodePolyline(origin, destination);

        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", points);
        JsonObject step = new JsonObject();
        step.add("distance", distance);
        step.add("duration", duration);
        step.add("start_location", latLng(origin));
        step.add("end_location", latLng(destination));
        step.add("polyline", polyline);
        step.addProperty("travel_mode", "DRIVING");
        JsonArray steps = new JsonArray();
        steps.add(step);

        JsonObject leg = new JsonObject();
        leg.add("distance", distance);
        leg.add("duration", duration);
        leg.add("start_location", latLng(origin));
        leg.add("end_location", latLng(destination));
        // Google gives readable street addresses here, while this stub writes the raw "lat,lng"
        // numbers back.
        leg.addProperty("start_address", origin[0] + "," + origin[1]);
        leg.addProperty("end_address", destination[0] + "," + destination[1]);
        leg.add("steps", steps);
        leg.add("traffic_speed_entry", new JsonArray());
        leg.add("via_waypoint", new JsonArray());
        JsonArray legs = new JsonArray();
        legs.add(leg);

        JsonObject bounds = new JsonObject();
        bounds.add("northeast", latLng(new double[]{Math.max(origin[0], destination[0]), Math.max(origin[1], destination[1])}));
        bounds.add("southwest", latLng(new double[]{Math.min(origin[0], destination[0]), Math.min(origin[1], destination[1])}));
        JsonObject overview = new JsonObject();
        overview.addProperty("points", points);
        JsonObject route = new JsonObject();
        route.add("bounds", bounds);
        route.addProperty("copyrights", "Stand-in directions");
        route.add("legs", legs);
        route.add("overview_polyline", overview);
        route.addProperty("summary", "Straight line");
        route.add("warnings", new JsonArray());
        route.add("waypoint_order", new JsonArray());
        JsonArray routes = new JsonArray();
        routes.add(route);

        JsonObject r = new JsonObject();
        // Google's answer lists geocoded waypoints and warnings that can be filled in, but this
        // stub leaves them empty every time.
        r.add("geocoded_waypoints", new JsonArray());
        r.add("routes", routes);
        r.addProperty("status", "OK");
        return r;
    }

    /** The parking as the app's ParkingLot reads it. */
    JsonObject parkingLot(JsonObject p) {
        JsonObject lot = new JsonObject();
        lot.add("parkingId", p.get("parkingId"));
        lot.add("name", p.get("name"));
        lot.add("address", p.get("address"));
        lot.add("location", p.get("location"));
        // The user's notification settings for this parking, off until they are stored.
        JsonObject stored = server.user.has("geofenceParking") ? server.user.getAsJsonObject("geofenceParking") : null;
        if (stored != null && p.get("parkingId").equals(stored.get("parkingId")) && stored.has("geofenceSettings")) {
            lot.add("geofenceSettings", stored.get("geofenceSettings"));
        } else {
            JsonObject off = new JsonObject();
            off.addProperty("isNotificationEnabled", false);
            lot.add("geofenceSettings", off);
        }
        return lot;
    }

    void register() {
        server.route("POST", "/notification-service/api/v1/google-maps/directions", c -> {
            double[] origin = point(c.json(), "origin");
            double[] destination = point(c.json(), "destination");
            if (origin == null || destination == null) {
                return StandInServer.error(400, "origin and destination must be \"lat,lng\"");
            }
            return directions(origin, destination);
        });
        // The parking becomes the user's default; the parking details then say so.
        server.route("POST", "/user-service/api/v1/users/([^/]+)/defaultParking", c -> {
            if (!c.param(1).equals(server.user.get("userId").getAsString())) return StandInServer.error(404, "No such user");
            JsonElement id = c.json().get("parkingId");
            JsonObject p = id == null || id.isJsonNull() ? null : server.parking(id.getAsString());
            if (p == null) return StandInServer.error(404, "No such parking");
            server.user.addProperty("defaultParkingId", p.get("parkingId").getAsString());
            return parkingLot(p);
        });
    }
}
