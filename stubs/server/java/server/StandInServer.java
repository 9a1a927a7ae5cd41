/*
 * Stand-in for the app's back end and its sign-in service, which can't be had here.
 * A small HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver and Gson) that answers the
 * app's calls with real work on in-memory state seeded from server-data.json beside it. The sign-in
 * part is a plain stand-in: it issues tokens for the session it is handed and refreshes them.
 * Written for this app from its calls; used by the tests and the README's launch example.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    /** A handler's answer: an HTTP status and a body turned into JSON (null for none). */
    public static final class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /** One request as the handlers see it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final JsonElement body;
        final Matcher match;

        Call(String method, String path, Map<String, String> query, Map<String, String> headers, JsonElement body, Matcher match) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.match = match;
        }

        String param(int group) {
            return match.group(group);
        }

        JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String regex, boolean open, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.open = open;
            this.handler = handler;
        }
    }

    /** The catalog's vehicle type uids that the app keys on. */
    static final String CAR = "1";
    static final String BIKE = "2";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    /** The data the server was seeded with, as server-data.json gives it: tests read their figures here. */
    public final JsonObject seed;

    // Sign-in state.
    private final Set<String> accessTokens = new HashSet<>();
    private final Set<String> refreshTokens = new HashSet<>();
    private boolean refusingRefresh;
    private final Set<String> failing = new HashSet<>();

    // Back-end state.
    final JsonObject user;
    final List<JsonObject> parkings = new ArrayList<>();
    final VehicleRoutes vehicleRoutes;
    final BookingRoutes bookingRoutes;
    /** A parking's images, facilities, services, ratings, reports and utilisation. */
    public final DetailsRoutes details;
    final OvernightRoutes overnightRoutes;
    /** Every request the server took, as "METHOD /path?query", for tests to read. */
    public final List<String> log = new CopyOnWriteArrayList<>();
    /** Error reports the app posted to the error logger. */
    public final List<JsonObject> loggedErrors = new CopyOnWriteArrayList<>();
    /** The parking searches the app posted, their bodies in order. */
    public final List<JsonObject> searches = new CopyOnWriteArrayList<>();

    public StandInServer() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/server-data.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        user = seed.getAsJsonObject("user").deepCopy();
        for (JsonElement p : seed.getAsJsonArray("parkings")) parkings.add(p.getAsJsonObject().deepCopy());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        registerStartUp();
        registerParkings();
        vehicleRoutes = new VehicleRoutes(this);
        vehicleRoutes.register();
        new SosRoutes(this).register();
        new HomeRoutes(this).register();
        new GeofenceRoutes(this).register();
        bookingRoutes = new BookingRoutes(this);
        bookingRoutes.register();
        details = new DetailsRoutes(this).register();
        overnightRoutes = new OvernightRoutes(this);
        overnightRoutes.register();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer();
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL the app's server setting takes, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The URL a sign-in portal hands the app to exchange its session for tokens. */
    public String ssoUrl() {
        return baseUrl() + "sso/api/v1/session/token";
    }

    /** The next request to the path fails with 503, as when the service is briefly down. */
    public void failOnce(String path) {
        failing.add(path);
    }

    /** Every issued access token stops working, as when they expire. */
    public void expireAccessTokens() {
        accessTokens.clear();
    }

    /** Token refreshes are refused from now on, as when the refresh token has expired. */
    public void refuseRefresh() {
        refusingRefresh = true;
    }

    public JsonObject user() {
        return user;
    }

    /** The user's vehicles as stored now. */
    public List<JsonObject> vehicles() {
        return vehicleRoutes.vehicles;
    }

    /** The user's bookings as stored now. */
    public List<JsonObject> bookings() {
        return bookingRoutes.bookings;
    }

    /** Stores a booking of one of the user's vehicles, as another booking made earlier would be. */
    public JsonObject addBooking(String parkingId, String vehicleId, long start, long end, String status) {
        return bookingRoutes.add(parkingId, vehicleId, start, end, status);
    }

    /** The user's overnight parking requests. */
    public OvernightRoutes overnight() {
        return overnightRoutes;
    }

    void route(String method, String regex, Handler handler) {
        routes.add(new Route(method, regex, false, handler));
    }

    void openRoute(String method, String regex, Handler handler) {
        routes.add(new Route(method, regex, true, handler));
    }

    static Reply reply(int status, Object body) {
        return new Reply(status, body);
    }

    static Reply error(int status, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("type", status == 404 ? "NOT_FOUND" : "BAD_REQUEST");
        e.addProperty("message", message);
        return new Reply(status, e);
    }

    // ---- sign-in and start-up -------------------------------------------------------------

    private JsonObject issueTokens() {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.add(access);
        refreshTokens.add(refresh);
        JsonObject t = new JsonObject();
        t.addProperty("access_token", access);
        // The stated lifetimes are not enforced here: an access token stays valid until
        // expireAccessTokens clears them all, and a refresh token stays valid until it is used or
        // refuseRefresh is called. An OAuth 2 server, by contrast, treats expires_in as the access
        // token's lifetime in seconds.
        t.addProperty("expires_in", 300);
        t.addProperty("refresh_expires_in", 1800);
        t.addProperty("refresh_token", refresh);
        t.addProperty("token_type", "bearer");
        t.addProperty("not-before-policy", 0);
        t.addProperty("session_state", UUID.randomUUID().toString());
        t.addProperty("scope", "profile email");
        return t;
    }

    JsonObject userInfo() {
        JsonObject info = new JsonObject();
        info.addProperty("userId", user.get("userId").getAsString());
        info.addProperty("firstTimeUser", user.get("firstTimeUser").getAsBoolean());
        info.addProperty("eulaAccepted", user.get("eulaAccepted").getAsBoolean());
        info.addProperty("eulaVersion", user.get("eulaVersion").getAsString());
        info.add("roles", user.get("roles"));
        info.addProperty("emailId", user.get("email").getAsString());
        return info;
    }

    private void registerStartUp() {
        // The portal's session is exchanged for tokens: any non-empty session id is a session.
        openRoute("POST", "/sso/api/v1/session/token", c -> {
            String session = c.headers.get("sessionid");
            JsonObject r = new JsonObject();
            boolean ok = session != null && !session.isEmpty();
            r.addProperty("IsSuccess", ok);
            r.addProperty("Message", ok ? "OK" : "Failed");
            r.addProperty("ErrorMessage", ok ? null : "No session");
            JsonArray data = new JsonArray();
            if (ok) data.add(issueTokens());
            r.add("ResponseData", data);
            return ok ? r : reply(401, r);
        });
        openRoute("POST", "/aaaservice/api/v1/realms/[^/]+/getEmpToken", c -> {
            String refresh = string(c.json(), "refreshToken");
            // A refused refresh is a 400, as OAuth 2 token endpoints answer an invalid grant.
            if (refusingRefresh || refresh == null || !refreshTokens.remove(refresh)) {
                return error(400, "Refresh token expired");
            }
            return issueTokens();
        });
        route("GET", "/user-service/api/v1/users/me/status", c -> userInfo());
        route("POST", "/user-service/api/v1/users/me/eula", c -> {
            JsonObject b = c.json();
            if (b.has("eulaAccepted")) user.addProperty("eulaAccepted", b.get("eulaAccepted").getAsBoolean());
            if (b.has("firstTimeUser")) user.addProperty("firstTimeUser", b.get("firstTimeUser").getAsBoolean());
            if (b.has("eulaVersion") && !b.get("eulaVersion").isJsonNull()) user.addProperty("eulaVersion", b.get("eulaVersion").getAsString());
            return userInfo();
        });
        route("GET", "/user-service/api/v1/eula", c -> seed.get("eula"));
        route("GET", "/user-service/api/v1/users/([^/]+)", c -> {
            if (!c.param(1).equals(user.get("userId").getAsString())) return error(404, "No such user");
            JsonObject profile = new JsonObject();
            profile.add("userId", user.get("userId"));
            JsonObject role = new JsonObject();
            role.addProperty("name", user.getAsJsonArray("roles").get(0).getAsString());
            profile.add("role", role);
            profile.add("active", user.get("active"));
            profile.add("org", user.get("org"));
            profile.add("corpEmpId", user.get("corpEmpId"));
            profile.add("corpEmailId", user.get("email"));
            JsonObject links = new JsonObject();
            links.add("self", link(baseUrl() + "user-service/api/v1/users/" + c.param(1)));
            profile.add("_links", links);
            return profile;
        });
        route("GET", "/config-service/api/v1/environment", c -> environment());
        route("GET", "/config-service/api/v1/booking", c -> seed.get("bookingConfig"));
        route("GET", "/config-service/api/v1/catalog", c -> seed.get("catalog"));
        // The app posts its errors here.
        route("POST", "/notification-service/api/v1/error-logger", c -> {
            loggedErrors.add(c.json());
            return new JsonObject();
        });
    }

    /** The URL templates the app keeps under their own names. */
    JsonObject environment() {
        String b = baseUrl();
        String users = b + "user-service/api/v1/users/{userId}";
        String parking = b + "parking-service/api/v1/";
        JsonObject env = new JsonObject();
        env.addProperty("parkingLocations", parking + "parkingLocations");
        env.addProperty("vehicle", users + "/vehicles");
        env.addProperty("myBookings", b + "booking-service/api/v1/users/{userId}/bookings");
        env.addProperty("user", users);
        env.addProperty("defaultParking", users + "/defaultParking");
        env.addProperty("geofenceNotificationSettings", b + "user-service/api/v1/users/me/geofenceNotificationSettings");
        env.addProperty("sosDetailsList", parking + "sosDetails");
        env.addProperty("listOfCities", parking + "cities");
        // The overnight screens use this URL as it is, so it names no user: the token tells the user.
        env.addProperty("overnightParkingRequest", b + "booking-service/api/v1/overnightParkingRequests");
        env.addProperty("deviceCoupledParking", parking + "deviceCoupledParkings");
        env.addProperty("parkingProfileImage", parking + "parkings/{parkingId}/profileImage");
        env.addProperty("utilizationTrend", parking + "parkings/{parkingId}/utilizationTrend");
        return env;
    }

    // ---- parkings -------------------------------------------------------------------------

    JsonObject parking(String id) {
        for (JsonObject p : parkings) {
            if (p.get("parkingId").getAsString().equals(id)) return p;
        }
        return null;
    }

    static double lat(JsonObject p) {
        return p.getAsJsonObject("location").get("lat").getAsDouble();
    }

    static double lng(JsonObject p) {
        return p.getAsJsonObject("location").get("lng").getAsDouble();
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A string field of a request body, or null when it is absent or null. */
    static String string(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject link(String href) {
        JsonObject l = new JsonObject();
        l.addProperty("href", href);
        return l;
    }

    String parkingUrl(String id) {
        return baseUrl() + "parking-service/api/v1/parkings/" + id;
    }

    JsonObject parkingLinks(String id) {
        String p = parkingUrl(id);
        JsonObject links = new JsonObject();
        links.add("self", link(p));
        links.add("quickInfo", link(p + "/quickInfo"));
        links.add("parkingImages", link(p + "/images"));
        links.add("facilities", link(p + "/facilities"));
        links.add("services", link(p + "/services"));
        links.add("parkingReview", link(p + "/review"));
        links.add("reportIssue", link(p + "/report"));
        links.add("slotAvailability", link(p + "/slotAvailability/"));
        links.add("operatingHours", link(p + "/operatingHours"));
        links.add("profileImage", link(p + "/profileImage"));
        links.add("utilisation", link(p + "/utilizationTrend"));
        JsonObject operator = link(p + "/profileImage");
        operator.add("name", parking(id).get("operator"));
        links.add("operator", operator);
        return links;
    }

    /** Slots of a vehicle type taken now by bookings that are parked. */
    int takenSlots(String parkingId, String vehicleTypeUid) {
        return bookingRoutes.parked(parkingId, vehicleTypeUid);
    }

    int totalSlots(JsonObject p, String vehicleTypeUid) {
        JsonObject slots = p.getAsJsonObject("slots");
        return slots.has(vehicleTypeUid) ? slots.get(vehicleTypeUid).getAsInt() : 0;
    }

    int availableSlots(JsonObject p, String vehicleTypeUid) {
        return Math.max(0, totalSlots(p, vehicleTypeUid) - takenSlots(p.get("parkingId").getAsString(), vehicleTypeUid));
    }

    JsonObject vehicleType(String uid) {
        for (JsonElement t : seed.getAsJsonObject("catalog").getAsJsonObject("vehicleTypes").getAsJsonArray("results")) {
            if (t.getAsJsonObject().get("uid").getAsString().equals(uid)) return t.getAsJsonObject();
        }
        return null;
    }

    /** The parking as the app's ParkingInfo reads it. */
    JsonObject parkingInfo(JsonObject p) {
        String id = p.get("parkingId").getAsString();
        JsonObject info = new JsonObject();
        for (String key : new String[]{"parkingId", "name", "address", "description", "isDeviceCoupled", "isVerified", "isBookingFacility",
                "isFav", "isGatewayOutOfSync"}) {
            info.add(key, p.get(key));
        }
        info.add("location", p.get("location"));
        info.addProperty("rating", DetailsRoutes.averageRating(p));
        info.addProperty("totalRatings", DetailsRoutes.ratings(p).size());
        String open = p.getAsJsonObject("hours").get("open").getAsString();
        String close = p.getAsJsonObject("hours").get("close").getAsString();
        info.addProperty("isOpenNow", openNow(p));
        info.addProperty("isDefaultParking", id.equals(user.has("defaultParkingId") ? user.get("defaultParkingId").getAsString() : null));
        info.addProperty("pavCount2w", availableSlots(p, BIKE));
        info.addProperty("pavCount4w", availableSlots(p, CAR));
        info.addProperty("bookingAvailabilityCount2w", availableSlots(p, BIKE));
        info.addProperty("bookingAvailabilityCount4w", availableSlots(p, CAR));
        info.add("status", status(p));
        JsonArray types = new JsonArray();
        for (String uid : p.getAsJsonObject("slots").keySet()) {
            JsonObject t = new JsonObject();
            t.add("vehicleType", vehicleType(uid));
            t.addProperty("totalSlots", totalSlots(p, uid));
            t.addProperty("availableSlots", availableSlots(p, uid));
            t.addProperty("paid", rates(p, uid).get("basePrice").getAsDouble() > 0);
            t.add("priceInfo", rates(p, uid));
            types.add(t);
        }
        info.add("vehicleTypeInfo", types);
        info.addProperty("serverDate", System.currentTimeMillis());
        info.add("_links", parkingLinks(id));
        JsonObject hours = new JsonObject();
        for (String day : new String[]{"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"}) {
            JsonArray slots = new JsonArray();
            JsonObject h = new JsonObject();
            h.addProperty("startTime", open);
            h.addProperty("endTime", close);
            slots.add(h);
            hours.add(day, slots);
        }
        info.add("operatingHoursInfo", hours);
        return info;
    }

    /** The parking's rates for a vehicle type it takes, as the app's ParkingPrice reads them. */
    static JsonObject rates(JsonObject p, String vehicleTypeUid) {
        return p.getAsJsonObject("rates").getAsJsonObject(vehicleTypeUid);
    }

    /** Whether the parking is within its opening hours now. */
    static boolean openNow(JsonObject p) {
        String now = new java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
        JsonObject hours = p.getAsJsonObject("hours");
        return now.compareTo(hours.get("open").getAsString()) >= 0 && now.compareTo(hours.get("close").getAsString()) < 0;
    }

    /** The parking's status as the search and the quick info give it: open or closed by its hours. */
    static JsonObject status(JsonObject p) {
        boolean open = openNow(p);
        JsonObject status = new JsonObject();
        status.addProperty("name", open ? "OPEN" : "CLOSED");
        status.addProperty("displayName", open ? "Open" : "Closed");
        return status;
    }

    /** The search's answer entry for one parking (ParkingFacility). */
    JsonObject searchEntry(JsonObject p, String vehicleTypeUid) {
        String id = p.get("parkingId").getAsString();
        JsonObject e = new JsonObject();
        e.add("_links", parkingLinks(id));
        e.addProperty("id", id);
        e.add("name", p.get("name"));
        if (p.get("isDeviceCoupled").getAsBoolean()) {
            e.addProperty("availableSlots", vehicleTypeUid != null ? availableSlots(p, vehicleTypeUid)
                    : availableSlots(p, CAR) + availableSlots(p, BIKE));
        } else {
            e.add("availableSlots", null);
        }
        e.add("location", p.get("location"));
        boolean paid = false;
        for (String uid : p.getAsJsonObject("rates").keySet()) paid |= rates(p, uid).get("basePrice").getAsDouble() > 0;
        e.addProperty("parkingType", paid ? "PAID" : "FREE");
        e.addProperty("markerColor", p.get("isDeviceCoupled").getAsBoolean() ? "GREEN" : "GREY");
        e.add("status", status(p));
        e.add("isGatewayOutOfSync", p.get("isGatewayOutOfSync"));
        e.add("isBookingFacility", p.get("isBookingFacility"));
        return e;
    }

    String vehicleTypeUidByName(String name) {
        if (name == null) return null;
        for (JsonElement t : seed.getAsJsonObject("catalog").getAsJsonObject("vehicleTypes").getAsJsonArray("results")) {
            JsonObject o = t.getAsJsonObject();
            if (o.get("name").getAsString().equalsIgnoreCase(name) || o.get("uid").getAsString().equals(name)) return o.get("uid").getAsString();
        }
        return null;
    }

    private void registerParkings() {
        // Parkings within the radius (km) of the location that take the vehicle type and match
        // the offering types and every feature set to true.
        route("POST", "/parking-service/api/v1/parkingLocations", c -> {
            JsonObject q = c.json();
            searches.add(q);
            JsonObject loc = q.getAsJsonObject("location");
            double lat = loc.get("lat").getAsDouble();
            double lng = loc.get("lng").getAsDouble();
            double radiusKm = q.has("radius") && !q.get("radius").isJsonNull() ? q.get("radius").getAsDouble() : 2;
            String type = q.has("selectedVehicleType") && !q.get("selectedVehicleType").isJsonNull()
                    ? vehicleTypeUidByName(q.get("selectedVehicleType").getAsString()) : null;
            Set<String> offerings = new HashSet<>();
            if (q.has("parkingOfferingTypes") && q.get("parkingOfferingTypes").isJsonArray()) {
                for (JsonElement o : q.getAsJsonArray("parkingOfferingTypes")) offerings.add(o.getAsString());
            }
            JsonArray found = new JsonArray();
            for (JsonObject p : parkings) {
                if (distance(lat, lng, lat(p), lng(p)) > radiusKm * 1000) continue;
                if (type != null && totalSlots(p, type) == 0) continue;
                if (!offerings.isEmpty() && !offerings.contains(p.get("offering").getAsString())) continue;
                boolean featuresMet = true;
                for (Map.Entry<String, JsonElement> f : q.entrySet()) {
                    if (f.getValue().isJsonPrimitive() && f.getValue().getAsJsonPrimitive().isBoolean()
                            && f.getValue().getAsBoolean() && !f.getKey().equals("isEy")
                            && !contains(p.getAsJsonArray("features"), f.getKey())) {
                        featuresMet = false;
                    }
                }
                if (featuresMet) found.add(searchEntry(p, type));
            }
            JsonObject r = new JsonObject();
            r.add("parkingLocations", found);
            r.addProperty("totalParkingCount", found.size());
            return r;
        });
        route("GET", "/parking-service/api/v1/parkings/([^/]+)(/quickInfo)?", c -> {
            JsonObject p = parking(c.param(1));
            return p == null ? error(404, "No such parking") : parkingInfo(p);
        });
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }

    // ---- HTTP plumbing --------------------------------------------------------------------

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private boolean authorised(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null) return false;
        String token = auth.regionMatches(true, 0, "bearer ", 0, 7) ? auth.substring(7) : auth;
        return accessTokens.contains(token);
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        Reply reply;
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        log.add(method + " " + path + (rawQuery != null ? "?" + rawQuery : ""));
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            JsonElement body = raw.length == 0 ? null : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(java.util.Locale.ROOT), h.getValue().get(0));
            }
            reply = failing.remove(path) ? error(503, "Service unavailable") : null;
            for (int i = 0; reply == null && i < routes.size(); i++) {
                Route r = routes.get(i);
                Matcher m = r.pattern.matcher(path);
                if (!r.method.equals(method) || !m.matches()) continue;
                if (!r.open && !authorised(ex)) {
                    reply = error(401, "Unauthorised");
                } else {
                    Object out = r.handler.handle(new Call(method, path, parseQuery(rawQuery), headers, body, m));
                    reply = out instanceof Reply ? (Reply) out : reply(200, out);
                }
            }
            if (reply == null) reply = error(404, "No route for " + method + " " + path);
        } catch (Exception e) {
            reply = error(400, String.valueOf(e.getMessage()));
        }
        byte[] out = reply.body == null ? new byte[0] : reply.body instanceof byte[] ? (byte[]) reply.body
                : (reply.body instanceof String ? (String) reply.body : GSON.toJson(reply.body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.body instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
