/*
 * Sets up the device for home-screen tests: a Geocoder shadow that answers every lookup with one
 * fixed street, location permissions and GPS switched on at a chosen point, a way to drop internet
 * access, and helpers to reach the map, its parking markers and views by their text. openHomeAt
 * opens the activity with a live fix, and the other helpers take the activity it returns. Waits
 * poll through waitUntil from the test base, so callbacks and requests get to run before a helper
 * returns.
 */
package com.bosch.innopark.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bosch.innopark.AppTestBase;
import com.bosch.innopark.R;
import com.bosch.innopark.model.facility.ParkingFacility;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Opens the home screen with a location fix, a network and an address lookup, as on a device. */
@Config(shadows = HomeTestSupport.AddressLookup.class)
public abstract class HomeTestSupport extends AppTestBase {
    /** The device's geocoder: every point is on this street. */
    @Implements(Geocoder.class)
    public static class AddressLookup {
        /**
         * Every lookup returns this line, so the result text reads "near MG Road, Bengaluru"
         * wherever the device is.
         */
        static final String LINE = "MG Road, Bengaluru";

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Returns a single address at the requested coordinates with the fixed line, whatever
         * maxResults is.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, LINE);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The device loses its internet access (the test base starts it online). */
    protected static void offline() {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        // Replaces the active network's capabilities with an empty set, so the network no longer
        // reports internet access.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
    }

    /**
     * Opens home with location granted and on, and the device at the given place; the map is
     * ready and has taken a live fix.
     */
    protected HomeActivity openHomeAt(double lat, double lng) {
        // Fine, coarse and background location are granted before the activity starts, and
        // location and GPS are switched on with a last known fix at the point.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LocationManager lm = app().getSystemService(LocationManager.class);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, gpsFix(lat, lng));
        HomeActivity home = openHome();
        GoogleMap map = map(home);
        // The live fix is sent only once the map is ready; the wait then ends on the first marker,
        // which is the device's.
        shadowOf(lm).simulateLocation(gpsFix(lat, lng));
        waitUntil(() -> !map.getMarkers().isEmpty());
        return home;
    }

    protected GoogleMap map(HomeActivity home) {
        SupportMapFragment mapFragment = (SupportMapFragment) waitForFragment(home, com.bosch.innopark.ui.home.mapview.MapViewFragment.class)
                .getChildFragmentManager().findFragmentById(R.id.mapFragment);
        // A one-element array lets the async callback hand the map out of the lambda; the wait
        // runs the looper until the callback has fired.
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(m -> map[0] = m);
        waitUntil(() -> map[0] != null);
        return map[0];
    }

    protected static List<Marker> parkingMarkers(GoogleMap map) {
        List<Marker> found = new ArrayList<>();
        for (Marker m : map.getMarkers()) {
            // Only markers tagged with a ParkingFacility count, which leaves out the device marker
            // and the route's untagged travel-time label.
            if (m.getTag() instanceof ParkingFacility) found.add(m);
        }
        return found;
    }

    protected static Marker parkingMarker(GoogleMap map, String parkingId) {
        for (Marker m : parkingMarkers(map)) {
            if (((ParkingFacility) m.getTag()).getId().equals(parkingId)) return m;
        }
        // Fails the test with the id when no parking marker carries it.
        throw new AssertionError("no marker for " + parkingId);
    }

    /** Clicks the locate button and waits for the search's answer on the card. */
    protected void searchNearMe(HomeActivity home) {
        // The count taken before the click means the wait needs a new search request, not one from
        // an earlier search, as well as the result text.
        int searches = server.searches.size();
        home.findViewById(R.id.locateButton).performClick();
        waitUntil(() -> server.searches.size() > searches && screenText(home).contains("parking spaces near"));
    }

    protected static TextView text(View root, int id) {
        return root.findViewById(id);
    }

    /** Finds the visible view showing exactly this text. */
    protected static View viewWithText(View root, String text) {
        // A hidden view hides its whole subtree, so the search stops there; children are searched
        // depth first in order, and the first exact match is returned.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = viewWithText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
