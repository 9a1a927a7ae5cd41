/*
 * Part of the stand-in back end (see StandInServer): a parking's details beyond its quick info:
 * images, nearby facilities, online services, the user's rating, problem reports and the hourly
 * utilisation. Written for this app from its calls.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public final class DetailsRoutes {
    /** A review, when given, and a report need this many characters, as the app asks. */
    static final int MIN_TEXT = 20;
    private static final List<String> DAYS = Arrays.asList(
            "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY");

    private final StandInServer server;
    /** Problem reports as posted, each with the parking, the user and the text. */
    private final List<JsonObject> reports = new CopyOnWriteArrayList<>();
    /** The parkings' logo, logo.png beside server-data.json. */
    private final byte[] logo;

    DetailsRoutes(StandInServer server) throws IOException {
        this.server = server;
        try (InputStream in = DetailsRoutes.class.getResourceAsStream("/logo.png")) {
            logo = in.readAllBytes();
        }
        // The catalog's services and facilities carry the links of their icons, served below.
        JsonObject catalog = server.seed.getAsJsonObject("catalog");
        for (JsonElement s : catalog.getAsJsonObject("services").getAsJsonArray("results")) {
            s.getAsJsonObject().add("_links", iconLinks(s.getAsJsonObject()));
        }
        for (JsonElement f : catalog.getAsJsonObject("facilities").getAsJsonArray("results")) {
            f.getAsJsonObject().add("links", iconLinks(f.getAsJsonObject()));
        }
    }

    private JsonObject iconLinks(JsonObject entry) {
        JsonObject links = new JsonObject();
        links.add("image", StandInServer.link(server.baseUrl() + "config-service/api/v1/catalog/icons/"
                + entry.get("uid").getAsString() + ".png"));
        return links;
    }

    /** The problem reports posted so far. */
    public List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    /** The user's stored rating of a parking ({rating, review}), or null. */
    public JsonObject review(String parkingId) {
        JsonObject p = server.parking(parkingId);
        return p != null && p.has("review") ? p.getAsJsonObject("review") : null;
    }

    /** Other users' ratings from the seed, plus the user's own. */
    static List<Integer> ratings(JsonObject p) {
        List<Integer> all = new ArrayList<>();
        if (p.has("ratings")) {
            for (JsonElement r : p.getAsJsonArray("ratings")) all.add(r.getAsInt());
        }
        if (p.has("review")) all.add(p.getAsJsonObject("review").get("rating").getAsInt());
        return all;
    }

    /** The mean of the ratings, 0 when there is none. */
    static float averageRating(JsonObject p) {
        List<Integer> all = ratings(p);
        float sum = 0;
        for (int r : all) sum += r;
        return all.isEmpty() ? 0 : sum / all.size();
    }

    /** A small square picture of one colour, as PNG bytes. */
    static byte[] png(int size, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static int imageCount(JsonObject p) {
        return p.has("images") ? p.get("images").getAsInt() : 0;
    }

    /** The catalog entries the parking lists, each at the distance in metres the parking gives. */
    private JsonObject nearby(JsonObject p, String kind) {
        JsonArray results = new JsonArray();
        JsonArray catalog = server.seed.getAsJsonObject("catalog").getAsJsonObject(kind).getAsJsonArray("results");
        for (Map.Entry<String, JsonElement> near : p.getAsJsonObject(kind).entrySet()) {
            for (JsonElement e : catalog) {
                JsonObject entry = e.getAsJsonObject();
                if (!entry.get("uid").getAsString().equals(near.getKey())) continue;
                JsonObject r = new JsonObject();
                r.add("uid", entry.get("uid"));
                r.add("name", entry.get("desc"));
                r.add("desc", entry.get("desc"));
                r.add("distanceInMeters", near.getValue());
                results.add(r);
            }
        }
        JsonObject embedded = new JsonObject();
        embedded.add("results", results);
        JsonObject response = new JsonObject();
        response.add("_embedded", embedded);
        return response;
    }

    /**
     * The slots of a vehicle type in each hour of the weekday: occupied as the parking's history
     * gives them (its share of the slots in percent, per hour of the day, kept per vehicle type
     * where the types differ), booked, reserved (awaiting confirmation) and unavailable (parked)
     * as the server's bookings of that parking, vehicle type and weekday hold them, and the rest
     * vacant.
     */
    private Object utilisation(JsonObject p, String day, String vehicleTypeUid) {
        if (!p.get("isDeviceCoupled").getAsBoolean()) return StandInServer.error(404, "No utilisation for this parking");
        if (day == null || !DAYS.contains(day)) return StandInServer.error(400, "Unknown day");
        if (server.vehicleType(vehicleTypeUid) == null) return StandInServer.error(404, "No such vehicle type");
        JsonElement history = p.getAsJsonObject("occupancy").get(day);
        JsonArray shares = history.isJsonArray() ? history.getAsJsonArray() : history.getAsJsonObject().getAsJsonArray(vehicleTypeUid);
        String id = p.get("parkingId").getAsString();
        int[] booked = server.bookingRoutes.hourly(id, vehicleTypeUid, day, "CONFIRMED");
        int[] reserved = server.bookingRoutes.hourly(id, vehicleTypeUid, day, "AWAITING_CONFIRMATION");
        int[] parked = server.bookingRoutes.hourly(id, vehicleTypeUid, day, "PARKED");
        int total = server.totalSlots(p, vehicleTypeUid);
        JsonArray hours = new JsonArray();
        for (int h = 0; h < 24; h++) {
            int occupied = shares == null ? 0 : Math.round(total * shares.get(h).getAsInt() / 100f);
            JsonObject slot = new JsonObject();
            slot.addProperty("hour", h);
            slot.addProperty("occupiedSlots", occupied);
            slot.addProperty("vacantSlots", Math.max(0, total - occupied - booked[h] - reserved[h] - parked[h]));
            slot.addProperty("bookedSlots", booked[h]);
            slot.addProperty("reservedSlots", reserved[h]);
            slot.addProperty("unavailableSlots", parked[h]);
            slot.addProperty("vehicleTypeId", vehicleTypeUid);
            slot.addProperty("day", day);
            hours.add(slot);
        }
        return hours;
    }

    private static String text(JsonObject body, String key) {
        String value = StandInServer.string(body, key);
        return value == null ? "" : value.trim();
    }

    DetailsRoutes register() {
        String base = "/parking-service/api/v1/parkings/([^/]+)";
        server.route("GET", base + "/images", c -> {
            JsonObject p = server.parking(c.param(1));
            if (p == null) return StandInServer.error(404, "No such parking");
            JsonArray links = new JsonArray();
            for (int n = 1; n <= imageCount(p); n++) {
                links.add(StandInServer.link(server.parkingUrl(c.param(1)) + "/images/" + n + ".png"));
            }
            JsonObject r = new JsonObject();
            r.add("imageLinks", links);
            return r;
        });
        server.route("GET", base + "/images/([0-9]+)\\.png", c -> {
            JsonObject p = server.parking(c.param(1));
            int n = Integer.parseInt(c.param(2));
            if (p == null || n < 1 || n > imageCount(p)) return StandInServer.error(404, "No such image");
            // The n-th picture is a square of 8 + n pixels.
            return StandInServer.reply(200, png(8 + n, (p.get("parkingId").getAsString().hashCode() * 31 + n) & 0xFFFFFF));
        });
        // The parking's logo: the plain picture kept with the server's data.
        server.route("GET", base + "/profileImage", c -> server.parking(c.param(1)) == null ? StandInServer.error(404, "No such parking")
                : StandInServer.reply(200, logo));
        server.route("GET", "/config-service/api/v1/catalog/icons/([^/]+)\\.png",
                c -> StandInServer.reply(200, png(8, c.param(1).hashCode() & 0xFFFFFF)));
        server.route("GET", base + "/facilities", c -> {
            JsonObject p = server.parking(c.param(1));
            return p == null ? StandInServer.error(404, "No such parking") : nearby(p, "facilities");
        });
        server.route("GET", base + "/services", c -> {
            JsonObject p = server.parking(c.param(1));
            return p == null ? StandInServer.error(404, "No such parking") : nearby(p, "services");
        });
        // The user's own rating; none reads as a rating of 0.
        server.route("GET", base + "/review", c -> {
            JsonObject p = server.parking(c.param(1));
            if (p == null) return StandInServer.error(404, "No such parking");
            if (p.has("review")) return p.getAsJsonObject("review");
            JsonObject none = new JsonObject();
            none.addProperty("rating", 0);
            return none;
        });
        server.route("PATCH", base + "/review", c -> {
            JsonObject p = server.parking(c.param(1));
            if (p == null) return StandInServer.error(404, "No such parking");
            JsonObject body = c.json();
            int rating = body.has("rating") && !body.get("rating").isJsonNull() ? body.get("rating").getAsInt() : 0;
            if (rating < 1 || rating > 5) return StandInServer.error(400, "A rating is 1 to 5 stars");
            String review = text(body, "review");
            if (!review.isEmpty() && review.length() < MIN_TEXT) return StandInServer.error(400, "Review too short");
            JsonObject stored = new JsonObject();
            stored.addProperty("rating", rating);
            stored.addProperty("review", review.isEmpty() ? null : review);
            p.add("review", stored);
            return stored;
        });
        server.route("POST", base + "/report", c -> {
            JsonObject p = server.parking(c.param(1));
            if (p == null) return StandInServer.error(404, "No such parking");
            String report = text(c.json(), "report");
            if (report.length() < MIN_TEXT) return StandInServer.error(400, "Report too short");
            JsonObject stored = new JsonObject();
            stored.add("parkingId", p.get("parkingId"));
            stored.add("userId", server.user.get("userId"));
            stored.addProperty("report", report);
            reports.add(stored);
            return StandInServer.reply(201, null);
        });
        server.route("GET", base + "/utilizationTrend", c -> {
            JsonObject p = server.parking(c.param(1));
            if (p == null) return StandInServer.error(404, "No such parking");
            return utilisation(p, c.query.get("DayOfWeek"), c.query.get("vehicleTypeId"));
        });
        return this;
    }
}
