/*
 * Shows a search screen that sends typed text of three or more characters to the Google Places
 * autocomplete service. The returned predictions, the stored recent searches and a map-pick entry
 * appear as sections in a list. Each text change goes through PlaceViewModel to PlaceRepository.
 * The result is kept in the predictions field, and observePredictions turns it into sections for
 * PlaceSectionAdapter. When the adapter reports a tapped item through onPlaceSelected, the
 * activity returns an intent holding a "type" byte and, for places, the item as JSON, then
 * finishes. Voice results from a recognizer activity are written into the search view as a
 * submitted query.
 */
package com.bosch.innopark.ui.home.autocomplete;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.Menu;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bosch.innopark.R;
import com.bosch.innopark.data.Result;
import com.bosch.innopark.geo.SerializableLatLng;
import com.bosch.innopark.data.model.address.ParkingLot;
import com.bosch.innopark.databinding.SearchBarBinding;
import com.bosch.innopark.model.SearchItem;
import com.bosch.innopark.ui.BaseActivity;
import com.bosch.innopark.utility.AppUtils;
import com.bosch.innopark.utility.LogUtils;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists all available places in an editable auto-suggest menu for the user.
 */
public class PlaceAutoCompleteActivity extends BaseActivity implements PlaceSelectListener {

    private final static String TAG = "PlaceAutoCompleteActivity";
    private PlaceViewModel viewModel; // holds repository and side-effects
    private PlacesClient placesClient; // Google Places SDK-wrapper
    private List<ParkingLot> predictions; // emit result from Google matching the search query (places details for this response will be fetched, upon user selection)
    private SearchView searchView; // UI search-view holder which also takes care of other search related features
    private PlaceSectionAdapter adapter; // Recycler view adapter

    /**
     * Called when a suggestion item is clicked; returns the selection to the caller.
     */
    @Override
    public void onPlaceSelected(final SearchItem item) {

        // The result intent carries a "type" byte: 2 for the map entry with no data, 1 for recents
        // and fetched search predictions, and 3 for favourites. For types 1 and 3 the "data" extra
        // holds the item as JSON.
        Intent intent = new Intent();
        // A null type marks the "Pick Location From Map" entry built by the repository, so the
        // result is returned at once without any item data.
        if(item.getType() == null) {
            intent.putExtra("type", (byte) 2); // for map selection
            setResult(RESULT_OK, intent);
        } else {
            if (item.getType().equalsIgnoreCase("recents")) { // recent places are already recorded with complete details
                intent.putExtra("type", (byte) 1);
            } else if(item.getType().equalsIgnoreCase("search")) {

                // The loading indicator is shown only when a details request will go out. Offline,
                // a toast is shown and the screen stays open so the user can retry.
                if (AppUtils.isNetworkConnected(this))
                    showLoading();
                else{
                    showLongToast(getString(R.string.no_internet_try_again));
                    return;
                }

                // coordinates are fetched only for the selected prediction
                viewModel.fetchPlaceDetails(placesClient, item.getItemId()).observe(this, result -> {
                    // hideLoading runs however the request ends, because the repository sets a
                    // value on both its success and failure paths.
                    hideLoading();
                    if (result.success) {
                        // On success the repository puts a SerializableLatLng in data. Its
                        // coordinates are copied onto the item as strings before the item is saved
                        // and serialized.
                        SerializableLatLng data = (SerializableLatLng) result.data;
                        item.setLatitude(String.valueOf(data.getLat()));
                        item.setLongitude(String.valueOf(data.getLng()));
                        viewModel.saveRecent(item); // stores the place in the recent searches
                        intent.putExtra("type", (byte) 1);
                        intent.putExtra("data", viewModel.toJson(item));
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // On failure the activity stays open and the user can pick another item.
                        showResultError(result);
                    }
                });
                // Finishing is deferred to the callback above; falling through would finish the
                // activity before the coordinates arrive.
                return;
            } else if (item.getType().equalsIgnoreCase("favourites"))
                intent.putExtra("type", (byte) 3);
            else return;

            // Only recents and favourites reach this point; an item of any other non-null type
            // returns above without setting a result or finishing.
            intent.putExtra("data", viewModel.toJson(item));
            setResult(RESULT_OK, intent);
        }

        finish();
    }

