/*
 * Drives the home screen's emergency-support tab under Robolectric against the test server from
 * AppTestBase. It checks the city drop-down, the contact rows a city loads, the dial and mail
 * intents started by those rows' icons, and the switch between city contacts and fixed numbers.
 * openSos must run first in each test, because it sets the home and screen fields that pickCity
 * and clickAndFollow read. A city is chosen through pick, which selects it by its position among
 * the adapter's suggestions, so the expected city must be in the list the server returns.
 */
package com.bosch.innopark.ui.home.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.AppTestBase;
import com.bosch.innopark.R;
import com.bosch.innopark.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class EmergencySupportTest extends AppTestBase {
    /**
     * Set by openSos and null until it runs; every helper that reads these fields depends on that
     * call coming first.
     */
    private HomeActivity home;
    private View screen;

    /** Opens the SOS tab and waits for the cities to reach the city field. */
    private AutoCompleteTextView openSos() {
        home = openHome();
        home.findViewById(R.id.sosRadioButton).performClick();
        screen = waitForFragment(home, EmergencySupportFragment.class).requireView();
        AutoCompleteTextView city = screen.findViewById(R.id.etCityType);
        // The adapter is only set once the city list has arrived, so a null adapter means the
        // cities are still loading and there is nothing to pick yet.
        waitUntil(() -> city.getAdapter() != null);
        return city;
    }

    /** Picks the city from the field's drop-down as a user would, and waits for its rows. */
    private RecyclerView pickCity(AutoCompleteTextView field, String city) {
        pick(field, city);
        RecyclerView list = screen.findViewById(R.id.sosRecyclerView);
        // Waits for both the logged request and at least one drawn row, because the request can be
        // logged before the RecyclerView has laid out its children.
        waitUntil(() -> server.log.contains("POST /parking-service/api/v1/sosDetails") && list.getChildCount() > 0);
        return list;
    }

    private static void pick(AutoCompleteTextView field, String city) {
        field.showDropDown();
        // Lets the drop-down finish showing before a selection is made in it.
        idle();
        // The position comes from the adapter's own order, so the test does not depend on the
        // order in which the server lists cities.
        field.setListSelection(suggestions(field).indexOf(city));
        field.performCompletion();
    }

    private static List<String> suggestions(AutoCompleteTextView field) {
        ListAdapter adapter = field.getAdapter();
        List<String> items = new ArrayList<>();
        // String.valueOf turns each item into text, so the list compares directly with expected
        // city names.
        for (int i = 0; i < adapter.getCount(); i++) items.add(String.valueOf(adapter.getItem(i)));
        return items;
    }

    /** Clicks the icon and returns the activity it started, or null for none. */
    private Intent clickAndFollow(View row, int iconId) {
        // Drains every start recorded so far, such as the permission request made on opening;
        // without this, the call below could return an older intent instead of the one the click
        // caused.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // earlier starts, such as the permission request
        }
        row.findViewById(iconId).performClick();
        idle();
        // Null when the click started nothing, which the missing-mail case relies on.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void choosingACityShowsItsContacts() {
        AutoCompleteTextView city = openSos();
        assertEquals(List.of("Bengaluru", "Hyderabad"), suggestions(city));
        RecyclerView list = pickCity(city, "Bengaluru");
        // The field is looked up again by id to confirm that the completion wrote the chosen name
        // into it.
        assertEquals("Bengaluru", ((AutoCompleteTextView) screen.findViewById(R.id.etCityType)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(List.of("MG Road Metro Parking", "Ravi Kumar", "Phone", "+91 80 4000 1001", "E-mail", "ravi.kumar@example.com"),
                visibleTexts(list.getChildAt(0)));
        assertTrue(visibleTexts(list.getChildAt(1)).containsAll(List.of("Cubbon Park Lot", "Anita Rao", "+91 80 4000 1002")));

        // Another city's contacts take the place of the first's.
        pick(screen.findViewById(R.id.etCityType), "Hyderabad");
        // Waits on both the row count and the new name, because the two old rows can still be
        // shown while the second request is pending.
        waitUntil(() -> list.getChildCount() == 1 && visibleTexts(list.getChildAt(0)).contains("Hitech City Parking"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aRowsIconsDialItsNumberAndWriteToItsAddressOrSayThereIsNone() {
        RecyclerView list = pickCity(openSos(), "Bengaluru");
        Intent dial = clickAndFollow(list.getChildAt(0), R.id.callIMG);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        assertEquals("+91 80 4000 1001", dial.getData().getSchemeSpecificPart());
        Intent mail = clickAndFollow(list.getChildAt(0), R.id.emailIMG);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("ravi.kumar@example.com", mail.getData().getSchemeSpecificPart());

        // The second row has no e-mail address, so the click starts no activity and a toast
        // appears instead.
        assertNull(clickAndFollow(list.getChildAt(1), R.id.emailIMG));
        assertEquals(home.getString(R.string.emergency_support_mail_id_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFixedEmergencyAndBreakdownNumbersDial() {
        openSos();
        // The fixed numbers sit in the breakdown group's cards, which this switch makes visible.
        screen.findViewById(R.id.breakDownRadioButton).performClick();
        idle();
        // The whole screen is passed as the row, since these icons are not inside a list row.
        assertEquals("tel:5550100001", clickAndFollow(screen, R.id.l1CallIMG).getData().toString());
        Intent second = clickAndFollow(screen, R.id.l2CallIMG);
        assertEquals(Intent.ACTION_DIAL, second.getAction());
        assertEquals("tel:5550100002", second.getData().toString());
    }

    @Test
    public void theRadioButtonsSwitchBetweenTheTwoGroups() {
        openSos();
        View cityContacts = screen.findViewById(R.id.sosRecyclerView);
        View fixedNumbers = screen.findViewById(R.id.l1ContainerCardView);
        // On opening, the emergency group is shown: the contact list is visible and the
        // fixed-number cards are gone.
        assertEquals(View.VISIBLE, cityContacts.getVisibility());
        assertEquals(View.GONE, fixedNumbers.getVisibility());

        screen.findViewById(R.id.breakDownRadioButton).performClick();
        idle();
        assertEquals(View.GONE, cityContacts.getVisibility());
        assertEquals(View.VISIBLE, fixedNumbers.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.l2ContainerCardView).getVisibility());

        // Switching back restores the starting state.
        screen.findViewById(R.id.emergencyRadioButton).performClick();
        idle();
        assertEquals(View.VISIBLE, cityContacts.getVisibility());
        assertEquals(View.GONE, fixedNumbers.getVisibility());
    }
}
