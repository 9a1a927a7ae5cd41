/*
 * Robolectric tests that drive the parking-booking form end to end against the fake server
 * inherited from BookingTestSupport. openBookingFromQuickInfo reaches the form as a user does: a
 * simulated GPS fix on the home screen, the parking's map marker, its card, the quick info dialog
 * and its button. pickStart and pickEnd then set the booking window through the real date-time
 * picker. The tests compare the shown amount and slot count with values worked out from the
 * server's seeded rates and bookings. Server state is changed between steps, and the server's
 * request log shows whether a booking was posted.
 */
package com.bosch.innopark.ui.mybooking.bookparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.LocationManager;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.CalendarView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import com.bosch.innopark.R;
import com.bosch.innopark.model.facility.ParkingFacility;
import com.bosch.innopark.ui.home.HomeActivity;
import com.bosch.innopark.ui.home.dialogs.QuickInfoDialogFragment;
import com.bosch.innopark.ui.home.vehiclepicker.VehiclePickerDialog;
import com.bosch.innopark.ui.mybooking.BookingTestSupport;
import com.bosch.innopark.utility.DateUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BookParkingTest extends BookingTestSupport {
    /**
     * Prefix of the logged request that creates a booking for user u-1001; the refusal test checks
     * that no log line starts with it.
     */
    private static final String CREATE = "POST /booking-service/api/v1/users/u-1001/bookings";

    @Before
    public void allowLocation() {
        // Runs before each test, so both location permissions are granted before the home screen
        // is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Home near MG Road → parkings near me → the MG Road marker → its card → quick info → Book. */
    private BookParkingActivity openBookingFromQuickInfo() {
        HomeActivity home = openHome();
        LocationManager locations = home.getSystemService(LocationManager.class);
        // The GPS provider is switched on before a fix near the seeded parking is simulated; the
        // "Find parking near me" entry is awaited before it is clicked.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(gpsFix(12.9750, 77.6065));
        waitUntil(() -> findText(home.getWindow().getDecorView(), "Find parking near me") != null);
        clickText(home.getWindow().getDecorView(), "Find parking near me");

        // One-element arrays let the callbacks and polling lambdas below store the map and the
        // marker, because captured locals must be effectively final.
        GoogleMap[] map = new GoogleMap[1];
        findMap(home.getSupportFragmentManager().getFragments()).getMapAsync(m -> map[0] = m);
        Marker[] marker = new Marker[1];
        // The assignment inside the condition both polls and keeps the marker; markerOf gives null
        // until the map has arrived and the marker for p-101 is placed.
        waitUntil(() -> (marker[0] = markerOf(map[0], "p-101")) != null);
        map[0].clickMarker(marker[0]);
        waitUntil(() -> findText(home.getWindow().getDecorView(), "MG Road Metro Parking") != null);
        clickText(home.getWindow().getDecorView(), "MG Road Metro Parking");

        QuickInfoDialogFragment quickInfo = waitForDialog(home, QuickInfoDialogFragment.class);
        View info = quickInfo.getDialog().getWindow().getDecorView();
        // The navigate button is pressed only once the dialog shows "Free to book".
        waitUntil(() -> texts(info).contains("Free to book"));
        info.findViewById(R.id.navigateButton).performClick();
        BookParkingActivity book = follow(home, BookParkingActivity.class);
        // The form counts as loaded once the vehicle row shows the default car's number.
        waitUntil(() -> shown(book, R.id.vehicleRow).contains("KA01AB1234"));
        return book;
    }

    /**
     * Returns the marker whose tag is a ParkingFacility with the given id, or null when the map is
     * not there yet or no marker matches, so waitUntil keeps polling.
     */
    private static Marker markerOf(GoogleMap map, String parkingId) {
        if (map == null) return null;
        for (Marker m : map.getMarkers()) {
            if (m.getTag() instanceof ParkingFacility && parkingId.equals(((ParkingFacility) m.getTag()).getId())) return m;
        }
        return null;
    }

    /**
     * Depth-first search through the fragments and their child fragments, because the map fragment
     * can be nested; the first match wins, and null means none was found.
     */
    private static SupportMapFragment findMap(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof SupportMapFragment) return (SupportMapFragment) f;
            SupportMapFragment child = findMap(f.getChildFragmentManager().getFragments());
            if (child != null) return child;
        }
        return null;
    }

    /**
     * A plain TextView gives its own text, and any other view gives texts(v) over its contents, so
     * composite rows such as fromRow can be checked with contains.
     */
    private static String shown(BookParkingActivity book, int id) {
        View v = book.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : texts(v);
    }

    /** Opens the From picker and takes the earliest start it offers; returns that start. */
    private Calendar pickStart(BookParkingActivity book) {
        book.findViewById(R.id.fromRow).performClick();
        // The picker's values are only read, not changed, so the start returned is the start the
        // form keeps on confirm.
        View picker = waitForFragment(book, DateTimePickerFragment.class).requireView();
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(((CalendarView) picker.findViewById(R.id.calendarView)).getDate());
        TimePicker time = picker.findViewById(R.id.timePicker);
        start.set(Calendar.HOUR_OF_DAY, time.getHour());
        // The time picker's minute value is taken as a count of 15-minute steps: a value of 2
        // becomes minute 30.
        start.set(Calendar.MINUTE, time.getMinute() * 15);
        picker.findViewById(R.id.btnConfirm).performClick();
        idle();
        return start;
    }

    /**
     * Opens the To picker and picks the start plus the given minutes (30 plus whole hours): the
     * day on the calendar, then the hour.
     */
    private void pickEnd(BookParkingActivity book, Calendar start, int minutes) {
        book.findViewById(R.id.toRow).performClick();
        DateTimePickerFragment dialog = waitForFragment(book, DateTimePickerFragment.class);
        View picker = dialog.requireView();
        // Cloned so the caller's start stays unchanged; a start of 10:15 plus 210 minutes gives an
        // end of 13:45.
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MINUTE, minutes);
        tapDay(picker.findViewById(R.id.calendarView), end);
        ((TimePicker) picker.findViewById(R.id.timePicker)).setHour(end.get(Calendar.HOUR_OF_DAY));
        picker.findViewById(R.id.btnConfirm).performClick();
        // Waits until the dialog is removed, so later reads see the form after the new end has
        // been applied.
        waitUntil(() -> !dialog.isAdded());
    }

    /** Taps a day on the calendar, as a user does, through the month page's accessibility nodes. */
    private static void tapDay(View v, Calendar day) {
        // Day 5 is asked for as virtual node 5; that node is clicked only if its description
        // equals the full date in "dd MMMM yyyy" form, so a day 5 on another month's page is
        // skipped.
        AccessibilityNodeProvider cells = v.getAccessibilityNodeProvider();
        int d = day.get(Calendar.DAY_OF_MONTH);
        if (cells != null) {
            AccessibilityNodeInfo cell = cells.createAccessibilityNodeInfo(d);
            if (cell != null && DateFormat.format("dd MMMM yyyy", day).toString().equals(String.valueOf(cell.getContentDescription()))) {
                cells.performAction(d, AccessibilityNodeInfo.ACTION_CLICK, null);
            }
        }
        // Recurses into every child, because the provider that holds the day cells can sit on any
        // view in the calendar's tree.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tapDay(((ViewGroup) v).getChildAt(i), day);
        }
    }

    /**
     * The seeded price of 3 h 30 min at MG Road for a vehicle type: its base price covers the base
     * hours, each further started hour costs its hourly price.
     */
    private float seededPrice(String vehicleTypeUid) {
        JsonObject rates = seededRates("p-101", vehicleTypeUid);
        // 3 h 30 min counts as 4 started hours. With a base price of 50 covering 2 hours and an
        // hourly price of 20, the price is 50 + (4 − 2) × 20 = 90.
        return rates.get("basePrice").getAsFloat() + (4 - rates.get("baseHours").getAsInt()) * rates.get("additionalHourPrice").getAsFloat();
    }

    /** The user's second vehicle, a bike, listed first and not the default. */
    private void addBike() {
        // Copies the first seeded vehicle so the other fields stay valid, then changes the id, the
        // number, the default flag and the type (uid "2").
        JsonObject bike = server.vehicles().get(0).deepCopy();
        bike.addProperty("vehicleId", "v-9");
        bike.addProperty("vehicleNumber", "KA05XY9876");
        bike.addProperty("isDefault", false);
        JsonObject type = new JsonObject();
        type.addProperty("uid", "2");
        type.addProperty("name", "BIKE");
        type.addProperty("displayName", "Bike");
        bike.add("vehicleType", type);
        // Inserted at index 0 so the bike is listed first; it must be added before
        // openBookingFromQuickInfo, which waits for the car's number.
        server.vehicles().add(0, bike);
    }

    @Test
    public void theFormShowsTheDefaultVehicleAndThePriceAndSlotsOfTheWindowForTheChosenVehicle() {
        addBike();
        BookParkingActivity book = openBookingFromQuickInfo();
        assertEquals("MG Road Metro Parking", shown(book, R.id.tvParkingName));
        Calendar start = pickStart(book);
        // 210 minutes is 3 h 30 min.
        pickEnd(book, start, 210);
        // The car's rates; one of the 40 car slots is booked for the window.
        waitUntil(() -> shown(book, R.id.tvAmount).equals("Rs. " + seededPrice("1")));
        waitUntil(() -> shown(book, R.id.tvSlotsCount).equals("39"));
        // The From and To rows must contain the start and the start plus 210 minutes in the
        // DateUtils line format.
        assertTrue(shown(book, R.id.fromRow).contains(DateUtils.formatDateTimeLine(start.getTimeInMillis())));
        assertTrue(shown(book, R.id.toRow).contains(DateUtils.formatDateTimeLine(start.getTimeInMillis() + TimeUnit.MINUTES.toMillis(210))));

        // Switching to the bike must reload both the price and the slot count for the same window.
        book.findViewById(R.id.vehicleRow).performClick();
        VehiclePickerDialog vehicles = waitForDialog(book, VehiclePickerDialog.class);
        clickText(vehicles.requireView(), "KA05XY9876");
        vehicles.requireView().findViewById(R.id.btnConfirm).performClick();
        waitUntil(() -> shown(book, R.id.vehicleRow).contains("KA05XY9876"));
        // The bike's rates; all 80 bike slots are free for the window.
        waitUntil(() -> shown(book, R.id.tvAmount).equals("Rs. " + seededPrice("2")) && shown(book, R.id.tvSlotsCount).equals("80"));

        // Two bikes parked earlier are still in: the slot count now is 78.
        long now = System.currentTimeMillis();
        // Both bookings ended an hour before now, yet the expected count after the refresh (78)
        // still counts them.
        server.addBooking("p-101", "v-9", now - TimeUnit.HOURS.toMillis(3), now - TimeUnit.HOURS.toMillis(1), "PARKED");
        server.addBooking("p-101", "v-9", now - TimeUnit.HOURS.toMillis(3), now - TimeUnit.HOURS.toMillis(1), "PARKED");
        book.findViewById(R.id.imgRefreshSlots).performClick();
        waitUntil(() -> shown(book, R.id.tvSlotsCount).equals("78"));
    }

    @Test
    public void aWindowBeyondTheLimitsOrAFullParkingIsRefused() {
        BookParkingActivity book = openBookingFromQuickInfo();
        Calendar start = pickStart(book);
        // 510 minutes is 8 h 30 min, half an hour over the limit in the message below.
        pickEnd(book, start, 510);
        assertEquals("A booking can last at most 8 hours.", shown(book, R.id.tvErrorMessage));
        // Book is pressed even while the error shows; the final check proves no booking was
        // posted.
        book.findViewById(R.id.btnBook).performClick();
        idle();

        // Every car slot gets booked for the next two days.
        long now = System.currentTimeMillis();
        // 40 confirmed car bookings over the next two days take every car slot for the window.
        for (int i = 0; i < 40; i++) {
            server.addBooking("p-101", "v-1", now, now + TimeUnit.DAYS.toMillis(2), "CONFIRMED");
        }
        // Picking the end again, with the same start, makes the form reload the slot count.
        pickEnd(book, start, 210);
        waitUntil(() -> shown(book, R.id.tvSlotsCount).equals("0"));
        book.findViewById(R.id.btnBook).performClick();
        idle();
        assertEquals("No slots are free for this time.", shown(book, R.id.tvErrorMessage));
        // Neither press of Book sent a create request.
        assertFalse(server.log.stream().anyMatch(l -> l.startsWith(CREATE)));
    }

    /** Books MG Road for 3 h 30 min and waits for the ticket. */
    private TicketFragment bookAndWaitForTheTicket(BookParkingActivity book) {
        Calendar start = pickStart(book);
        pickEnd(book, start, 210);
        // Waits for the loaded slot count, so Book is pressed only after the window's data has
        // arrived.
        waitUntil(() -> shown(book, R.id.tvSlotsCount).equals("39"));
        book.findViewById(R.id.btnBook).performClick();
        return waitForFragment(book, TicketFragment.class);
    }

    @Test
    public void submitStoresTheBookingOnTheServerAndShowsItsTicket() {
        BookParkingActivity book = openBookingFromQuickInfo();
        TicketFragment ticket = bookAndWaitForTheTicket(book);

        // b-5 is the id the fake server is expected to give the new booking.
        JsonObject stored = booking("b-5");
        assertEquals("CONFIRMED", status(stored));
        assertEquals("p-101", stored.get("parkingId").getAsString());
        assertEquals("v-1", stored.getAsJsonObject("vehicle").get("vehicleId").getAsString());
        assertEquals(seededPrice("1"), stored.get("estimatedBill").getAsFloat(), 0.001);
        long length = stored.get("endTime").getAsLong() - stored.get("startTime").getAsLong();
        // The stored length must be within one minute of 210 minutes.
        assertTrue(Math.abs(length - TimeUnit.MINUTES.toMillis(210)) < TimeUnit.MINUTES.toMillis(1));
        String shownTicket = texts(ticket.requireView());
        assertTrue(shownTicket, shownTicket.contains("Your booking is confirmed") && shownTicket.contains("b-5"));
    }

    @Test
    public void theTicketStaysOverARotation() {
        BookParkingActivity book = openBookingFromQuickInfo();
        bookAndWaitForTheTicket(book);
        // recreate rebuilds the activity, and fragmentContainer must still hold the ticket
        // afterwards.
        assertTrue(recreate(book).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof TicketFragment);
    }

    @Test
    public void cancelOnTheTicketCancelsTheBookingOnTheServer() {
        BookParkingActivity book = openBookingFromQuickInfo();
        TicketFragment ticket = bookAndWaitForTheTicket(book);
        // rightButton is the ticket's cancel action; the activity then finishes and shows a toast.
        ticket.requireView().findViewById(R.id.rightButton).performClick();
        waitUntil(book::isFinishing);
        assertEquals("The booking was cancelled.", ShadowToast.getTextOfLatestToast());
        assertEquals("CANCELLED", status(booking("b-5")));
    }

    @Test
    public void theBillEstimateShowsTheComputedParts() {
        BookParkingActivity book = openBookingFromQuickInfo();
        Calendar start = pickStart(book);
        pickEnd(book, start, 210);
        waitUntil(() -> shown(book, R.id.tvAmount).equals("Rs. " + seededPrice("1")));
        book.findViewById(R.id.imgBillEstimate).performClick();
        BillEstimateFragment bill = waitForDialog(book, BillEstimateFragment.class);
        // 4 hours: the base price covers the base hours, the rest are hourly; no whole day, so no per-day row.
        JsonObject rates = seededRates("p-101", "1");
        float base = rates.get("basePrice").getAsFloat();
        float hourly = rates.get("additionalHourPrice").getAsFloat();
        // The base price shows rounded in its label but as a float in its amount, and the hourly
        // price is cut to a whole number with (long). The hourly row is the total minus the base,
        // and booking charges are 0.0.
        assertEquals(Arrays.asList("Bill estimate", "Base price at Rs. " + Math.round(base), "Rs. " + base, "Booking charges", "Rs. 0.0",
                "Per hour at Rs. " + (long) hourly, "Rs. " + (seededPrice("1") - base), "Total", "Rs. " + seededPrice("1"), "OK"),
                visibleTexts(bill.requireView()));
    }
}
