/*
 * Wraps the Google Places client and the local search-item table to supply autocomplete
 * predictions, coordinates for a chosen prediction, and the sectioned suggestion list. Each
 * network call returns a fresh MutableLiveData that the Places Task listeners fill. Database work
 * runs on DatabaseProvider.executor and posts its result. One session token, created with the
 * repository, is shared by every prediction and details request. Failures of either Places call go
 * through reportApiError, which reports Google API errors to a server endpoint before signalling
 * failure.
 */
package com.bosch.innopark.ui.home.autocomplete;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bosch.innopark.data.ErrorEnvelope;
import com.bosch.innopark.data.Result;
import com.bosch.innopark.geo.SerializableLatLng;
import com.bosch.innopark.data.model.address.ParkingLot;
import com.bosch.innopark.network.ApiClient;
import com.bosch.innopark.model.ItemSection;
import com.bosch.innopark.model.SearchItem;
import com.bosch.innopark.persistence.DatabaseProvider;
import com.bosch.innopark.persistence.SearchItemDao;
import com.bosch.innopark.utility.LogUtils;
import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Data repository on top of the Google Places API and the local search history
 */
public class PlaceRepository {

    private final static String TAG = "c : google_api";
    private final SearchItemDao placeDao;
    /**
     * The token lives as long as this repository, so all prediction and detail requests from one
     * PlaceViewModel share it.
     */
    private final AutocompleteSessionToken sessionToken = AutocompleteSessionToken.newInstance(); // Create a new token for the autocomplete session

    public PlaceRepository(Context context) {
        placeDao = DatabaseProvider.getInstance(context).getDatabase().searchItemDao();
    }

    /**
     * Every path ends by setting a failed Result, so observers always get an answer. For an
     * ApiException this happens only after the error report has completed or failed.
     */
    private void reportApiError(MutableLiveData<Result> result, String apiName, Exception e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            LogUtils.error(TAG, apiName + " :: Place not found: " + apiException.getStatusCode());

            //Report Google API key errors to the server
            ErrorEnvelope error = new ErrorEnvelope(apiName, apiException.getMessage(), apiException.getStatusCode());

            // The outcome of the report is only logged; both outcomes complete the caller's result
            // the same way.
            ApiClient.getInstance().getApi().createEntry("notification-service/api/v1/error-logger", error).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        LogUtils.debug(TAG, "Google API Key error for " + apiName + " reported successfully.");
                    } else
                        LogUtils.error(TAG, "Failed to report Google API Key error for " + apiName + ". Response: " + response);

                    result.setValue(new Result(false));
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    LogUtils.error(TAG, "Failed to report Google API Key error for " + apiName + ". Error: " + t.getMessage());

