/*
 * Exercises the home screen's profile tab and the screens its menu rows open, using AppTestBase's
 * test server and shared preferences. It covers which screen each row opens, user details fetched
 * and cached, the pinned-spot form, the legal text, and the success screen's two buttons.
 * profileTab opens the tab and waits for its fragment; openRow builds on it by clicking a row by
 * its label through MyVehiclesTest.findRow and following the activity that starts. Tests read
 * stored values straight from SharedPrefUtils, so they see exactly what the screens wrote.
 */
package com.bosch.innopark.ui.home.profile;

import static com.bosch.innopark.ui.myvehicles.MyVehiclesTest.dialogTexts;
import static com.bosch.innopark.ui.myvehicles.MyVehiclesTest.findRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.bosch.innopark.AppTestBase;
import com.bosch.innopark.R;
import com.bosch.innopark.ui.FragmentContainerActivity;
import com.bosch.innopark.ui.PzSuccessScreenActivity;
import com.bosch.innopark.ui.home.HomeActivity;
import com.bosch.innopark.ui.home.mapview.MapViewFragment;
import com.bosch.innopark.ui.home.profile.pinvehicle.PinMyVehicleFragment;
import com.bosch.innopark.ui.mybooking.MyBookingActivity;
import com.bosch.innopark.ui.myvehicles.MyVehiclesActivity;
import com.bosch.innopark.ui.splash.TermsConditionsFragment;
import com.bosch.innopark.utility.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class ProfileTest extends AppTestBase {

    private HomeActivity profileTab() {
        HomeActivity home = openHome();
        home.findViewById(R.id.profileRadioButton).performClick();
        waitForFragment(home, ProfileFragment.class);
        return home;
    }

    private static RecyclerView menu(HomeActivity home) {
        return home.findViewById(R.id.profileMenuList);
    }

    /**
     * Clicks the labelled row and returns the activity it started, so the caller can then wait for
     * that screen's fragment.
     */
    private FragmentContainerActivity openRow(String label) {
        HomeActivity home = profileTab();
        findRow(menu(home), label).performClick();
        return follow(home, FragmentContainerActivity.class);
    }

    @Test
    public void everyRowOpensItsScreen() {
        HomeActivity home = profileTab();
        // Each entry holds the row label, the activity class the row must start, and the expected
        // "fragment_type" extra; -1 means the intent carries no such extra, because getIntExtra
        // falls back to -1.
        Object[][] rows = {
                {"User details", FragmentContainerActivity.class, 5002},
                {"My vehicles", MyVehiclesActivity.class, -1},
                {"My bookings", MyBookingActivity.class, -1},
                {"Overnight parking", FragmentContainerActivity.class, 5001},
                {"Notification settings", FragmentContainerActivity.class, 5000},
                {"Legal", FragmentContainerActivity.class, 5003},
                {"Pin my vehicle", FragmentContainerActivity.class, 5010},
        };
        // One home activity serves every row; waitForStartedActivity takes each start in turn, so
        // one row's intent is not read for another's.
        for (Object[] row : rows) {
            findRow(menu(home), (String) row[0]).performClick();
            Intent next = waitForStartedActivity(home);
            assertEquals(row[0].toString(), ((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            // The Integer from the table and the boxed int from the intent are compared as
            // objects, so 5002 matches only 5002.
            assertEquals(row[0].toString(), row[2], next.getIntExtra("fragment_type", -1));
        }
        // The count check ensures the menu has no rows beyond the seven checked here.
        assertEquals(rows.length, menu(home).getAdapter().getItemCount());
    }

    @Test
    public void userDetailsShowTheServersProfile() {
        HomeActivity home = profileTab();
        // No stored profile: it is fetched and saved.
        SharedPrefUtils.getPrefs().edit().remove("user_profile_data").commit();
        // A changed employee ID shows that the displayed value came from the server and not from
        // an older copy.
        server.user().addProperty("corpEmpId", "E-9999");
        findRow(menu(home), "User details").performClick();
        FragmentContainerActivity activity = follow(home, FragmentContainerActivity.class);
        waitForFragment(activity, UserDetailsFragment.class);
        // The whole screen text is awaited because the fetched values appear only after the
        // response arrives.
        waitUntil(() -> screenText(activity).equals(
                "User details | E-mail | driver@example.com | Employee ID | E-9999 | Organization | Example Org"));
        // The fetched profile must also be saved, with the new ID.
        assertEquals("E-9999", SharedPrefUtils.getUserProfile().getCorpEmpId());
    }

    @Test
    public void pinnedSpotIsSavedShownAndCleared() {
        FragmentContainerActivity activity = openRow("Pin my vehicle");
        View root = waitForFragment(activity, PinMyVehicleFragment.class).requireView();
        EditText spot = root.findViewById(R.id.spotInput);
        // The surrounding spaces check that input is trimmed before saving, since the stored value
        // below has none.
        spot.setText("  Level 2/B-14 ");
        root.findViewById(R.id.btnSave).performClick();
        idle();
        assertEquals("Level 2/B-14", SharedPrefUtils.getPinnedVehicleValue());
        // The expected line includes the stored date, read back from preferences so the check does
        // not depend on when the test runs.
        assertTrue(screenText(activity).startsWith("Pin my vehicle | Your vehicle is parked at | "
                + SharedPrefUtils.getPinnedVehicleDate() + " | Level 2/B-14"));
        // A saved spot locks the field until it is cleared.
        assertFalse(spot.isEnabled());

        root.findViewById(R.id.btnClear).performClick();
        idle();
        assertNull(SharedPrefUtils.getPinnedVehicleValue());
        assertTrue(spot.isEnabled());
        assertEquals("", spot.getText().toString());

        // Too short, then characters the pattern refuses: nothing is saved.
        spot.setText(" A ");
        root.findViewById(R.id.btnSave).performClick();
        assertEquals(activity.getString(R.string.please_enter_at_least_2_characters), ShadowToast.getTextOfLatestToast());
        // Markup passes the length check but fails the pattern check, which reports its error in a
        // dialog rather than a toast.
        spot.setText("<b>Level 2</b>");
        root.findViewById(R.id.btnSave).performClick();
        waitUntil(() -> dialogTexts(activity).contains(activity.getString(R.string.pin_my_vehicle_error_invalid_input_pattern)));
        assertNull(SharedPrefUtils.getPinnedVehicleValue());

        // The info menu item opens a popup holding only the tip message.
        shadowOf(activity).clickMenuItem(R.id.action_info);
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(Arrays.asList(activity.getString(R.string.pin_my_vehicle_tool_tip_message)), visibleTexts(tip.getContentView()));
    }

    @Test
    public void legalShowsTheEula() {
        FragmentContainerActivity activity = openRow("Legal");
        waitForFragment(activity, TermsConditionsFragment.class);
        waitUntil(() -> screenText(activity).contains("End User Licence Agreement"));
        // The text alone, under the screen's title, without the accept controls.
        String text = screenText(activity);
        assertTrue(text, text.startsWith("Legal | End User Licence Agreement") && text.contains("You may use this app to find and book parking."));
        assertFalse(text.contains("Your location is used only"));
        assertEquals(View.GONE, activity.findViewById(R.id.btnAcceptEula).getVisibility());
        // The up button finishes this activity rather than starting another.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void successScreenButtonsOpenTheirTargets() {
        HomeActivity home = profileTab();
        // As the overnight request form opens it.
        Intent intent = PzSuccessScreenActivity.createIntent(home, R.string.addedSuccess, R.string.pz_successful,
                R.string.pz_home, R.string.my_onp_requests);
        // start builds the activity from the intent, as the system would.
        PzSuccessScreenActivity success = start(PzSuccessScreenActivity.class, intent);
        success.findViewById(R.id.secondaryButton).performClick();
        Intent requests = waitForStartedActivity(success);
        // The secondary button opens the overnight requests screen and finishes the success
        // screen.
        assertEquals(FragmentContainerActivity.FRAGMENT_OVERNIGHT_REQUEST, requests.getIntExtra("fragment_type", -1));
        assertTrue(success.isFinishing());

        // A new success screen is started because the first one is already finishing.
        success = start(PzSuccessScreenActivity.class, intent);
        assertEquals("Home", ((android.widget.TextView) success.findViewById(R.id.primaryButton)).getText().toString());
        success.findViewById(R.id.primaryButton).performClick();
        Intent toHome = waitForStartedActivity(success);
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        // With FLAG_ACTIVITY_CLEAR_TOP, a home screen already on the stack receives the intent
        // instead of a new one being created.
        assertTrue((toHome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The home screen on top gets the intent and goes back to the map tab.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, toHome);
        waitForFragment(home, MapViewFragment.class);
        // Returning to the map tab also checks the parking radio button.
        assertTrue(home.<android.widget.RadioButton>findViewById(R.id.parkingRadioButton).isChecked());
    }
}
