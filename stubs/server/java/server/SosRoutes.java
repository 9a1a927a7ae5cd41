/*
 * Part of the stand-in back end (see StandInServer): the emergency (SOS) contacts by city. Written
 * for this app from its calls.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SosRoutes {
    private final StandInServer server;
    /** The contacts of each city, as seeded. */
    private final JsonObject contacts;

    SosRoutes(StandInServer server) {
        this.server = server;
        contacts = server.seed.getAsJsonObject("sos").deepCopy();
    }

    void register() {
        // The cities there are contacts for.
        server.route("GET", "/parking-service/api/v1/cities", c -> {
            JsonArray cities = new JsonArray();
            for (String city : contacts.keySet()) cities.add(city);
            return cities;
        });
        // The contacts of the city in the body; none for a city it doesn't know.
        server.route("POST", "/parking-service/api/v1/sosDetails", c -> {
            JsonElement city = c.json().get("city");
            JsonArray found = city != null && !city.isJsonNull() && contacts.has(city.getAsString())
                    ? contacts.getAsJsonArray(city.getAsString()) : new JsonArray();
            JsonObject embedded = new JsonObject();
            embedded.add("results", found);
            JsonObject r = new JsonObject();
            r.add("_embedded", embedded);
            return r;
        });
    }
}
