/*
 * Tests the place search that home opens: typed predictions, recent searches kept in a database
 * across a simulated restart and cleared with the session, picking a spot on the map, and a
 * failing place-details lookup. Each test starts with no database open and none on disk, and ends
 * by clearing the places.data property and closing the database again. A search screen is opened
 * from home and a row is tapped. Its result is then passed back to home by hand, after which the
 * tests wait for home's result text and check the map.
 */
package com.bosch.innopark.ui.home.autocomplete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.AppTestBase;
import com.bosch.innopark.R;
import com.bosch.innopark.persistence.DatabaseProvider;
import com.bosch.innopark.ui.AlertDialogFragment;
import com.bosch.innopark.ui.home.HomeActivity;
import com.bosch.innopark.ui.home.mapview.MapViewFragment;
import com.bosch.innopark.utility.SharedPrefUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The place search from the home screen: predictions, recent searches, a pick on the map and a
 * failing Places lookup. Places answers from stubs/resources/places.json unless a test names its
 * own data file.
 */
public class PlaceSearchTest extends AppTestBase {

    @Before
    public void freshInstall() throws Exception {
        // A fresh install: no database open, none on disk.
        newProcess();
        // Deleting the file as well means no recent searches carry over from an earlier test.
        RuntimeEnvironment.getApplication().deleteDatabase("search_items.db");
    }

    @After
    public void defaultPlaces() throws Exception {
        // Later tests go back to the default Places data.
        System.clearProperty("places.data");
        newProcess();
    }

    /** Drops the database the app opened, as a new process starts without one. */
    private static void newProcess() throws Exception {
        // The provider keeps its open instance in a private static field, which is reached by
        // reflection.
        Field instance = DatabaseProvider.class.getDeclaredField("instance");
        instance.setAccessible(true);
        DatabaseProvider open = (DatabaseProvider) instance.get(null);
        if (open != null) {
            // The close is submitted to the provider's own executor, and get() waits for it, so it
            // has finished, and any failure has been rethrown, before the field is set to null.
            DatabaseProvider.executor.submit(() -> open.getDatabase().close()).get();
            instance.set(null, null);
        }
    }

    private PlaceAutoCompleteActivity openSearch(HomeActivity home) {
        // The search action shows while no place is searched; the toolbar opens the search always.
        View action = home.findViewById(R.id.action_search);
        (action != null ? action : home.findViewById(R.id.toolbar)).performClick();
        return follow(home, PlaceAutoCompleteActivity.class);
    }

