/*
 * Part of the stand-in back end (see StandInServer): the user's vehicles. Written for this app from
 * its calls.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

final class VehicleRoutes {
    /** The app lets a user keep two vehicles. */
    static final int MAX_VEHICLES = 2;
    private static final Pattern NUMBER = Pattern.compile("^[A-Z]{2}[0-9]{1,2}[A-Z]{1,3}[0-9]{2,6}$");

    private final StandInServer server;
    final List<JsonObject> vehicles = new ArrayList<>();
    private int nextId = 1;

    VehicleRoutes(StandInServer server) {
        this.server = server;
        for (JsonElement v : server.seed.getAsJsonArray("vehicles")) {
            JsonObject seed = v.getAsJsonObject();
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("vehicleId", "v-" + nextId++);
            vehicle.add("vehicleNumber", seed.get("vehicleNumber"));
            vehicle.add("makeModel", seed.get("makeModel"));
            vehicle.addProperty("isDefault", seed.get("isDefault").getAsBoolean());
            vehicle.add("vehicleType", server.vehicleType(seed.get("type").getAsString()));
            vehicle.add("vehicleSubType", subType(seed.get("subType").getAsString()));
            vehicles.add(vehicle);
        }
    }

    JsonObject subType(String uid) {
        for (JsonElement t : server.seed.getAsJsonObject("catalog").getAsJsonObject("vehicleTypes").getAsJsonArray("results")) {
            for (JsonElement s : t.getAsJsonObject().getAsJsonArray("subTypes")) {
                if (s.getAsJsonObject().get("uid").getAsString().equals(uid)) return s.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject find(String id) {
        for (JsonObject v : vehicles) {
            if (v.get("vehicleId").getAsString().equals(id)) return v;
        }
        return null;
    }

    private JsonObject list() {
        JsonArray all = new JsonArray();
        for (JsonObject v : vehicles) all.add(v);
        JsonObject data = new JsonObject();
        data.add("vehicles", all);
        JsonObject r = new JsonObject();
        r.add("data", data);
        return r;
    }

    private static String uidOf(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonObject() && e.getAsJsonObject().has("uid") ? e.getAsJsonObject().get("uid").getAsString() : null;
    }

    /** Checks the body's type and subtype against the catalog and copies its fields. */
    private Object write(JsonObject vehicle, JsonObject body) {
        JsonObject type = server.vehicleType(uidOf(body, "vehicleType"));
        JsonObject subType = subType(uidOf(body, "vehicleSubType"));
        if (type == null || subType == null) return StandInServer.error(400, "Unknown vehicle type");
        vehicle.add("vehicleType", type);
        vehicle.add("vehicleSubType", subType);
        vehicle.add("makeModel", body.has("makeModel") ? body.get("makeModel") : subType.get("displayName"));
        if (body.has("rfidTag")) vehicle.add("rfidTag", body.get("rfidTag"));
        return null;
    }

    void register() {
        String base = "/user-service/api/v1/users/([^/]+)/vehicles";
        server.route("GET", base, c -> list());
        server.route("POST", base, c -> {
            JsonObject body = c.json();
            String number = body.has("vehicleNumber") ? body.get("vehicleNumber").getAsString() : "";
            if (!NUMBER.matcher(number).matches()) return StandInServer.error(400, "Invalid vehicle number");
            if (vehicles.size() >= MAX_VEHICLES) return StandInServer.error(400, "At most " + MAX_VEHICLES + " vehicles");
            for (JsonObject v : vehicles) {
                if (v.get("vehicleNumber").getAsString().equals(number)) return StandInServer.error(400, "Vehicle already registered");
            }
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("vehicleId", "v-" + nextId++);
            vehicle.addProperty("vehicleNumber", number);
            vehicle.addProperty("isDefault", vehicles.isEmpty());
            Object refused = write(vehicle, body);
            if (refused != null) return refused;
            vehicles.add(vehicle);
            return list();
        });
        server.route("PATCH", base + "/([^/]+)", c -> {
            JsonObject vehicle = find(c.param(2));
            if (vehicle == null) return StandInServer.error(404, "No such vehicle");
            Object refused = write(vehicle, c.json());
            return refused != null ? refused : list();
        });
        server.route("PATCH", base + "/([^/]+)/default", c -> {
            JsonObject vehicle = find(c.param(2));
            if (vehicle == null) return StandInServer.error(404, "No such vehicle");
            for (JsonObject v : vehicles) v.addProperty("isDefault", v == vehicle);
            return new JsonObject();
        });
        server.route("DELETE", base + "/([^/]+)", c -> {
            JsonObject vehicle = find(c.param(2));
            if (vehicle == null) return StandInServer.error(404, "No such vehicle");
            vehicles.remove(vehicle);
            if (vehicle.get("isDefault").getAsBoolean() && !vehicles.isEmpty()) {
                vehicles.get(0).addProperty("isDefault", true);
            }
            return new JsonObject();
        });
    }
}
