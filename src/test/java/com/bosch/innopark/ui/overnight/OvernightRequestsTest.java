/*
 * Drives the overnight parking request screens end to end under Robolectric against the test
 * server from AppTestBase: the paged list, the raise form, the details screen with its status log,
 * and cancel and extend. Each test seeds requests through server.overnight() and opens the list
 * with openRequests. It then clicks views and waits with waitUntil, waitForFragment and
 * waitForDialog until the screen or server.log shows the expected result. Helpers share the
 * container activity: openRow moves from the list to the details, pick drives the dropdowns, and
 * stored and server.log read back what the app sent. Dates are compared as dd-MM-yyyy strings
 * built by day.
 */
package com.bosch.innopark.ui.overnight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.AppTestBase;
import com.bosch.innopark.R;
import com.bosch.innopark.ui.AlertDialogFragment;
import com.bosch.innopark.ui.FragmentContainerActivity;
import com.bosch.innopark.ui.PzSuccessScreenActivity;
import com.bosch.innopark.ui.home.vehiclepicker.VehiclePickerDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Overnight parking requests from the container screen. Each test starts FragmentContainerActivity
 * with fragment_type 5001 right after the home screen, as the profile menu row and the success
 * screen's "My requests" button do.
 */
// A phone's screen: the details screen leaves the status log the room below the request.
@Config(qualifiers = "w411dp-h891dp")
public class OvernightRequestsTest extends AppTestBase {
    /**
     * Path of the requests endpoint. List pages add page and size query parameters, and the
     * details fetch adds a slash and the request id, as the log checks below show.
     */
    private static final String REQUESTS = "/booking-service/api/v1/overnightParkingRequests";
    /**
     * One day in milliseconds, used to compare the calendar's min and max dates and to build
     * tomorrow's date string.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    /**
     * Opens home first and then the container with the overnight fragment type, and returns once
     * the list fragment is attached, so the back stack matches the entry points named above.
     */
    private FragmentContainerActivity openRequests() {
        FragmentContainerActivity container = start(FragmentContainerActivity.class,
                FragmentContainerActivity.createIntent(openHome(), FragmentContainerActivity.FRAGMENT_OVERNIGHT_REQUEST));
        waitForFragment(container, OvernightRequestListFragment.class);
        return container;
    }

    /** The list checks the raise button one second after each page list. */
    private static boolean raiseEnabled(FragmentContainerActivity container) {
        // Moves the main looper one second ahead so the delayed check of the raise button has run.
        // Without this, isEnabled would still show the state from before that check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return container.findViewById(R.id.btnRaiseOvernightRequest).isEnabled();
    }

    /** The status log has room for about one row; it scrolls to show the newest. */
    private static void scrollToNewest(OvernightRequestDetailsFragment details) {
        RecyclerView log = details.requireView().findViewById(R.id.statusLogRecyclerView);
        // The newest entry sits at item count minus one; scrolling there lays it out so its text
        // reaches screenText.
        log.scrollToPosition(log.getAdapter().getItemCount() - 1);
        idle();
    }

    /**
     * Clicks the row at position and returns the details fragment once its status log holds
     * exactly logEntries items and at least one row is laid out. Position counts laid-out
     * children, not adapter items.
     */
    private OvernightRequestDetailsFragment openRow(FragmentContainerActivity container, int position, int logEntries) {
        RecyclerView list = container.findViewById(R.id.overnightRequestsRecyclerView);
        // Rows must be laid out before getChildAt can return one.
        waitUntil(() -> list.getChildCount() > position);
        list.getChildAt(position).performClick();
        OvernightRequestDetailsFragment details = waitForFragment(container, OvernightRequestDetailsFragment.class);
        RecyclerView log = details.requireView().findViewById(R.id.statusLogRecyclerView);
        // Waiting for an exact count means the request itself has loaded, not just the fragment.
        // For example, a count of 2 appears only after the log with the later status arrives.
        waitUntil(() -> log.getAdapter().getItemCount() == logEntries);
        // At least one log row must be laid out before its text can be read.
        waitUntil(() -> log.getChildCount() > 0);
        return details;
    }

