// Part of a plain stand-in for the Google Places SDK, written for this app from its calls: the
// PlacesClient made by Places.createClient, answering from local place data.
package com.google.android.libraries.places.api;

import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Answers from the place data as it is at each request (see readPlaces), so a place taken out of
 * the data after it was suggested is no longer found, as when a place closes. The Tasks it returns
 * are already complete; their listeners still run later, on the main thread.
 */
final class LocalPlacesClient implements PlacesClient {
    private static final String TAG = "Places";
    private static final int MAX_PREDICTIONS = 5;

    LocalPlacesClient() {
    }

    /** A blank query finds nothing. */
    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request) {
        String query = request.getQuery() == null ? "" : request.getQuery().trim();
        List<AutocompletePrediction> predictions = new ArrayList<>();
        String lowerQuery = query.toLowerCase(Locale.ROOT);
        for (Place place : readPlaces()) {
            if (query.isEmpty() || predictions.size() == MAX_PREDICTIONS) {
                break;
            }
            if (place.getName().toLowerCase(Locale.ROOT).contains(lowerQuery)
                    || place.getAddress().toLowerCase(Locale.ROOT).contains(lowerQuery)) {
                predictions.add(new AutocompletePrediction(place.getId(), place.getName(),
                        place.getAddress(), query));
            }
        }
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
    }

    /** An unknown id fails with an ApiException. */
    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Place place : readPlaces()) {
            if (place.getId().equals(request.getPlaceId())) {
                List<Place.Field> fields = request.getPlaceFields();
                Place answer = new Place(
                        fields.contains(Place.Field.ID) ? place.getId() : null,
                        fields.contains(Place.Field.NAME) ? place.getName() : null,
                        fields.contains(Place.Field.ADDRESS) ? place.getAddress() : null,
                        fields.contains(Place.Field.LAT_LNG) ? place.getLatLng() : null);
                return Tasks.forResult(FetchPlaceResponse.newInstance(answer));
            }
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR,
                "NOT_FOUND: no place with id " + request.getPlaceId())));
    }

    /**
     * Reads the places from the file named by the system property "places.data", or else from the
     * class path resource "/places.json" (no places when there is none).
     *
     * @throws IllegalStateException when the data can't be read or is not a JSON array of places
     */
    static List<Place> readPlaces() {
        String path = System.getProperty("places.data");
        try (InputStream in = path != null ? new FileInputStream(path)
                : Places.class.getResourceAsStream("/places.json")) {
            if (in == null) {
                Log.w(TAG, "No places data: neither -Dplaces.data nor /places.json on the class path");
                return Collections.emptyList();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int count; (count = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
            }
            JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            List<Place> places = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                places.add(new Place(item.getString("id"), item.getString("name"),
                        item.getString("address"),
                        new LatLng(item.getDouble("lat"), item.getDouble("lng"))));
            }
            return places;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Can't read the places data "
                    + (path != null ? path : "/places.json") + ": " + e.getMessage(), e);
        }
    }
}
