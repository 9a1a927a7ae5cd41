package com.bosch.innopark.ui.home.autocomplete;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.bosch.innopark.data.Result;
import com.bosch.innopark.data.model.address.ParkingLot;
import com.bosch.innopark.model.ItemSection;
import com.bosch.innopark.model.SearchItem;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;

import java.util.List;

/**
 * ViewModel for {@link PlaceAutoCompleteActivity}
 */
public class PlaceViewModel extends AndroidViewModel {

    /**
     * The repository lives as long as the view model, so its session token survives configuration
     * changes.
     */
    private final PlaceRepository repository; // holds repository and side-effects

    public PlaceViewModel(Application application){ // Constructor
        super(application);
        repository = new PlaceRepository(application.getApplicationContext());
    }

    /**
     * Fetches Place API on suggestion item click.
     * This is the approach we use to get latitude and longitude values.
     * @param placeId google place id
     * @return current value containing success status and the place coordinates
     */
    public LiveData<Result> fetchPlaceDetails(PlacesClient placesClient, String placeId) {
        // Nothing is delivered until the caller observes the returned LiveData.
        return repository.fetchPlaceDetails(placesClient, placeId);
    }

    /**
     * @param items predictions returned from Google
     * @return sections with up to 3 predictions, the recent searches and the map pick item
     */
    public LiveData<List<ItemSection>> buildSuggestions(List<ParkingLot> items){
        return repository.buildSuggestions(items);
    }

    /**
     * Serializes a SearchItem to JSON
     * @param item place item
     * @return json string
     */
    public String toJson(SearchItem item) {
        // Serializes every field of the item, including the coordinates set after the details
        // fetch.
        return new Gson().toJson(item);
    }

    /**
     * Fetches Find Autocomplete Predictions API from Google on user text typed in the search bar.
     * @param query Search text
     * @return results from Google; success is false when the request failed
     */
    public LiveData<Result> findPredictions(PlacesClient placesClient, String query) {
        return repository.findPredictions(placesClient, query);
    }

    /**
     * Stores a selected place as a recent search
     * @param searchItem selected location
     */
    public void saveRecent(SearchItem searchItem) {
        // Returns before the insert finishes.
        repository.saveRecent(searchItem);
    }
}
