/*
 * Drives the home screen end to end on a device placed near MG Road: switching tabs, the near-me
 * search and its markers, a parking's card and route, saving a default parking, the geofence
 * circle, navigation and clearing, and the empty and offline cases. Each test opens home through
 * openHomeAt, and most then go through selectParking, which runs a near-me search and taps one
 * parking's marker. Parking markers are told apart from the device marker and the route label by
 * their ParkingFacility tag. Assertions read the map's markers, polylines and circles, the visible
 * texts of the activity and its dialogs, and the requests the stub server recorded.
 */
package com.bosch.innopark.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.bosch.innopark.R;
import com.bosch.innopark.ui.AlertDialogFragment;
import com.bosch.innopark.ui.home.emergency.EmergencySupportFragment;
import com.bosch.innopark.ui.home.mapview.MapViewFragment;
import com.bosch.innopark.ui.home.profile.ProfileFragment;
import com.bosch.innopark.utility.SharedPrefUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

public class HomeScreenTest extends HomeTestSupport {
    /** Near MG Road: MG Road Metro Parking (170 m) and Brigade Road Tower (400 m) are within 500 m. */
    static final double LAT = 12.9750, LNG = 77.6050;

    /**
     * Collects the parking ids from the markers' ParkingFacility tags into a sorted set, so the
     * comparison with Set.of ignores marker order; callers must pass only parking markers, since
     * any other tag fails the cast.
     */
    static Set<String> ids(List<Marker> markers) {
        Set<String> ids = new TreeSet<>();
        for (Marker m : markers) ids.add(((com.bosch.innopark.model.facility.ParkingFacility) m.getTag()).getId());
        return ids;
    }