    /**
     * Opens the dropdown, highlights the item at position and commits it with performCompletion,
     * which fires the item click as a tap would. Each idle lets the popup and the selection
     * listeners run.
     */
    private static void pick(AutoCompleteTextView dropdown, int position) {
        dropdown.performClick();
        idle();
        dropdown.setListSelection(position);
        dropdown.performCompletion();
        idle();
    }

    private static String day(long millis) {
        // Formats in the default locale and time zone, the same form as the startDate and endDate
        // strings the server stores.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date(millis));
    }

    private JsonObject stored(String id) {
        // Finds the stored request by requestId; the final get throws NoSuchElementException when
        // no request has that id.
        return server.overnight().requests().stream().filter(r -> r.get("requestId").getAsString().equals(id)).findFirst().get();
    }

    @Test
    public void listsTheRequestsTenAPageWithTheRulesTooltip() {
        // Twelve completed requests, each ending the day after it starts, and only the first at a
        // different parking. At 10 per page, 12 requests make two pages of 10 and 2.
        for (int i = 1; i <= 12; i++) server.overnight().add(i == 1 ? "p-301" : "p-101", "COMPLETED", String.format("%02d-11-2026", i), String.format("%02d-11-2026", i + 1));
        FragmentContainerActivity container = openRequests();
        RecyclerView list = container.findViewById(R.id.overnightRequestsRecyclerView);
        // All 12 appear only once the list has fetched page 1 as well as page 0.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(server.log.contains("GET " + REQUESTS + "?page=0&size=10"));
        assertTrue(server.log.contains("GET " + REQUESTS + "?page=1&size=10"));
        // Position 11 is the last of the 12, the oldest request.
        list.scrollToPosition(11);
        idle();
        // Newest first: the oldest request, the only one in Hyderabad, ends the second page.
        assertTrue(screenText(container), screenText(container).contains("Hitech City Parking | Start: Sun 1 Nov | End: Mon 2 Nov"));
        // The list is not empty, so the no-requests message stays gone, and with no open request
        // the raise button is enabled.
        assertEquals(View.GONE, container.findViewById(R.id.tvNoRequestsMessage).getVisibility());
        assertTrue(raiseEnabled(container));

        // The info menu item opens a popup window. The latest popup from the application shadow is
        // taken as the tooltip, and its visible texts, joined, must equal the rules string.
        shadowOf(container).clickMenuItem(R.id.action_info);
        PopupWindow tooltip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(container.getString(R.string.rules_of_overnight_parking_request),
                String.join("", visibleTexts(tooltip.getContentView())));
    }

    @Test
    public void aRefusedPageShowsRetryInTheFooter() {
        // Eleven requests: page 0 holds 10 and page 1 holds the eleventh, which the server refuses
        // once.
        for (int i = 1; i <= 11; i++) server.overnight().add("p-101", "COMPLETED", String.format("%02d-11-2026", i), String.format("%02d-11-2026", i + 1));
        server.overnight().refusePageOnce(1);
        FragmentContainerActivity container = openRequests();
        RecyclerView list = container.findViewById(R.id.overnightRequestsRecyclerView);
        // Ten requests and the footer, once the second page is refused.
        waitUntil(() -> {
            // Scrolling to the last item on every poll lays the footer out as soon as it appears,
            // so its error text reaches screenText.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return screenText(container).contains("Service unavailable");
        });
        // Position 10 follows the ten loaded rows, so it is the footer.
        View footer = list.getLayoutManager().findViewByPosition(10);
        assertEquals("Service unavailable", ((TextView) footer.findViewById(R.id.tvErrorMessage)).getText().toString());
        // While the footer shows the error, its progress bar is hidden.
        assertEquals(View.GONE, footer.findViewById(R.id.progressBar).getVisibility());
        footer.findViewById(R.id.retryButton).performClick();
        // After the retry the count is 11: the footer gives way to the eleventh request, the one
        // starting on day 1.
        waitUntil(() -> list.getAdapter().getItemCount() == 11 && screenText(container).contains("Start: Sun 1 Nov"));
        // Exactly two page 1 requests reach the server: the refused one and the retry.
        assertEquals(2, server.log.stream().filter(l -> l.endsWith("?page=1&size=10")).count());
    }

