/*
 * Part of the stand-in back end (see StandInServer): the user's overnight parking requests, their
 * status logs, reason categories and the device-coupled parkings of a
 * city. Written for this app from its calls.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class OvernightRoutes {
    /** A request spans at most six days, and an extension reaches at most six days past the end. */
    static final int MAX_DAYS = 6;
    static final int MIN_DESCRIPTION = 20;
    /** Statuses under which the user may not raise another request. */
    private static final Set<String> OPEN = Set.of("PENDING", "APPROVED", "EXTENSION_PENDING", "EXTENSION_APPROVED",
            "EXTENSION_CANCELLED", "EXTENSION_REJECTED");
    private static final Set<String> EXTENDABLE = Set.of("APPROVED", "EXTENSION_APPROVED", "EXTENSION_REJECTED",
            "EXTENSION_CANCELLED");

    private final StandInServer server;
    /** A page of the list that is refused once, as by a back end that is briefly down; -1 for none. */
    private int refusedPage = -1;
    /** Oldest first; the list is served newest first. */
    final List<JsonObject> requests = new ArrayList<>();
    private int nextId = 1;

    OvernightRoutes(StandInServer server) {
        this.server = server;
    }

    private static SimpleDateFormat dateFormat() {
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        f.setLenient(false);
        return f;
    }

    private static long day(JsonObject body, String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) throw new IllegalArgumentException("Missing " + key);
        try {
            return dateFormat().parse(e.getAsString()).getTime();
        } catch (ParseException ex) {
            throw new IllegalArgumentException("Invalid " + key + ", expected dd-MM-yyyy");
        }
    }

    private static long daysBetween(long from, long to) {
        return Math.round((to - from) / (double) TimeUnit.DAYS.toMillis(1));
    }

    static JsonObject status(String name) {
        JsonObject s = new JsonObject();
        s.addProperty("name", name);
        StringBuilder display = new StringBuilder();
        for (String word : name.toLowerCase(Locale.ROOT).split("_")) {
            if (display.length() > 0) display.append(' ');
            display.append(word);
        }
        display.setCharAt(0, Character.toUpperCase(display.charAt(0)));
        s.addProperty("displayName", display.toString());
        return s;
    }

    private static String statusName(JsonObject request) {
        return request.getAsJsonObject("status").get("name").getAsString();
    }

    private String userName() {
        return server.user().get("email").getAsString();
    }

    /** Sets the request's status and adds it to the request's log. */
    private void changeStatus(JsonObject request, String name, String remarks, String by) {
        request.add("status", status(name));
        JsonObject entry = new JsonObject();
        entry.add("status", status(name));
        entry.addProperty("remarks", remarks);
        entry.addProperty("remarksBy", by);
        entry.addProperty("lastUpdatedDate", System.currentTimeMillis());
        entry.addProperty("isAutoCancelled", false);
        request.getAsJsonArray("statusLog").add(entry);
    }

    private JsonObject find(String id) {
        for (JsonObject r : requests) {
            if (r.get("requestId").getAsString().equals(id)) return r;
        }
        return null;
    }

    /** The request as the app reads it: without its log. */
    private static JsonObject view(JsonObject request) {
        JsonObject v = request.deepCopy();
        v.remove("statusLog");
        return v;
    }

    private JsonObject create(JsonObject parking, JsonObject vehicle, String reason, String description,
                              String startDate, String endDate) {
        JsonObject r = new JsonObject();
        r.addProperty("requestId", "onp-" + nextId++);
        r.add("parking", server.parkingInfo(parking));
        r.add("vehicle", vehicle.deepCopy());
        r.addProperty("reasonCategory", reason);
        r.addProperty("reasonDescription", description);
        r.addProperty("startDate", startDate);
        r.addProperty("endDate", endDate);
        r.add("statusLog", new JsonArray());
        changeStatus(r, "PENDING", description, userName());
        requests.add(r);
        return r;
    }

    private static String idOf(JsonObject body, String key, String idKey) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonObject() && e.getAsJsonObject().has(idKey) ? e.getAsJsonObject().get(idKey).getAsString() : null;
    }

    private Object raise(JsonObject body) {
        JsonObject parking = server.parking(idOf(body, "parking", "parkingId"));
        if (parking == null || !parking.get("isDeviceCoupled").getAsBoolean()) return StandInServer.error(400, "Unknown parking");
        JsonObject vehicle = server.vehicleRoutes.find(idOf(body, "vehicle", "vehicleId"));
        if (vehicle == null) return StandInServer.error(400, "Unknown vehicle");
        String reason = StandInServer.string(body, "reasonCategory");
        if (reason == null || !StandInServer.contains(server.seed.getAsJsonArray("reasonCategories"), reason)) {
            return StandInServer.error(400, "Unknown reason category");
        }
        String description = StandInServer.string(body, "reasonDescription");
        if (description == null || description.trim().length() < MIN_DESCRIPTION) {
            return StandInServer.error(400, "The description needs at least " + MIN_DESCRIPTION + " characters");
        }
        long start = day(body, "startDate");
        long end = day(body, "endDate");
        long days = daysBetween(start, end);
        if (days < 0 || days > MAX_DAYS) return StandInServer.error(400, "A request spans at most " + MAX_DAYS + " days");
        for (JsonObject r : requests) {
            if (OPEN.contains(statusName(r))) return StandInServer.error(400, "You already have an open request");
        }
        create(parking, vehicle, reason, description, body.get("startDate").getAsString(), body.get("endDate").getAsString());
        return StandInServer.reply(201, null);
    }

    private Object statusUpdate(JsonObject request, JsonObject body) {
        String name = idOf(body, "status", "name");
        if (!"CANCELLED".equals(name)) return StandInServer.error(400, "Only the operator can set " + name);
        if (!"PENDING".equals(statusName(request)) && !"APPROVED".equals(statusName(request))) {
            return StandInServer.error(400, "A " + statusName(request) + " request can't be cancelled");
        }
        String remarks = StandInServer.string(body, "remarks");
        changeStatus(request, "CANCELLED", remarks, userName());
        return StandInServer.reply(200, null);
    }

    private Object extend(JsonObject request, JsonObject body) {
        if (!EXTENDABLE.contains(statusName(request))) {
            return StandInServer.error(400, "A " + statusName(request) + " request can't be extended");
        }
        long end = day(request, "endDate");
        long to = day(body, "endDateExtended");
        long days = daysBetween(end, to);
        if (days < 1 || days > MAX_DAYS) {
            return StandInServer.error(400, "An extension ends one to " + MAX_DAYS + " days after the end date");
        }
        request.add("endDateExtended", body.get("endDateExtended"));
        changeStatus(request, "EXTENSION_PENDING", "Extension till " + body.get("endDateExtended").getAsString(), userName());
        return StandInServer.reply(200, null);
    }

    private JsonObject page(int number, int size) {
        List<JsonObject> newestFirst = new ArrayList<>(requests);
        java.util.Collections.reverse(newestFirst);
        JsonArray results = new JsonArray();
        for (int i = number * size; i < Math.min(newestFirst.size(), (number + 1) * size); i++) {
            results.add(view(newestFirst.get(i)));
        }
        JsonObject embedded = new JsonObject();
        embedded.add("results", results);
        JsonObject page = new JsonObject();
        page.addProperty("size", size);
        page.addProperty("totalElements", newestFirst.size());
        page.addProperty("totalPages", (newestFirst.size() + size - 1) / size);
        page.addProperty("number", number);
        JsonObject r = new JsonObject();
        r.add("_embedded", embedded);
        r.add("page", page);
        return r;
    }

    private JsonArray deviceCoupledParkings(String city) {
        JsonArray out = new JsonArray();
        for (JsonObject p : server.parkings) {
            if (p.get("isDeviceCoupled").getAsBoolean() && p.get("city").getAsString().equalsIgnoreCase(city)) {
                out.add(server.parkingInfo(p));
            }
        }
        return out;
    }

    void register() {
        String base = "/booking-service/api/v1/overnightParkingRequests";
        server.route("GET", base, c -> {
            int number = Integer.parseInt(c.query.getOrDefault("page", "0"));
            if (number == refusedPage) {
                refusedPage = -1;
                return StandInServer.error(503, "Service unavailable");
            }
            return page(number, Integer.parseInt(c.query.getOrDefault("size", "10")));
        });
        server.route("POST", base, c -> raise(c.json()));
        server.route("GET", base + "/reasonCategory", c -> server.seed.get("reasonCategories"));
        server.route("GET", base + "/([^/]+)", c -> {
            JsonObject r = find(c.param(1));
            return r == null ? StandInServer.error(404, "No such request") : view(r);
        });
        server.route("GET", base + "/([^/]+)/statusLog", c -> {
            JsonObject r = find(c.param(1));
            if (r == null) return StandInServer.error(404, "No such request");
            JsonObject embedded = new JsonObject();
            embedded.add("results", r.getAsJsonArray("statusLog"));
            JsonObject out = new JsonObject();
            out.add("_embedded", embedded);
            return out;
        });
        server.route("PUT", base + "/([^/]+)/statusUpdate", c -> {
            JsonObject r = find(c.param(1));
            return r == null ? StandInServer.error(404, "No such request") : statusUpdate(r, c.json());
        });
        server.route("PUT", base + "/([^/]+)/extension", c -> {
            JsonObject r = find(c.param(1));
            return r == null ? StandInServer.error(404, "No such request") : extend(r, c.json());
        });
        server.route("GET", "/parking-service/api/v1/deviceCoupledParkings", c -> deviceCoupledParkings(c.query.getOrDefault("city", "")));
    }

    // ---- for tests ------------------------------------------------------------------------

    /** The user's requests as stored now, oldest first. */
    public List<JsonObject> requests() {
        return requests;
    }

    /**
     * Stores a request of the user's first vehicle at a parking for the given days (dd-MM-yyyy),
     * raised and then moved to the status (logged), and returns it.
     */
    public JsonObject add(String parkingId, String status, String startDate, String endDate) {
        JsonObject vehicle = server.vehicles().get(0);
        JsonObject r = create(server.parking(parkingId), vehicle, server.seed.getAsJsonArray("reasonCategories").get(0).getAsString(),
                "Stored by the stand-in server", startDate, endDate);
        if (!"PENDING".equals(status)) changeStatus(r, status, status, "Operator");
        return r;
    }

    /** The next request for this page of the list is refused. */
    public void refusePageOnce(int page) {
        refusedPage = page;
    }

    /** The operator's act: approves a pending request or its pending extension. */
    public void approve(String requestId) {
        JsonObject r = find(requestId);
        if ("EXTENSION_PENDING".equals(statusName(r))) {
            r.add("endDate", r.remove("endDateExtended"));
            changeStatus(r, "EXTENSION_APPROVED", "Extension approved", "Operator");
        } else {
            changeStatus(r, "APPROVED", "Approved", "Operator");
        }
    }
}
