/*
 * Opens the filter drawer from home's toolbar menu, changes space types, features and radius, and
 * checks the search the server receives, the markers shown and the toolbar icon. openFilter clicks
 * the menu item, waits for FilterFragment and then calls settle, because with no frames drawn the
 * drawer would otherwise stay partway open. Tests that count searches call searchNearMe first, so
 * the unfiltered search is index 0 and the filtered one index 1.
 */
package com.bosch.innopark.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bosch.innopark.R;
import com.bosch.innopark.ui.home.filter.FilterFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Set;

public class FilterTest extends HomeTestSupport {

    private FilterFragment openFilter(HomeActivity home) {
        shadowOf(home).clickMenuItem(R.id.action_filter);
        FilterFragment filter = waitForFragment(home, FilterFragment.class);
        settle(home);
        return filter;
    }

    /** Lets the drawer's slide finish: Robolectric draws no frames, so each frame's scroll step is run here. */
    private static void settle(HomeActivity home) {
        // Twenty steps of 50 ms give one second of main-looper time, each followed by
        // computeScroll so the drawer's scroller moves one step.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer(home).computeScroll();
        }
    }

    private static DrawerLayout drawer(HomeActivity home) {
        // The drawer is reached as the parent of the filter navigation view.
        return (DrawerLayout) home.findViewById(R.id.nav_view_filter).getParent();
    }

    private static CheckBox box(View root, String title) {
        return (CheckBox) viewWithText(root, title);
    }

    /** A user's tap on a box: it must be shown and enabled. */
    private static void tap(CheckBox box) {
        // Clicking only a box that is shown and enabled keeps the test to what a user could tap.
        assertTrue(box.isShown());
        assertTrue(box.isEnabled());
        box.performClick();
    }

    /** The radius slider moved one step down, as with the keys. */
    private static void radiusDown(View root) {
        SeekBar slider = root.findViewById(R.id.slider);
        // A DPAD_LEFT key-down moves the slider down by one, and idling lets the fragment update
        // its radius label.
        slider.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        idle();
    }

    private static int filterIcon(HomeActivity home) {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // Compares the resource the icon was created from, which tells the plain filter icon from
        // the badged one.
        return shadowOf(toolbar.getMenu().findItem(R.id.action_filter).getIcon()).getCreatedFromResId();
    }

    @Test
    public void theFilterShowsTheCatalogsGroups() {
        HomeActivity home = openHomeAt(HomeScreenTest.LAT, HomeScreenTest.LNG);
        View root = openFilter(home).requireView();
        assertTrue(drawer(home).isDrawerOpen(GravityCompat.END));
        assertEquals(List.of("Filter", "Clear", "Parking features", "Parking space type", "Public", "Private",
                "Search radius", "500 m", "Covered parking", "Ev charging", "Apply"), visibleTexts(root));
        assertTrue(box(root, "Public").isChecked());
        assertTrue(box(root, "Private").isChecked());
        // The catalog's features are enabled, so they start chosen.
        assertTrue(box(root, "Covered parking").isChecked());
        assertTrue(box(root, "Ev charging").isChecked());
        SeekBar slider = root.findViewById(R.id.slider);
        // Progress 2 is the step labelled 500 m; one step down shows 250 m in the next test.
        assertEquals(2, slider.getProgress());
        assertEquals(8, slider.getMax());
    }

    @Test
    public void applyingASpaceTypeAFeatureAndASmallerRadiusChangesTheSearchAndBadgesTheIcon() {
        HomeActivity home = openHomeAt(HomeScreenTest.LAT, HomeScreenTest.LNG);
        searchNearMe(home);
        assertTrue(screenText(home).contains("2 parking spaces near"));
        assertEquals(R.drawable.ic_filter, filterIcon(home));

        View root = openFilter(home).requireView();
        tap(box(root, "Private"));
        tap(box(root, "Ev charging"));
        radiusDown(root);
        assertTrue(visibleTexts(root).contains("250 m"));
        root.findViewById(R.id.applyButton).performClick();

        // searchNearMe sent the first search and Apply sends the second; the filtered result drops
        // the count from 2 to 1.
        waitUntil(() -> server.searches.size() == 2 && screenText(home).contains("1 parking spaces near"));
        settle(home);
        assertFalse(drawer(home).isDrawerOpen(GravityCompat.END));
        assertEquals("Filters applied", ShadowToast.getTextOfLatestToast());
        JsonObject search = server.searches.get(1);
        // The 250 m radius is sent as 0.25; unchecking Private leaves only "of-public", and
        // unchecking EV charging drops hasEvCharging while isCovered stays true.
        assertEquals(0.25, search.get("radius").getAsDouble(), 1e-6);
        assertEquals("[\"of-public\"]", search.get("parkingOfferingTypes").toString());
        assertEquals("1", search.get("selectedVehicleType").getAsString());
        assertTrue(search.get("isCovered").getAsBoolean());
        assertFalse(search.has("hasEvCharging"));
        assertEquals(Set.of("p-101"), HomeScreenTest.ids(parkingMarkers(map(home))));
        assertEquals(R.drawable.ic_filter_with_badge, filterIcon(home));
    }

    @Test
    public void clearReturnsTheChoicesToTheDefaultsWithoutApplying() {
        HomeActivity home = openHomeAt(HomeScreenTest.LAT, HomeScreenTest.LNG);
        searchNearMe(home);
        View root = openFilter(home).requireView();
        tap(box(root, "Public"));
        tap(box(root, "Covered parking"));
        radiusDown(root);

        // Clear puts both boxes and the slider back to their defaults but leaves the drawer open,
        // sends no new search and keeps the icon without a badge.
        root.findViewById(R.id.clearFiltersText).performClick();
        idle();
        assertTrue(box(root, "Public").isChecked());
        assertTrue(box(root, "Covered parking").isChecked());
        assertEquals(2, ((SeekBar) root.findViewById(R.id.slider)).getProgress());
        assertTrue(drawer(home).isDrawerOpen(GravityCompat.END));
        assertEquals(1, server.searches.size());
        assertEquals(R.drawable.ic_filter, filterIcon(home));
    }
}