                    result.setValue(new Result(false));
                }
            });
        } else{
            // Exceptions that are not an ApiException fail at once, without a report.
            result.setValue(new Result(false));
        }
    }

    /**
     * Fetches Place API on suggestion item click.
     * This is the approach we use to get latitude and longitude values.
     * @param placeId google place id
     * @return current value containing success status and a {@link SerializableLatLng}
     */
    LiveData<Result> fetchPlaceDetails(PlacesClient placesClient, String placeId) {

        MutableLiveData<Result> result = new MutableLiveData<>();

        // Only these four fields are requested; the name and address go into SerializableLatLng
        // together with the coordinates.
        List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG); // Specify the fields to return.
        // The request carries the session token, which ends the autocomplete session.
        FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, placeFields).setSessionToken(sessionToken).build();

        // Task listeners added without an executor run on the main thread, which is why setValue
        // is used here.
        placesClient.fetchPlace(request).addOnSuccessListener((FetchPlaceResponse response) -> {
            Place place = response.getPlace();

            LogUtils.debug(TAG, "fetchPlaceDetails :: Place found: " + place);

            Result resultData;

            // A place without coordinates counts as a failure, since the caller needs a latitude
            // and longitude.
            if(place.getLatLng() != null){
                SerializableLatLng serializableLatLng = new SerializableLatLng(place.getLatLng().latitude, place.getLatLng().longitude, place.getName(), place.getAddress());
                resultData = new Result(true, serializableLatLng);
            }else {
                resultData = new Result(false);
            }

            result.setValue(resultData);

        }).addOnFailureListener(e -> reportApiError(result, "android_google_place_details_api", e));

        return result;
    }

    /**
     * Fetches Find Autocomplete Predictions API from Google on user text typed in the search bar.
     * @param query Search text
     * @return results from Google; success is false when the request failed
     */
    LiveData<Result> findPredictions(PlacesClient placesClient, String query){
        MutableLiveData<Result> result = new MutableLiveData<>();

        // No location bias or type filter is set, so predictions depend on the query text alone.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(sessionToken)
                .setQuery(query)
                .build();

        placesClient.findAutocompletePredictions(request).addOnSuccessListener((response) -> {

            List<ParkingLot> predictions = new ArrayList<>();
            // Each prediction becomes a ParkingLot holding the place id, the full text as name and
            // the secondary text as short address. Later only the id is used, to fetch
            // coordinates.
            for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                // Passing null as the character style returns the plain text, without styling for
                // the matched parts.
                ParkingLot parkingLot = new ParkingLot(prediction.getPlaceId(), prediction.getFullText(null).toString(),
                                                        prediction.getSecondaryText(null).toString());
                predictions.add(parkingLot);
            }

            // An empty prediction list is still a success; the activity turns it into a "No result
            // found" toast.
            result.setValue(new Result(true, predictions));

        }).addOnFailureListener((e) -> reportApiError(result, "android_google_auto_complete_search_api", e));
        return result;
    }

    /**
     * @param fullList predictions returned from Google
     * @return sections with up to 3 predictions, the recent searches and the map pick item
     */
    public LiveData<List<ItemSection>> buildSuggestions(List<ParkingLot> fullList) {

        MutableLiveData<List<ItemSection>> result = new MutableLiveData<>();

        // The whole build runs on the database executor because of the DAO query, so the result is
        // delivered with postValue.
        DatabaseProvider.executor.execute(() -> {
            List<ItemSection> sectionsList = new ArrayList<>();
            // Null or empty predictions produce no search section at all.
            if (fullList != null && !fullList.isEmpty()) {

                List<SearchItem> itemList = new ArrayList<>();

                for (ParkingLot item : fullList) {
                    SearchItem currentItem = new SearchItem();
                    currentItem.setPrimaryText(item.getName());
                    currentItem.setSecondaryText(item.getShortAddress());
                    currentItem.setItemId(item.getId());
                    currentItem.setType("search");
                    // The loop stops once three items are taken: for example, five predictions
                    // give a section holding the first three.
                    if (itemList.size() < 3) itemList.add(currentItem);
                    else break;
                }

                // The empty title makes the adapter hide this section's header.
                ItemSection section = new ItemSection("", itemList);
                sectionsList.add(section);
            } else {
                LogUtils.debug(TAG, "AutoComplete Items are Empty");
            }
            List<SearchItem> recentList = placeDao.getRecentByType("recents");
            ItemSection recentSecond = new ItemSection();
            recentSecond.setTitle("Recent Searches");
            recentSecond.setChildItems(recentList);
            // The recent section is added only when at least one recent item exists.
            if (!recentList.isEmpty()) sectionsList.add(recentSecond);

            List<SearchItem> mapItemList = new ArrayList<>();
            SearchItem mapSecond = new SearchItem();
            mapSecond.setPrimaryText("Pick Location From Map");
            mapSecond.setSecondaryText("");
            // The null type marks this entry as the map pick, both in the adapter and in
            // onPlaceSelected.
            mapSecond.setType(null);
            mapItemList.add(mapSecond);
            ItemSection mapSection = new ItemSection();
            mapSection.setTitle("");
            mapSection.setChildItems(mapItemList);

            // The map section is always added last, so the list handed to the adapter is never
            // empty.
            sectionsList.add(mapSection);

            result.postValue(sectionsList);
        });
        return result;
    }

    /**
     * Clears favourite and recent searches
     */
    public void clearHistory(){
        // Both deletions run in order on the executor, and this method returns before they finish.
        DatabaseProvider.executor.execute(() -> {
            placeDao.deleteByType("favourites");
            placeDao.deleteByType("recents");
        });
    }

    /**
     * Stores a selected place as a recent search
     * @param searchItem selected location
     */
    public void saveRecent(SearchItem searchItem) {
        // The type is set on the executor thread just before the insert, so the item is stored as
        // a recent search whatever type it had before.
        DatabaseProvider.executor.execute(() -> {
            searchItem.setType("recents");
            placeDao.insertAll(searchItem);
        });
    }
}
