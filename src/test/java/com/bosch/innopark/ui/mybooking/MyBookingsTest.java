/*
 * Runs the My bookings flow end to end: from the profile menu through the Upcoming and Past tabs,
 * booking details, cancelling, QR check-in and check-out. It checks both the screens and the
 * bookings the test server now holds. openMyBookings is the entry point of each test and waits
 * until both tab pages have loaded, and tab reads the pages straight from the pager adapter. scan
 * sets the "camera.image" system property to a generated QR picture before the scanner opens, and
 * the @After method clears it. booking and status read the server's live data, so assertions see
 * the changes the app made.
 */
package com.bosch.innopark.ui.mybooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bosch.innopark.R;
import com.bosch.innopark.ui.AlertDialogFragment;
import com.bosch.innopark.ui.FragmentContainerActivity;
import com.bosch.innopark.ui.home.HomeActivity;
import com.bosch.innopark.ui.home.profile.ProfileFragment;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

public class MyBookingsTest extends BookingTestSupport {

    /**
     * The JSON that the QR code carries; the check-in test expects its slot number both on the
     * screen and in the booking.
     */
    private static final String PARKING_CODE = "{\"parkingId\":\"p-101\",\"slotNo\":\"A-12\"}";

    @After
    public void putTheCameraAway() {
        // Clearing the property after each test keeps one test's picture out of the next.
        System.clearProperty("camera.image");
    }

    /** The profile menu's "My bookings" row, followed until both tabs have loaded. */
    private MyBookingActivity openMyBookings() {
        HomeActivity home = openHome();
        home.findViewById(R.id.profileRadioButton).performClick();
        ProfileFragment profile = waitForFragment(home, ProfileFragment.class);
        // The menu rows arrive after the fragment does, so the label is awaited before it is
        // tapped.
        waitUntil(() -> findText(profile.requireView(), "My bookings") != null);
        clickText(profile.requireView(), "My bookings");
        MyBookingActivity list = follow(home, MyBookingActivity.class);
        // Both tabs are awaited because each page loads on its own; a tab counts as loaded when it
        // has rows or shows its empty message.
        waitUntil(() -> loaded(tab(list, 0)) && loaded(tab(list, 1)));
        return list;
    }

    private static boolean loaded(View tab) {
        RecyclerView rows = tab.findViewById(R.id.bookingListRecyclerView);
        // Either outcome counts, so a tab without bookings does not make the wait hang.
        return rows.getAdapter().getItemCount() > 0 || tab.findViewById(R.id.textNoBookings).getVisibility() == View.VISIBLE;
    }

    /** The page of the Upcoming (0) or Past (1) tab. */
    private static View tab(MyBookingActivity list, int position) {
        ViewPager pager = list.findViewById(R.id.viewPager);
        // getItem gives the fragment at the position, and requireView throws if that page has no
        // view yet.
        return ((BookingPagerAdapter) pager.getAdapter()).getItem(position).requireView();
    }

    private FragmentContainerActivity openDetails(MyBookingActivity list, String parkingName) {
        // Details are always opened from the Upcoming tab.
        clickText(tab(list, 0), parkingName);
        FragmentContainerActivity details = follow(list, FragmentContainerActivity.class);
        waitForFragment(details, BookingDetailsFragment.class);
        return details;
    }

    @Test
    public void tabsListTheServersBookingsByStatusAndTheNameFilterNarrowsThem() {
        MyBookingActivity list = openMyBookings();
        String upcoming = texts(tab(list, 0));
        String past = texts(tab(list, 1));
        assertTrue(upcoming, upcoming.contains("Hitech City Parking") && upcoming.contains("Confirmed") && upcoming.contains("Parked"));
        // Bookings are split by status, and past ones never appear under Upcoming.
        assertFalse(upcoming, upcoming.contains("Koramangala") || upcoming.contains("Brigade"));
        assertTrue(past, past.contains("Koramangala Forum Parking") && past.contains("Brigade Road Tower"));
        assertFalse(past, past.contains("MG Road") || past.contains("Hitech"));

        ((EditText) tab(list, 0).findViewById(R.id.etSearch)).setText("metro");
        waitUntil(() -> !texts(tab(list, 0)).contains("Hitech"));
        assertTrue(texts(tab(list, 0)).contains("MG Road Metro Parking"));
    }