    @Test
    public void raisesARequestAndRefusesAShortDescription() {
        // No requests are seeded, so the empty-list message shows and raising is allowed.
        FragmentContainerActivity container = openRequests();
        waitUntil(() -> container.findViewById(R.id.tvNoRequestsMessage).getVisibility() == View.VISIBLE);
        assertTrue(raiseEnabled(container));
        container.findViewById(R.id.btnRaiseOvernightRequest).performClick();
        RaiseOvernightRequestFragment form = waitForFragment(container, RaiseOvernightRequestFragment.class);
        View root = form.requireView();
        AutoCompleteTextView city = root.findViewById(R.id.cityDropdownLayout).findViewById(R.id.autoCompleteTextView);
        AutoCompleteTextView parking = root.findViewById(R.id.parkingDropdownLayout).findViewById(R.id.autoCompleteTextView);
        AutoCompleteTextView reason = root.findViewById(R.id.reasonDropdownLayout).findViewById(R.id.autoCompleteTextView);
        // The vehicle number appears once the default vehicle has loaded into the form.
        waitUntil(() -> screenText(container).contains("KA01AB1234"));
        pick(city, 0);
        // The parking dropdown gets its adapter only after a city is picked, so waiting here keeps
        // pick from running on an empty dropdown.
        waitUntil(() -> parking.getAdapter() != null);
        // Parking index 1 of the first city is stored as p-103 below, and reason index 1 is stored
        // as Late shift.
        pick(parking, 1);
        pick(reason, 1);

        // The end date can be chosen from the start day up to six days later.
        root.findViewById(R.id.endDateCard).performClick();
        DatePickerFragment picker = waitForDialog(container, DatePickerFragment.class);
        CalendarView calendar = picker.getDialog().findViewById(R.id.calendarView);
        // From min to max is exactly 6 days, so seven days can be chosen, counting the start day.
        assertEquals(6 * DAY, calendar.getMaxDate() - calendar.getMinDate());
        // Confirms without touching the calendar; the stored end date below is tomorrow, one day
        // after the start.
        picker.getDialog().findViewById(R.id.btnConfirm).performClick();
        idle();

        EditText description = root.findViewById(R.id.etDescription);
        // Padded text is refused: a toast reports an invalid description and no POST reaches the
        // server.
        description.setText("Late shift     ");
        root.findViewById(R.id.btnSubmit).performClick();
        idle();
        assertEquals(container.getString(R.string.error_onp_invalid_request_description), ShadowToast.getTextOfLatestToast());
        assertFalse(server.log.contains("POST " + REQUESTS));

        // A longer description is accepted; the form submits and the success screen follows.
        description.setText("Working late on the release tonight");
        root.findViewById(R.id.btnSubmit).performClick();
        PzSuccessScreenActivity success = follow(container, PzSuccessScreenActivity.class);
        assertTrue(screenText(success).contains(success.getString(R.string.onp_request_success_msg)));
        // Index 0 is the only stored request, since none were seeded.
        JsonObject request = server.overnight().requests().get(0);
        assertEquals("p-103", request.getAsJsonObject("parking").get("parkingId").getAsString());
        assertEquals("Late shift", request.get("reasonCategory").getAsString());
        assertEquals("v-1", request.getAsJsonObject("vehicle").get("vehicleId").getAsString());
        // The start is today and the end tomorrow, both formatted through day so that format and
        // zone match.
        assertEquals(day(System.currentTimeMillis()), request.get("startDate").getAsString());
        assertEquals(day(System.currentTimeMillis() + DAY), request.get("endDate").getAsString());
        // A new request is stored as PENDING.
        assertEquals("PENDING", request.getAsJsonObject("status").get("name").getAsString());
        // "My requests" opens the list anew: it shows the request and no longer offers to raise another.
        success.findViewById(R.id.secondaryButton).performClick();
        // "My requests" starts a fresh container, whose list loads the new request.
        FragmentContainerActivity requests = follow(success, FragmentContainerActivity.class);
        waitUntil(() -> screenText(requests).contains("Brigade Road Tower | Start: "));
        // With a pending request listed, the raise button is disabled after the delayed check.
        assertFalse(raiseEnabled(requests));
    }

