// A plain stand-in for the Google Places SDK's PlacesClient, written for this app from its calls.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

/**
 * Looks places up. Made by Places.createClient. Listeners added to its Tasks without an executor
 * run on the main thread.
 */
public interface PlacesClient {

    /** @return the places whose name or address holds the query, ignoring case (at most 5) */
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request);

    /** @return the place with the request's id, or a failed Task with an ApiException */
    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
