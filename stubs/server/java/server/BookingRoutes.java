/*
 * Part of the stand-in back end (see StandInServer): the user's bookings of parking slots, their
 * availability, check-in and check-out. Written for this app from its calls.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

final class BookingRoutes {
    /** Statuses of a booking that holds a slot for its window. */
    private static final List<String> ACTIVE = Arrays.asList("AWAITING_CONFIRMATION", "CONFIRMED", "PARKED");

    private final StandInServer server;
    /**
     * Kept in creation order; routes reply with deep copies made by json, so changes to a response
     * leave the stored booking unchanged.
     */
    final List<JsonObject> bookings = new ArrayList<>();
    /**
     * Both counters only grow, so booking ids ("b-1", "b-2", ...) and generated slot numbers
     * ("S-1", ...) are not handed out twice.
     */
    private int nextId = 1;
    private int nextSlot = 1;

    BookingRoutes(StandInServer server) {
        this.server = server;
        // One shared "now" keeps the seeded bookings' offsets from each other exact.
        long now = System.currentTimeMillis();
        if (!server.seed.has("bookings")) return;
        // Seed times are minutes from now, so the seeded bookings stay upcoming or past.
        for (JsonElement e : server.seed.getAsJsonArray("bookings")) {
            JsonObject s = e.getAsJsonObject();
            long start = now + TimeUnit.MINUTES.toMillis(s.get("startInMinutes").getAsLong());
            long end = start + TimeUnit.MINUTES.toMillis(s.get("minutes").getAsLong());
            // add throws when a seeded status is not a key of "bookingStatuses", and the booking
            // is then not stored.
            JsonObject b = add(s.get("parkingId").getAsString(), s.get("vehicleId").getAsString(), start, end, s.get("status").getAsString());
            b.addProperty("estimatedBill", s.get("estimatedBill").getAsFloat());
            // Replaces the creation time that add set, putting it one day before the seeded start.
            b.addProperty("createdDate", start - TimeUnit.DAYS.toMillis(1));
            // A seeded slot number marks the booking as checked in at its start; unless it is
            // still PARKED, it also counts as checked out at its end.
            if (s.has("slotNo")) {
                JsonObject dto = b.getAsJsonObject("checkInCheckOutDto");
                dto.add("slotNo", s.get("slotNo"));
                dto.addProperty("checkInTime", start);
                b.addProperty("isCheckedIn", true);
                if (!"PARKED".equals(s.get("status").getAsString())) {
                    dto.addProperty("checkOutTime", end);
                    b.addProperty("isCheckedOut", true);
                }
            }
        }
    }

    /** Stores a booking of the user's vehicle for a window, as the user's own, and returns it. */
    JsonObject add(String parkingId, String vehicleId, long start, long end, String status) {
        String id = "b-" + nextId++;
        // The cancel link is this self link plus "/cancel", which is the path of the PATCH cancel
        // route in register.
        String self = server.baseUrl() + "booking-service/api/v1/users/" + server.user.get("userId").getAsString() + "/bookings/" + id;
        JsonObject links = new JsonObject();
        links.add("self", StandInServer.link(self));
        links.add("cancelBooking", StandInServer.link(self + "/cancel"));
        JsonObject b = new JsonObject();
        b.addProperty("bookingId", id);
        b.add("_links", links);
        b.addProperty("parkingId", parkingId);
        b.addProperty("startTime", start);
        b.addProperty("endTime", end);
        // A deep copy, so later changes to the stored vehicle do not alter the vehicle shown on
        // the booking.
        b.add("vehicle", server.vehicleRoutes.find(vehicleId).deepCopy());
        b.addProperty("isCheckedIn", false);
        b.addProperty("isCheckedOut", false);
        JsonObject dto = new JsonObject();
        // Explicit JSON nulls keep the three fields present in the output before any check-in.
        dto.add("checkInTime", null);
        dto.add("checkOutTime", null);
        dto.add("slotNo", null);
        b.add("checkInCheckOutDto", dto);
        b.addProperty("createdDate", System.currentTimeMillis());
        b.addProperty("estimatedBill", 0f);
        // setStatus runs before the booking is stored: for an unknown status it throws, the list
        // stays as it was, and only nextId has advanced.
        setStatus(b, status);
        bookings.add(b);
        return b;
    }

    static String status(JsonObject b) {
        return b.getAsJsonObject("bookingStatus").get("name").getAsString();
    }

    private void setStatus(JsonObject b, String name) {
        // How each status is shown (its label and colour) comes with the server's data.
        JsonObject shown = server.seed.getAsJsonObject("bookingStatuses").getAsJsonObject(name);
        if (shown == null) throw new IllegalArgumentException("Unknown status " + name);
        JsonObject s = shown.deepCopy();
        s.addProperty("name", name);
        b.add("bookingStatus", s);
        // Every status change stamps this time, and the LAST_MODIFIED_DATE.DESC sort of the list
        // route orders by it.
        b.addProperty("lastModifiedDate", System.currentTimeMillis());
    }

    private static String vehicleTypeUid(JsonObject b) {
        return b.getAsJsonObject("vehicle").getAsJsonObject("vehicleType").get("uid").getAsString();
    }

    /** Slots of the vehicle type at the parking taken by parked bookings. */
    int parked(String parkingId, String vehicleTypeUid) {
        int n = 0;
        for (JsonObject b : bookings) {
            // Counts PARKED bookings only; confirmed bookings that have not checked in take no
            // slot here.
            if (b.get("parkingId").getAsString().equals(parkingId) && vehicleTypeUid.equals(vehicleTypeUid(b))
                    && "PARKED".equals(status(b))) n++;
        }
        return n;
    }

    /** Bookings of the vehicle type at the parking in the status, in each hour of the weekday their windows cover. */
    int[] hourly(String parkingId, String vehicleTypeUid, String day, String status) {
        // Index 0 to 23 is the hour of the day in the system's default time zone.
        int[] n = new int[24];
        for (JsonObject b : bookings) {
            if (!b.get("parkingId").getAsString().equals(parkingId) || !vehicleTypeUid.equals(vehicleTypeUid(b)) || !status.equals(status(b))) continue;
            // The start is truncated to its hour, and each hour that begins before the end is
            // counted when it falls on the named weekday (a DayOfWeek name such as "MONDAY"). A
            // booking from 09:30 to 11:00 on a Monday adds one to hours 9 and 10; the hours of a
            // window that fall after midnight count only under the next day's name.
            ZonedDateTime t = Instant.ofEpochMilli(b.get("startTime").getAsLong()).atZone(ZoneId.systemDefault()).truncatedTo(ChronoUnit.HOURS);
            for (; t.toInstant().toEpochMilli() < b.get("endTime").getAsLong(); t = t.plusHours(1)) {
                if (t.getDayOfWeek().name().equals(day)) n[t.getHour()]++;
            }
        }
        return n;
    }

    /**
     * The price of a stay at a vehicle type's rates: whole days at the daily price, then, for the
     * hours left (a started hour counts), the base price for the base hours and the hourly price
     * for each further hour.
     */
    static float price(JsonObject rates, long start, long end) {
        // Leftover seconds are dropped. With daily 100, base 20 for 2 base hours and 10 per extra
        // hour, a stay of 26h30m is 1590 minutes: 1 day, 150 minutes left, rounded up to 3 hours,
        // so 100 + 20 + 1*10 = 130. A stay under one minute costs 0, and a daily price of 0 or
        // less leaves every hour in the hourly part.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(end - start);
        float daily = rates.get("dailyPrice").getAsFloat();
        long days = daily > 0 ? minutes / TimeUnit.DAYS.toMinutes(1) : 0;
        long hours = (minutes - TimeUnit.DAYS.toMinutes(days) + 59) / 60;
        float price = days * daily;
        if (hours > 0) {
            price += rates.get("basePrice").getAsFloat()
                    + Math.max(0, hours - rates.get("baseHours").getAsInt()) * rates.get("additionalHourPrice").getAsFloat();
        }
        return price;
    }

    /** Slots of the vehicle type at the parking that no active booking holds during [from, to). */
    int bookable(JsonObject parking, String vehicleTypeUid, long from, long to) {
        String parkingId = parking.get("parkingId").getAsString();
        int held = 0;
        for (JsonObject b : bookings) {
            // Half-open overlap: a booking that ends exactly at "from" or starts exactly at "to"
            // holds no slot in the window.
            if (b.get("parkingId").getAsString().equals(parkingId) && vehicleTypeUid.equals(vehicleTypeUid(b))
                    && ACTIVE.contains(status(b))
                    && b.get("startTime").getAsLong() < to && from < b.get("endTime").getAsLong()) held++;
        }
        // Clamped at zero, so more holding bookings than slots still gives 0 rather than a
        // negative count.
        return Math.max(0, server.totalSlots(parking, vehicleTypeUid) - held);
    }

    private JsonObject find(String id) {
        for (JsonObject b : bookings) {
            if (b.get("bookingId").getAsString().equals(id)) return b;
        }
        // null when no booking has the id; every caller turns that into a 404.
        return null;
    }

    /** The booking as the app reads it, with its parking. */
    private JsonObject json(JsonObject b) {
        // The parking is added to a copy, so the stored booking never holds a "parking" field.
        JsonObject out = b.deepCopy();
        out.add("parking", server.parkingInfo(server.parking(b.get("parkingId").getAsString())));
        return out;
    }

    /** The slot's state after a check-in or check-out, as ParkingSlotDetails. */
    private static JsonObject slotDetails(JsonObject b) {
        JsonObject dto = b.getAsJsonObject("checkInCheckOutDto");
        JsonObject r = new JsonObject();
        r.add("parkingId", b.get("parkingId"));
        r.add("bookingId", b.get("bookingId"));
        r.add("slotNo", dto.get("slotNo"));
        r.add("checkInTime", dto.get("checkInTime"));
        r.add("checkOutTime", dto.get("checkOutTime"));
        return r;
    }

    private Object create(JsonObject body) {
        JsonObject config = server.seed.getAsJsonObject("bookingConfig");
        // The checks run in order (parking, vehicle, times, limits, free slots) and the first that
        // fails gives the 400 reply.
        String parkingId = body.has("parking") ? StandInServer.string(body.getAsJsonObject("parking"), "parkingId") : null;
        JsonObject parking = parkingId != null ? server.parking(parkingId) : null;
        if (parking == null || !parking.get("isBookingFacility").getAsBoolean()) return StandInServer.error(400, "The parking takes no bookings");
        String vehicleId = body.has("vehicle") ? StandInServer.string(body.getAsJsonObject("vehicle"), "vehicleId") : null;
        JsonObject vehicle = vehicleId != null ? server.vehicleRoutes.find(vehicleId) : null;
        if (vehicle == null) return StandInServer.error(400, "Unknown vehicle");
        // A missing start or end counts as 0, which the next check then refuses.
        long start = body.has("startTime") ? body.get("startTime").getAsLong() : 0;
        long end = body.has("endTime") ? body.get("endTime").getAsLong() : 0;
        long now = System.currentTimeMillis();
        // The start may lie up to one minute before now, and the end must come after the start.
        if (start < now - TimeUnit.MINUTES.toMillis(1) || end <= start) return StandInServer.error(400, "Invalid time slot");
        // Limits from the seeded "bookingConfig": with a 30-minute minimum, a 20-minute window is
        // refused; the start also may lie no more than advancedBookingInDays ahead.
        if (end - start < TimeUnit.MINUTES.toMillis(config.get("minimumBookingDurationInMins").getAsLong())
                || end - start > TimeUnit.HOURS.toMillis(config.get("maximumBookingDurationInHrs").getAsLong())
                || start > now + TimeUnit.DAYS.toMillis(config.get("advancedBookingInDays").getAsLong())) {
            return StandInServer.error(400, "The time slot is outside the booking limits");
        }
        String type = vehicle.getAsJsonObject("vehicleType").get("uid").getAsString();
        if (bookable(parking, type, start, end) <= 0) return StandInServer.error(400, "No slots are free for this time");
        // A new booking is CONFIRMED at once and holds a slot for its whole window; its bill is
        // price at the vehicle type's rates.
        JsonObject b = add(parkingId, vehicleId, start, end, "CONFIRMED");
        b.addProperty("estimatedBill", price(StandInServer.rates(parking, type), start, end));
        return json(b);
    }

    void register() {
        // Group 1 of this path is a user id that no route here reads: every stored booking is
        // listed and found, whatever user the path names. Group 2 is the booking id.
        String base = "/booking-service/api/v1/users/([^/]+)/bookings";
        server.route("GET", base, c -> {
            // "status" is a comma-separated list of status names; without it, every booking is
            // listed.
            List<String> statuses = c.query.containsKey("status") ? Arrays.asList(c.query.get("status").split(",")) : null;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject b : bookings) {
                if (statuses == null || statuses.contains(status(b))) found.add(b);
            }
            // Only the exact value LAST_MODIFIED_DATE.DESC sorts newest change first; any other
            // value, or none, sorts by start time, earliest first.
            if ("LAST_MODIFIED_DATE.DESC".equals(c.query.get("sortBy"))) {
                found.sort(Comparator.comparingLong((JsonObject b) -> b.get("lastModifiedDate").getAsLong()).reversed());
            } else {
                found.sort(Comparator.comparingLong(b -> b.get("startTime").getAsLong()));
            }
            int size = c.query.containsKey("size") ? Integer.parseInt(c.query.get("size")) : found.size();
            // Pages are counted from 0: size=10 and page=2 give entries 20 to 29, and a page past
            // the end comes back empty. Without "size", a single page holds every match.
            int from = c.query.containsKey("page") ? Integer.parseInt(c.query.get("page")) * size : 0;
            JsonArray results = new JsonArray();
            for (int i = from; i < Math.min(found.size(), from + size); i++) results.add(json(found.get(i)));
            // As a HAL list, a page with no entries has no "_embedded".
            JsonObject r = new JsonObject();
            if (results.size() > 0) {
                JsonObject embedded = new JsonObject();
                embedded.add("results", results);
                r.add("_embedded", embedded);
            }
            return r;
        });
        server.route("POST", base, c -> create(c.json()));
        server.route("GET", base + "/([^/]+)", c -> {
            JsonObject b = find(c.param(2));
            return b == null ? StandInServer.error(404, "No such booking") : json(b);
        });
        // Only AWAITING_CONFIRMATION and CONFIRMED bookings can be cancelled; the booking stays
        // stored, so the list and find routes still return it.
        server.route("PATCH", base + "/([^/]+)/cancel", c -> {
            JsonObject b = find(c.param(2));
            if (b == null) return StandInServer.error(404, "No such booking");
            if (!"AWAITING_CONFIRMATION".equals(status(b)) && !"CONFIRMED".equals(status(b))) {
                return StandInServer.error(400, "A booking that is " + status(b) + " can't be cancelled");
            }
            setStatus(b, "CANCELLED");
            return null;
        });
        server.route("POST", "/booking-service/api/v1/booking/checkIn", c -> {
            JsonObject body = c.json();
            JsonObject b = find(StandInServer.string(body, "bookingId"));
            if (b == null) return StandInServer.error(404, "No such booking");
            if (!"AWAITING_CONFIRMATION".equals(status(b)) && !"CONFIRMED".equals(status(b))) {
                return StandInServer.error(400, "A booking that is " + status(b) + " can't be checked in");
            }
            // The parking id sent with the check-in must be the booking's own parking.
            if (!b.get("parkingId").getAsString().equals(StandInServer.string(body, "parkingId"))) {
                return StandInServer.error(400, "The code belongs to another parking");
            }
            String slot = StandInServer.string(body, "slotNo");
            JsonObject dto = b.getAsJsonObject("checkInCheckOutDto");
            // A slot number sent by the app is kept; when it is missing or empty, the next
            // generated "S-n" is used.
            dto.addProperty("slotNo", slot != null && !slot.isEmpty() ? slot : "S-" + nextSlot++);
            dto.addProperty("checkInTime", System.currentTimeMillis());
            b.addProperty("isCheckedIn", true);
            // PARKED ends cancel and repeated check-in, and makes the booking count in parked.
            setStatus(b, "PARKED");
            return slotDetails(b);
        });
        server.route("PATCH", "/booking-service/api/v1/booking/checkOut", c -> {
            JsonObject b = find(StandInServer.string(c.json(), "bookingId"));
            if (b == null) return StandInServer.error(404, "No such booking");
            // Only a PARKED booking can check out; it becomes COMPLETED, so it no longer holds a
            // slot in bookable.
            if (!"PARKED".equals(status(b))) return StandInServer.error(400, "The booking is not checked in");
            b.getAsJsonObject("checkInCheckOutDto").addProperty("checkOutTime", System.currentTimeMillis());
            b.addProperty("isCheckedOut", true);
            setStatus(b, "COMPLETED");
            return slotDetails(b);
        });
        // Bookable slots of each kind for parkings and a window.
        server.route("GET", "/booking-service/api/v1/bookingAvaialbleCount", c -> {
            String ids = c.query.get("parkingIds");
            // Only the first id of the comma-separated "parkingIds" is looked up, while the reply
            // repeats the whole list unchanged.
            JsonObject parking = ids != null ? server.parking(ids.split(",")[0]) : null;
            if (parking == null) return StandInServer.error(404, "No such parking");
            long from = Long.parseLong(c.query.get("fromTime"));
            long to = Long.parseLong(c.query.get("toTime"));
            if (to <= from) return StandInServer.error(400, "Invalid time slot");
            JsonObject r = new JsonObject();
            r.addProperty("parkingIds", ids);
            // The count for StandInServer.BIKE goes under the 2w key and the count for
            // StandInServer.CAR under the 4w key, both for the window [fromTime, toTime).
            r.addProperty("bookingAvailabilityCount2w", bookable(parking, StandInServer.BIKE, from, to));
            r.addProperty("bookingAvailabilityCount4w", bookable(parking, StandInServer.CAR, from, to));
            return r;
        });
        // Free slots of one vehicle type now: the parking's slotAvailability link + the type's uid.
        server.route("GET", "/parking-service/api/v1/parkings/([^/]+)/slotAvailability/([^/]+)", c -> {
            JsonObject parking = server.parking(c.param(1));
            if (parking == null) return StandInServer.error(404, "No such parking");
            JsonObject r = new JsonObject();
            // The number comes from the server's availableSlots, not from the bookings counted
            // here.
            r.addProperty("availableSlots", server.availableSlots(parking, c.param(2)));
            return r;
        });
    }
}