    @Test
    public void withNoDefaultVehicleTheVehicleCardOpensThePicker() {
        // Clearing isDefault on the vehicle leaves the form with no vehicle chosen.
        server.vehicles().get(0).addProperty("isDefault", false);
        FragmentContainerActivity container = openRequests();
        assertTrue(raiseEnabled(container));
        container.findViewById(R.id.btnRaiseOvernightRequest).performClick();
        // Counts vehicle loads before the form opens, so the wait below sees the form's own load.
        long vehicleLoads = server.log.stream().filter(l -> l.endsWith("/vehicles")).count();
        RaiseOvernightRequestFragment form = waitForFragment(container, RaiseOvernightRequestFragment.class);
        waitUntil(() -> server.log.stream().filter(l -> l.endsWith("/vehicles")).count() > vehicleLoads);
        idle();
        // Once that load is done, no vehicle number is shown, because none is marked default.
        assertFalse(screenText(container).contains("KA01AB1234"));
        form.requireView().findViewById(R.id.vehicleCard).performClick();
        VehiclePickerDialog vehiclePicker = waitForDialog(container, VehiclePickerDialog.class);
        RecyclerView vehicles = vehiclePicker.getDialog().findViewById(R.id.vehicleListRecyclerView);
        // The picker lists one vehicle; clicking it and confirming puts its number on the form.
        waitUntil(() -> vehicles.getChildCount() == 1);
        vehicles.getChildAt(0).performClick();
        vehiclePicker.getDialog().findViewById(R.id.btnConfirm).performClick();
        idle();
        assertTrue(screenText(container).contains("KA01AB1234"));
    }

    @Test
    public void detailsShowTheLogAndANewerStatusReloadsTheRequest() {
        // add returns the stored request, whose requestId is used by approve and by the details
        // URL.
        String id = server.overnight().add("p-103", "PENDING", "10-12-2026", "12-12-2026").get("requestId").getAsString();
        FragmentContainerActivity container = openRequests();
        waitUntil(() -> screenText(container).contains("Pending"));
        // A pending request in the list disables raising.
        assertFalse(raiseEnabled(container));
        // The operator approves while the list shows the request as pending.
        server.overnight().approve(id);
        // openRow waits for 2 entries, which exist only on the server, so the details screen has
        // to fetch the request itself.
        OvernightRequestDetailsFragment details = openRow(container, 0, 2);
        // The fetch by id is what brings the newer status onto the details screen.
        waitForRequest("GET " + REQUESTS + "/" + id);
        idle();
        String screen = screenText(container);
        assertTrue(screen, screen.contains("Brigade Road Tower | Brigade Road, Bengaluru | Approved"));
        // The first log row is the pending entry with its remarks.
        assertTrue(screen, screen.contains("| Pending | Stored by the stand-in server |"));
        // Only about one log row fits, so the approved row shows only after scrolling.
        scrollToNewest(details);
        screen = screenText(container);
        assertTrue(screen, screen.contains("Status log | Operator"));
        assertTrue(screen, screen.contains("| Approved | Approved |"));
        // An approved request can be extended but no longer cancelled.
        assertFalse(details.requireView().findViewById(R.id.btnCancelRequest).isEnabled());
        assertTrue(details.requireView().findViewById(R.id.btnExtendRequest).isEnabled());
    }