    @Test
    public void aTabWithoutBookingsShowsTheEmptyMessage() {
        // Keeping only CONFIRMED bookings leaves the Past tab with nothing to show.
        server.bookings().removeIf(b -> !status(b).equals("CONFIRMED"));
        MyBookingActivity list = openMyBookings();
        waitUntil(() -> tab(list, 1).findViewById(R.id.textNoBookings).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab(list, 0).findViewById(R.id.textNoBookings).getVisibility());
        assertTrue(texts(tab(list, 0)).contains("MG Road Metro Parking"));
    }

    @Test
    public void detailsShowTheBookingAsTheServerHasItNow() {
        MyBookingActivity list = openMyBookings();
        // Checked in at the gate after the list was loaded.
        JsonObject b1 = booking("b-1");
        // These changes reach the server after the list has loaded, so the details screen can only
        // show them by fetching the booking again.
        b1.addProperty("isCheckedIn", true);
        b1.getAsJsonObject("checkInCheckOutDto").addProperty("slotNo", "A-01");
        b1.getAsJsonObject("checkInCheckOutDto").addProperty("checkInTime", System.currentTimeMillis());
        b1.getAsJsonObject("bookingStatus").addProperty("name", "PARKED");
        b1.getAsJsonObject("bookingStatus").addProperty("displayName", "Parked");

        FragmentContainerActivity details = openDetails(list, "MG Road Metro Parking");
        waitUntil(() -> screenText(details).contains("A-01"));
        assertTrue(screenText(details), screenText(details).contains("Parked"));
        // A parked booking offers check-out and hides its cancel button.
        assertEquals("Check out", ((Button) details.findViewById(R.id.btnCheckInOut)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.btnCancelBooking).getVisibility());
    }

    @Test
    public void cancelMovesTheBookingFromUpcomingToPast() {
        MyBookingActivity list = openMyBookings();
        FragmentContainerActivity details = openDetails(list, "MG Road Metro Parking");
        waitUntil(() -> screenText(details).contains("Check in"));
        details.findViewById(R.id.btnCancelBooking).performClick();
        AlertDialogFragment confirm = waitForDialog(details, AlertDialogFragment.class);
        // The dialog's own decor view is searched, because the dialog is not part of the
        // activity's view tree.
        clickText(confirm.getDialog().getWindow().getDecorView(), "OK");

        // Confirming opens a fresh list, where the cancelled booking has moved under Past.
        MyBookingActivity after = follow(details, MyBookingActivity.class);
        assertEquals("The booking was cancelled.", ShadowToast.getTextOfLatestToast());
        assertEquals("CANCELLED", status(booking("b-1")));
        waitUntil(() -> texts(tab(after, 1)).contains("MG Road Metro Parking"));
        assertFalse(texts(tab(after, 0)).contains("MG Road Metro Parking"));
    }

    /** Opens the scanner from the booking's details, allows the camera and shows it the code. */
    private FragmentContainerActivity scan(String code) throws Exception {
        // Set before anything opens, so the camera finds the picture when the scanner starts.
        System.setProperty("camera.image", qrPicture(code).getPath());
        MyBookingActivity list = openMyBookings();
        FragmentContainerActivity details = openDetails(list, "MG Road Metro Parking");
        waitUntil(() -> screenText(details).contains("Check in"));
        details.findViewById(R.id.btnCheckInOut).performClick();
        idle();
        // The system asks the user, who allows the camera.
        ShadowActivity.PermissionsRequest asked = shadowOf(details).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Both steps are needed: the grant makes later permission checks pass, and this callback
        // is the answer the activity waits for before opening the scanner.
        details.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();

        FragmentContainerActivity scanner = follow(details, FragmentContainerActivity.class);
        waitForFragment(scanner, QrScannerFragment.class);
        showCamera(scanner);
        return scanner;
    }

