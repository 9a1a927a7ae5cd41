// A plain stand-in for the Google Places SDK's Places entry point, written for this app from its
// calls. The places come from a local JSON file instead of Google's servers.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

/**
 * Entry point of the Places stand-in. The places are read, when a client is made and again at each
 * request, from the file named by the system property "places.data", or else from the class path
 * resource "/places.json": a JSON array of objects with "id", "name", "address", "lat" and "lng".
 */
public final class Places {
    private static String apiKey;
    /** The application Places was initialized in; a new one (a new process, a new test) is not. */
    private static Context application;

    private Places() {
    }

    /** @throws IllegalArgumentException when the API key is null or empty */
    public static synchronized void initialize(Context context, String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty.");
        }
        Places.apiKey = apiKey;
        application = context.getApplicationContext();
    }

    /**
     * @throws IllegalStateException when initialize was not called in this application, or when the
     *                               places file named by "places.data" can't be read
     */
    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null || context.getApplicationContext() != application) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        LocalPlacesClient.readPlaces();
        return new LocalPlacesClient();
    }
}