    @Test
    public void cancelsAPendingRequestAfterConfirming() {
        String id = server.overnight().add("p-103", "PENDING", "10-12-2026", "12-12-2026").get("requestId").getAsString();
        FragmentContainerActivity container = openRequests();
        // One log entry, the pending one.
        OvernightRequestDetailsFragment details = openRow(container, 0, 1);
        // While pending, extend is disabled and cancel is offered.
        assertFalse(details.requireView().findViewById(R.id.btnExtendRequest).isEnabled());
        details.requireView().findViewById(R.id.btnCancelRequest).performClick();
        AlertDialogFragment confirm = waitForDialog(container, AlertDialogFragment.class);
        // The request is cancelled only after the confirmation's positive button is pressed.
        confirm.getDialog().findViewById(R.id.positiveButton).performClick();
        RecyclerView log = details.requireView().findViewById(R.id.statusLogRecyclerView);
        // A second log entry appears once the cancel reply is shown.
        waitUntil(() -> log.getAdapter().getItemCount() == 2);
        JsonObject request = stored(id);
        assertEquals("CANCELLED", request.getAsJsonObject("status").get("name").getAsString());
        // The cancel sends the cancel remarks string, which the server stores as the second log
        // entry's remarks.
        assertEquals(container.getString(R.string.cancel_onp_remarks),
                request.getAsJsonArray("statusLog").get(1).getAsJsonObject().get("remarks").getAsString());
        waitUntil(() -> screenText(container).contains("Brigade Road, Bengaluru | Cancelled"));
        scrollToNewest(details);
        assertTrue(screenText(container).contains("| Cancelled | " + container.getString(R.string.cancel_onp_remarks)));
        // The same remarks string is also shown as a toast.
        assertEquals(container.getString(R.string.cancel_onp_remarks), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void extendsAnApprovedRequestUpToSixDaysPastItsEnd() {
        // Parking p-301 is in another city. The request is approved at once, so the details open
        // with 2 log entries and extend enabled.
        String id = server.overnight().add("p-301", "PENDING", "20-12-2026", "22-12-2026").get("requestId").getAsString();
        server.overnight().approve(id);
        FragmentContainerActivity container = openRequests();
        OvernightRequestDetailsFragment details = openRow(container, 0, 2);
        details.requireView().findViewById(R.id.btnExtendRequest).performClick();
        DatePickerFragment picker = waitForDialog(container, DatePickerFragment.class);
        CalendarView calendar = picker.getDialog().findViewById(R.id.calendarView);
        // The extension range runs from the day after the stored end to six days after that: an
        // end on the 22nd gives the 23rd to the 29th.
        assertEquals("23-12-2026", day(calendar.getMinDate()));
        assertEquals("29-12-2026", day(calendar.getMaxDate()));
        // Confirming without a choice takes the earliest day, which the server stores as
        // endDateExtended.
        picker.getDialog().findViewById(R.id.btnConfirm).performClick();
        PzSuccessScreenActivity success = follow(container, PzSuccessScreenActivity.class);
        assertTrue(screenText(success).contains(success.getString(R.string.onp_extend_request_success_msg)));
        JsonObject request = stored(id);
        // Asking for an extension moves the status to EXTENSION_PENDING.
        assertEquals("EXTENSION_PENDING", request.getAsJsonObject("status").get("name").getAsString());
        assertEquals("23-12-2026", request.get("endDateExtended").getAsString());
        // The list is back, reloaded.
        waitUntil(() -> screenText(container).contains("Hitech City Parking | Start: Sun 20 Dec | End: Tue 22 Dec | Status: | Extension pending"));
    }
}