    private static View row(Activity search, String text) {
        // Only rows the RecyclerView has laid out as children are checked; a row matches when its
        // primary text starts with the given text, and rows without a primary text view are
        // skipped.
        RecyclerView list = search.findViewById(R.id.suggestionList);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView primary = list.getChildAt(i).findViewById(R.id.textViewPrimary);
            if (primary != null && primary.getText().toString().startsWith(text)) return list.getChildAt(i);
        }
        return null;
    }

    private View waitForRow(Activity search, String text) {
        // The row is looked up again after the wait, since the wait keeps only a boolean.
        waitUntil(() -> row(search, text) != null);
        return row(search, text);
    }

    /** Taps the row and hands the search's result back to home, as the system does. */
    private void choose(HomeActivity home, PlaceAutoCompleteActivity search, String text) {
        waitForRow(search, text).performClick();
        // The result is read only once the search is finishing, after its tap has run; home then
        // gets it together with the search's starting intent.
        waitUntil(search::isFinishing);
        shadowOf(home).receiveResult(search.getIntent(), shadowOf(search).getResultCode(),
                shadowOf(search).getResultIntent());
    }

    /**
     * Sets the query text without submitting it, as typing would.
     */
    private void search(PlaceAutoCompleteActivity search, String query) {
        ((SearchView) search.findViewById(R.id.searchView)).setQuery(query, false);
    }

    private static GoogleMap map(MapViewFragment mapView) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) mapView.getChildFragmentManager().findFragmentById(R.id.mapFragment))
                .getMapAsync(m -> map[0] = m);
        // One idle run lets the map callback fire; the map is read straight after it.
        idle();
        return map[0];
    }

    private static File places(String json) throws IOException {
        // Writes to a fixed name in the temp directory, so each call replaces the previous data,
        // and points places.data at it; the file is returned so a test can rewrite it later.
        File file = new File(System.getProperty("java.io.tmpdir"), "places-test.json");
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("places.data", file.getPath());
        return file;
    }

    @Test
    public void aTypedQueryListsPredictionsAndTheChosenPlacesParkingsShowOnHome() {
        HomeActivity home = openHome();
        GoogleMap map = map(waitForFragment(home, MapViewFragment.class));
        PlaceAutoCompleteActivity search = openSearch(home);

        // Five places match "Road"; the first three are listed.
        search(search, "Road");
        // Waiting on one row means the list has been filled before the other rows are checked;
        // Brigade Road is one of the matches beyond the third.
        waitForRow(search, "UB City");
        assertNotNull(row(search, "Cubbon Park"));
        assertNotNull(row(search, "MG Road Metro Station"));
        assertNull(row(search, "Brigade Road"));

        choose(home, search, "MG Road Metro Station");
        waitUntil(() -> screenText(home).contains("2 parking spaces near MG Road Metro Station"));
        // The map holds two markers, matching the two parkings in the text, and the camera lies
        // within 0.01 degrees of the station's latitude.
        assertEquals(2, map.getMarkers().size());
        assertEquals(12.9755, map.getCameraPosition().target.latitude, 0.01);
    }

    @Test
    public void aRecentSearchReturnsWithoutPlacesSurvivesARestartAndEndsWithTheSession() throws Exception {
        HomeActivity home = openHome();
        PlaceAutoCompleteActivity search = openSearch(home);
        search(search, "Cubbon");
        choose(home, search, "Cubbon Park");
        waitUntil(() -> screenText(home).contains("1 parking spaces near Cubbon Park"));

        // A new process and an empty Places file leave the stored recent search as the only source
        // for the Cubbon Park row.
        newProcess();
        places("[]"); // Places knows no place now
        PlaceAutoCompleteActivity again = openSearch(home);
        waitForRow(again, "Cubbon Park");
        assertTrue(screenText(again).contains("Recent Searches"));
        choose(home, again, "Cubbon Park");
        // The recent entry hands back the same place data as before, with the latitude stored as a
        // string.
        assertTrue(shadowOf(again).getResultIntent().getStringExtra("data").contains("\"latitude\":\"12.9763\""));
        // Each of the two choices makes one parking-locations request.
        waitUntil(() -> server.log.stream().filter(l -> l.contains("parkingLocations")).count() == 2);

        // The app ends the session this way when its token can't be refreshed.
        SharedPrefUtils.endSession(home);
        // In the next session only the map-pick row is offered, and the recent search is gone.
        PlaceAutoCompleteActivity nextSession = openSearch(home);
        waitForRow(nextSession, "Pick Location From Map");
        assertNull(row(nextSession, "Cubbon Park"));
    }

    @Test
    public void aPickOnTheMapSearchesAtTheMapsTarget() {
        HomeActivity home = openHome();
        MapViewFragment mapView = waitForFragment(home, MapViewFragment.class);
        GoogleMap map = map(mapView);
        // Choosing the map-pick row puts home into pick mode, with a confirm button under the map.
        choose(home, openSearch(home), "Pick Location From Map");
        idle();
        View confirm = mapView.requireView().findViewById(R.id.btnConfirmLocation);
        assertEquals(View.VISIBLE, confirm.getVisibility());

        // Moving the camera enables the confirm button; confirming then searches around the new
        // target, 12.9341, 77.6101.
        map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(12.9341, 77.6101)));
        waitUntil(confirm::isEnabled);
        confirm.performClick();
        // Only the Koramangala parking is within the search radius of the map's target.
        waitUntil(() -> screenText(home).contains("1 parking spaces near"));
        // The single result's marker is the first on the map, at its parking's position, and pick
        // mode ends.
        assertEquals(new LatLng(12.9345, 77.6112), map.getMarkers().get(0).getPosition());
        assertEquals(View.GONE, confirm.getVisibility());
    }

    @Test
    public void aPlacesFailureReachesTheErrorLoggerAndShowsTheError() throws Exception {
        // A Places file with a single place, whose id the error message must carry.
        File data = places("[{\"id\": \"blr-lalbagh\", \"name\": \"Lalbagh Botanical Garden\","
                + " \"address\": \"Mavalli, Bengaluru\", \"lat\": 12.9507, \"lng\": 77.5848}]");
        HomeActivity home = openHome();
        PlaceAutoCompleteActivity search = openSearch(home);
        search(search, "Lalbagh");
        View lalbagh = waitForRow(search, "Lalbagh");
        // Emptying the file after the prediction is listed makes the details lookup for that same
        // id fail.
        Files.write(data.toPath(), "[]".getBytes(StandardCharsets.UTF_8)); // the place is gone

        lalbagh.performClick();
        // The failure reaches the server's error log under the place-details name; the search
        // screen shows the generic unknown-error text and stays open.
        waitUntil(() -> !server.loggedErrors.isEmpty());
        JsonObject error = server.loggedErrors.get(0).getAsJsonObject("error");
        assertEquals("android_google_place_details_api", error.get("name").getAsString());
        assertTrue(error.get("message").getAsString().contains("blr-lalbagh"));
        AlertDialogFragment dialog = waitForDialog(search, AlertDialogFragment.class);
        assertTrue(visibleTexts(dialog.getDialog().getWindow().getDecorView())
                .contains(search.getString(R.string.unknown_error)));
        assertFalse(search.isFinishing());
    }
}