    /**
     * The fragment now shown in the home frame, which the bottom tabs replace.
     */
    static Fragment tab(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutGoogleMap);
    }

    /** Searches near the device and taps a parking's marker; waits for its card and route. */
    private GoogleMap selectParking(HomeActivity home, String parkingId) {
        searchNearMe(home);
        GoogleMap map = map(home);
        map.clickMarker(parkingMarker(map, parkingId));
        // A route polyline appears only after the tap has been handled, so its presence shows the
        // card and route are ready.
        waitUntil(() -> !map.getPolylines().isEmpty());
        return map;
    }

    @Test
    public void tabsSwapTheirScreenIntoTheFrameAndBackReturnsToTheMap() {
        HomeActivity home = openHomeAt(LAT, LNG);
        // SOS swaps in the emergency screen and hides the top panel that holds the search.
        home.findViewById(R.id.sosRadioButton).performClick();
        idle();
        assertTrue(tab(home) instanceof EmergencySupportFragment);
        assertEquals(View.GONE, home.findViewById(R.id.topPanel).getVisibility());
        home.findViewById(R.id.profileRadioButton).performClick();
        idle();
        assertTrue(tab(home) instanceof ProfileFragment);

        // Back from a tab returns to the map, checks the parking tab again and shows the top
        // panel.
        home.onBackPressed();
        idle();
        assertTrue(tab(home) instanceof MapViewFragment);
        assertTrue(((RadioButton) home.findViewById(R.id.parkingRadioButton)).isChecked());
        assertEquals(View.VISIBLE, home.findViewById(R.id.topPanel).getVisibility());
    }

    @Test
    public void theFixCentresTheMapAndNearMeShowsTheParkingsWithinTheRadius() {
        HomeActivity home = openHomeAt(LAT, LNG);
        GoogleMap map = map(home);
        idle();
        // Before any search, the first marker is the device's, placed at the fix, and the camera
        // is centred on it.
        Marker me = map.getMarkers().get(0);
        assertEquals(new LatLng(LAT, LNG), me.getPosition());
        assertEquals(new LatLng(LAT, LNG), map.getCameraPosition().target);
        assertTrue(parkingMarkers(map).isEmpty());

        searchNearMe(home);
        // The address line comes from the geocoder stub in HomeTestSupport; the screen text is
        // passed as the failure message, so a mismatch shows what was on screen.
        assertTrue(screenText(home), screenText(home).contains("2 parking spaces near MG Road, Bengaluru"));
        assertEquals(Set.of("p-101", "p-103"), ids(parkingMarkers(map)));
        // The request gives the radius as 0.5, which is LAT's 500 m in kilometres, and vehicle
        // type "1", the same key the seeded rates use for the card's price.
        assertEquals(0.5, server.searches.get(0).get("radius").getAsDouble(), 1e-6);
        assertEquals("1", server.searches.get(0).get("selectedVehicleType").getAsString());
    }

    @Test
    public void aMarkerTapFillsTheCardAndDrawsTheRouteFromTheDevice() {
        HomeActivity home = openHomeAt(LAT, LNG);
        GoogleMap map = selectParking(home, "p-101");
        // The card is reached through the root view of its save button, so title, price and hours
        // are all read from that one window.
        View card = home.findViewById(R.id.saveButton).getRootView();
        assertEquals("MG Road Metro Parking", text(card, R.id.titleText).getText().toString());
        // The price is "Rs. " followed by the base price as a float, so a base of 40 shows as "Rs.
        // 40.0".
        assertEquals("Rs. " + seededRates("p-101", "1").get("basePrice").getAsFloat(), text(card, R.id.dateText).getText().toString());
        assertTrue(text(card, R.id.footerText).getText().toString().contains(seededHoursText("p-101")));
        // The logo is the server's picture of the parking, not the larger placeholder.
        int logoSide = BitmapFactory.decodeStream(getClass().getResourceAsStream("/logo.png")).getWidth();
        ImageView logo = home.findViewById(R.id.imageViewParkingLocation);
        // Each poll lets 250 ms of main-looper time pass while the image loads; the wait ends once
        // the bitmap has the width of the server's logo.
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            return logo.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth() == logoSide;
        });
        assertTrue(server.log.contains("GET /parking-service/api/v1/parkings/p-101/profileImage"));

        Polyline route = map.getPolylines().get(0);
        List<LatLng> points = route.getPoints();
        // The route runs from the device's fix to p-101 at 12.9755, 77.607, so the travel-time
        // marker must sit at 12.97525, 77.606 and carry no tag.
        assertEquals(LAT, points.get(0).latitude, 1e-5);
        assertEquals(LNG, points.get(0).longitude, 1e-5);
        assertEquals(12.9755, points.get(points.size() - 1).latitude, 1e-5);
        assertEquals(77.607, points.get(points.size() - 1).longitude, 1e-5);
        // The travel time is labelled halfway along the route.
        assertTrue(map.getMarkers().stream().anyMatch(m -> m.getTag() == null
                && Math.abs(m.getPosition().latitude - (LAT + 12.9755) / 2) < 1e-5
                && Math.abs(m.getPosition().longitude - (LNG + 77.607) / 2) < 1e-5));
    }

    @Test
    public void makingAParkingTheDefaultSavesAndAnnouncesIt() {
        HomeActivity home = openHomeAt(LAT, LNG);
        selectParking(home, "p-101");
        // Save first asks for confirmation; only OK in that dialog makes the change.
        home.findViewById(R.id.saveButton).performClick();
        AlertDialogFragment confirm = waitForDialog(home, AlertDialogFragment.class);
        viewWithText(confirm.getDialog().getWindow().getDecorView(), "OK").performClick();

        String done = "MG Road Metro Parking is now your default parking.";
        waitUntil(() -> screenTexts(home).contains(done));
        // The change is checked in three places: the server's user record, the locally stored
        // default, and a broadcast announcing the geofence change; after it, the save button is
        // disabled for p-101.
        assertEquals("p-101", server.user().get("defaultParkingId").getAsString());
        assertEquals("p-101", SharedPrefUtils.getDefaultParkingInfo().getParkingId());
        assertTrue(shadowOf(app()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.bosch.parkzeus.GEOFENCE_CONFIG_CHANGED".equals(i.getAction())));
        assertFalse(home.findViewById(R.id.saveButton).isEnabled());

        // The announcement closes with its button.
        View announcement = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AlertDialogFragment && ((AlertDialogFragment) f).getDialog() != null)
                .map(f -> ((AlertDialogFragment) f).getDialog().getWindow().getDecorView())
                .filter(v -> visibleTexts(v).contains(done)).findFirst().get();
        // The announcement was picked out from the other open AlertDialogFragments by its message
        // text, since the confirmation is one of them too.
        viewWithText(announcement, "Close").performClick();
        idle();
        assertFalse(screenTexts(home).contains(done));
    }

    @Test
    public void theRadiusToggleDrawsAndRemovesTheGeofenceAroundTheParking() {
        HomeActivity home = openHomeAt(LAT, LNG);
        View radius = home.findViewById(R.id.fabButton);
        // The radius button stays hidden until a parking is selected.
        assertEquals(View.GONE, radius.getVisibility());
        GoogleMap map = selectParking(home, "p-103");
        assertEquals(View.VISIBLE, radius.getVisibility());

        radius.performClick();
        // The first toggle draws a 500 m circle centred on p-103's own position, not on the
        // device.
        waitUntil(() -> !map.getCircles().isEmpty());
        Circle fence = map.getCircles().get(0);
        assertEquals(new LatLng(12.972, 77.607), fence.getCenter());
        assertEquals(500, fence.getRadius(), 0);

        // The second toggle removes the circle again.
        radius.performClick();
        waitUntil(() -> map.getCircles().isEmpty());
    }

    @Test
    public void navigateOpensAMapsAppAndClearingTheSearchReturnsToTheDevice() {
        HomeActivity home = openHomeAt(LAT, LNG);
        GoogleMap map = selectParking(home, "p-101");
        home.findViewById(R.id.actionButton).performClick();
        Intent navigation = shadowOf(home).getNextStartedActivity();
        // Navigation hands the parking's coordinates to a maps app with six decimals each, so
        // 12.9755 becomes 12.975500.
        assertEquals("google.navigation:q=12.975500,77.607000", navigation.getDataString());

        // Closing the card hides it and removes the route; clearing the search from the menu then
        // removes the parking markers, recentres on the device and brings back the prompt.
        home.findViewById(R.id.closeIcon).performClick();
        idle();
        assertFalse(home.findViewById(R.id.saveButton).isShown());
        assertTrue(map.getPolylines().isEmpty());

        shadowOf(home).clickMenuItem(R.id.action_clear_search);
        idle();
        assertTrue(parkingMarkers(map).isEmpty());
        assertEquals(new LatLng(LAT, LNG), map.getCameraPosition().target);
        assertTrue(screenText(home).contains("Find parking near me"));
    }

    @Test
    public void anEmptyResultShowsTheInfoDialogAndOfflineMakesNoCall() {
        // Out at the airport, far from every parking.
        HomeActivity home = openHomeAt(13.1986, 77.7066);
        // No parking lies within the radius here, so the search opens an info dialog and adds no
        // parking marker.
        searchNearMe(home);
        AlertDialogFragment info = waitForDialog(home, AlertDialogFragment.class);
        assertTrue(visibleTexts(info.getDialog().getWindow().getDecorView())
                .contains("No parking spaces were found in this area."));
        assertTrue(parkingMarkers(map(home)).isEmpty());

        // Offline, the locate button only shows a toast: the search count stays at the single
        // search made above.
        offline();
        home.findViewById(R.id.locateButton).performClick();
        idle();
        assertEquals("No internet connection. Please try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.searches.size());
    }

    /** Texts of the activity and of its dialogs. */
    static List<String> screenTexts(HomeActivity home) {
        // Dialogs draw in their own windows, outside the activity's decor view, so each open
        // AlertDialogFragment's window is scanned as well; fragments whose dialog is null are
        // skipped.
        List<String> texts = visibleTexts(home.getWindow().getDecorView());
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlertDialogFragment && ((AlertDialogFragment) f).getDialog() != null) {
                texts.addAll(visibleTexts(((AlertDialogFragment) f).getDialog().getWindow().getDecorView()));
            }
        }
        return texts;
    }
}