    /** The camera starts on the preview and gives its detector the next picture. */
    private static void showCamera(FragmentContainerActivity scanner) {
        SurfaceView preview = scanner.findViewById(R.id.qrCodeSurfaceView);
        // Calling surfaceCreated on each registered callback starts the camera on the preview,
        // which then reads the picture.
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(preview.getHolder());
        }
    }

    @Test
    public void aQrPictureOfTheParkingChecksInAfterTheCameraIsAllowed() throws Exception {
        FragmentContainerActivity checkIn = follow(scan(PARKING_CODE), FragmentContainerActivity.class);
        waitForFragment(checkIn, CheckInOutFragment.class);
        // Advances the main looper by 500 ms so that delayed work on the check-in screen runs
        // before its text is read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(screenText(checkIn), screenText(checkIn).contains("A-12"));
        checkIn.findViewById(R.id.btnCheckInOut).performClick();

        CheckInOutSuccessScreenActivity done = follow(checkIn, CheckInOutSuccessScreenActivity.class);
        assertTrue(screenText(done), screenText(done).contains("Check-in successful"));
        JsonObject b1 = booking("b-1");
        assertEquals("PARKED", status(b1));
        assertEquals("A-12", b1.getAsJsonObject("checkInCheckOutDto").get("slotNo").getAsString());
        assertTrue(b1.get("isCheckedIn").getAsBoolean());
    }

    @Test
    public void aCodeStillInViewForAnotherFrameOpensNoSecondCheckIn() throws Exception {
        FragmentContainerActivity scanner = scan(PARKING_CODE);
        // The first frame has already opened check-in; the recorded starts are then cleared, so
        // only a start caused by the second frame would count.
        follow(scanner, FragmentContainerActivity.class);
        shadowOf(scanner).clearNextStartedActivities();
        // Showing the camera again feeds it the same code once more, and no new activity may
        // follow.
        showCamera(scanner);
        idle();
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void theCheckInScreenTurnedAtOnceShowsItsConfirmButton() throws Exception {
        FragmentContainerActivity checkIn = follow(scan(PARKING_CODE), FragmentContainerActivity.class);
        waitForFragment(checkIn, CheckInOutFragment.class);
        // recreate rebuilds the activity as a rotation would, right after its fragment appears.
        FragmentContainerActivity turned = recreate(checkIn);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, turned.findViewById(R.id.btnCheckInOut).getVisibility());
    }

    @Test
    public void aDetailsScreenStartedAgainShowsItsOwnBooking() {
        MyBookingActivity list = openMyBookings();
        clickText(tab(list, 0), "MG Road Metro Parking");
        // The first intent is kept so it can be started again; the second click makes a different
        // booking the one opened last.
        Intent first = waitForStartedActivity(list);
        clickText(tab(list, 0), "Hitech City Parking");
        waitForStartedActivity(list);
        // The system starts the first screen again from its intent, as after the app was ended.
        FragmentContainerActivity details = start(FragmentContainerActivity.class, first);
        waitForFragment(details, BookingDetailsFragment.class);
        waitUntil(() -> screenText(details).contains("MG Road Metro Parking"));
        // The screen must show the booking named in its own intent, not the one opened last.
        assertFalse(screenText(details).contains("Hitech City Parking"));
    }

    @Test
    public void checkOutCompletesTheBookingAndTheConfirmationLeadsBackToTheList() {
        MyBookingActivity list = openMyBookings();
        FragmentContainerActivity details = openDetails(list, "Hitech City Parking");
        waitUntil(() -> screenText(details).contains("Check out"));
        details.findViewById(R.id.btnCheckInOut).performClick();
        // The check-out popup must show the parked booking's slot.
        CheckOutPopupDialog popup = waitForDialog(details, CheckOutPopupDialog.class);
        assertTrue(texts(popup.requireView()), texts(popup.requireView()).contains("B-07"));
        popup.requireView().findViewById(R.id.confirmBtn).performClick();

        CheckInOutSuccessScreenActivity done = follow(details, CheckInOutSuccessScreenActivity.class);
        assertTrue(screenText(done), screenText(done).contains("Check-out successful"));
        JsonObject b2 = booking("b-2");
        assertEquals("COMPLETED", status(b2));
        // The server's copy of the booking must now hold a check-out time.
        assertNotNull(b2.getAsJsonObject("checkInCheckOutDto").get("checkOutTime").getAsString());

        // This button leads to a new list, where the completed booking appears under Past.
        done.findViewById(R.id.myBookingsBtn).performClick();
        MyBookingActivity after = follow(done, MyBookingActivity.class);
        waitUntil(() -> texts(tab(after, 1)).contains("Hitech City Parking"));
    }

    /** The parking's QR code as a PNG picture the stand-in camera sees. */
    private static File qrPicture(String text) throws Exception {
        // ZXing encodes the text into a 300 by 300 matrix of booleans; each true cell becomes a
        // black pixel and each false cell a white one, one pixel per cell.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage picture = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < code.getWidth(); x++) {
            for (int y = 0; y < code.getHeight(); y++) picture.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        // The file is deleted when the JVM exits, so repeated runs leave no pictures behind.
        File file = File.createTempFile("qrcode", ".png");
        file.deleteOnExit();
        ImageIO.write(picture, "png", file);
        return file;
    }
}