    /**
     * Applies voice input, if available, to the search-view
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code 112 with a successful, non-null result is handled here.
        if (requestCode == 112 && resultCode == RESULT_OK && data != null) {
            List<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String item = null;
            // The first recognizer alternative is used; a missing or empty list leaves item null.
            if(result != null && !result.isEmpty())
                item = result.get(0);
            LogUtils.debug(TAG, "onActivityResult: "+item);

            // Focus setup is repeated from configureSearchView so the expanded search field
            // regains focus after the recognizer returns, and the soft keyboard is then forced
            // open.
            searchView.setIconifiedByDefault(true);
            searchView.setFocusable(true);
            searchView.setIconified(false);
            searchView.requestFocusFromTouch();

            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
            // Passing true submits the query. onQueryTextSubmit only logs, while the text change
            // itself goes through onQueryTextChange, which starts the lookup for three or more
            // characters.
            searchView.setQuery(item, true);
        }
    }

    @Override
    public void onBackPressed() { // cancelled
        // RESULT_CANCELED with no intent tells the caller that nothing was picked.
        setResult(RESULT_CANCELED);
        finish();
    }

    private void setupAdapter(SearchBarBinding binding) { // recycler-view holder
        // The adapter starts with an empty section list and is also handed to the binding. It must
        // exist before configureSearchView runs, because the close listener and the query
        // callbacks use the adapter field.
        binding.setAutocompleteItem(adapter = new PlaceSectionAdapter(PlaceAutoCompleteActivity.this, PlaceSectionAdapter.newEmptyList()));
        adapter.notifyDataSetChanged();
        searchView = binding.searchView;
        configureSearchView();
    }

    /**
     * Handles search and suggestion operations for new requests and UI changes
     */
    private void configureSearchView() { // query-results and drop-down suggestions

        SearchManager searchManager = (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);

        // The icon and text colour are changed through the internal appcompat view ids of
        // SearchView.
        ImageView searchIcon = searchView.findViewById(androidx.appcompat.R.id.search_button);
        searchIcon.setImageResource(R.drawable.bosch_ic_search);
        EditText searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setTextColor(ContextCompat.getColor(this, R.color.black));

        /// setting search info to the SearchView
        if (searchManager != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        // Setting iconified to false after iconifiedByDefault opens the field already expanded
        // when the screen appears.
        searchView.setIconifiedByDefault(true);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();

        // Returning true consumes the close event so the view is not collapsed; the adapter only
        // redraws its current items.
        searchView.setOnCloseListener(() -> {
            adapter.notifyDataSetChanged();
            return true;
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                LogUtils.debug(TAG, "onQueryTextSubmit: " + query);
                // Returning false leaves the default submit handling to SearchView.
                return false;
            }


            @Override
            public boolean onQueryTextChange(String newText) {

                // Empty text and text shorter than three characters both reset predictions to an
                // empty list, so only recent searches and the map entry remain. For example, "ab"
                // makes no network call.
                if (!newText.equals("")) {
                    if (newText.length() >= 3) { // use network only when at least 3 characters are sent
                        if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                            showLongToast(getString(R.string.no_internet_try_again));
                            // When offline, the list is left as it was and only a toast is shown.
                            return false;
                        }
                        // Each change of three or more characters starts its own request and
                        // observer, so responses can arrive in any order.
                        viewModel.findPredictions(placesClient, newText).observe(PlaceAutoCompleteActivity.this, result -> {
                            // Only the response for the text currently in the search view is applied.
                            if (!newText.equals(searchView.getQuery().toString())) return;
                            if (result.success) {
                                List<ParkingLot> predictions = (List<ParkingLot>) result.data;
                                if (predictions != null && !predictions.isEmpty()) {
                                    PlaceAutoCompleteActivity.this.predictions = predictions;
                                    observePredictions();
                                } else {
                                    // An empty result clears the earlier predictions, so
                                    // suggestions for a previous query are not left on screen.
                                    PlaceAutoCompleteActivity.this.predictions = Collections.emptyList();
                                    observePredictions();
                                    showShortToast("No result found");
                                    LogUtils.debug(TAG, "No result found");
                                }
                            } else {
                                // On failure the list currently shown stays unchanged.
                                showResultError(result);
                            }
                        });
                        return false;
                    }
                    predictions = new ArrayList<>();
                } else predictions = new ArrayList<>();
                observePredictions();
                return false;
            }
        });
    }

    /**
     * Builds the suggestion sections from {@link #predictions} and hands them to the adapter.
     */
    private void observePredictions() {
        // Each call creates a new LiveData and observer. The adapter receives the sections once
        // the repository's background query of recent searches posts them.
        viewModel.buildSuggestions(predictions).observe(PlaceAutoCompleteActivity.this, itemSections -> adapter.updateItems(itemSections));
    }

    /**
     * Sets up the search view, the suggestion list and the toolbar
     *
     * @param savedInstanceState activity state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SearchBarBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_place_auto_complete);

        // Places.createClient needs the Places SDK to be initialized beforehand. The client is
        // passed into every repository call.
        placesClient = Places.createClient(this);
        viewModel = new ViewModelProvider(this).get(PlaceViewModel.class);

        setupAdapter(binding);
        setupToolbar(binding.toolbar, R.string.search_parking);
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.boschLightGray));

        // Loads the starting list before any text is typed: with no predictions, only recent
        // searches and the map entry appear.
        observePredictions();
    }

    /**
     * Adds user-driven search options menu to the display
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.place_auto_complete_menu, menu);
        return true;
    }
}
