/*
 * Tests a parking's quick info dialog: its details, pictures and zoom, rates per vehicle type, the
 * occupancy chart, description and hours, rating, reporting, booking, and the 30 s refresh.
 * openQuickInfo opens home, gives it a location fix, runs a near-me search, taps the parking's
 * marker and touches its card. It leaves the activity in home and the dialog in quickInfo, which
 * view, text and the assertions read, so it must run first in each test. Gestures are built from
 * raw MotionEvents, and the refresh is fired by setting the view model's LiveData. Effects on the
 * server are checked through the stub server's request log and stored data.
 */
package com.bosch.innopark.ui.home.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bosch.innopark.AppTestBase;
import com.bosch.innopark.R;
import com.bosch.innopark.model.facility.ParkingFacility;
import com.bosch.innopark.ui.AlertDialogFragment;
import com.bosch.innopark.ui.home.HomeActivity;
import com.bosch.innopark.ui.home.HomeViewModel;
import com.bosch.innopark.ui.mybooking.bookparking.BookParkingActivity;
import com.bosch.innopark.ui.zoomableimage.ZoomImageActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.concurrent.TimeUnit;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class ParkingDetailsTest extends AppTestBase {

    /**
     * Set by openQuickInfo; started intents and the other dialogs are read from this activity.
     */
    private HomeActivity home;
    /**
     * Assigned only by touchCard, so after the dialog is reopened it points at the newest quick
     * info.
     */
    private QuickInfoDialogFragment quickInfo;

    /**
     * From the home screen, with a location fix near the parking: the near-me search,
     * a tap on the parking's marker, a touch on its card; waits until quick info has its details.
     */
    private void openQuickInfo(String parkingId, double lat, double lng) {
        home = openHome();
        // Location is granted and GPS switched on after home is open, and a fix at the given point
        // is then delivered to the running activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = home.getSystemService(LocationManager.class);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(gpsFix(lat, lng));

        // The locate click starts the near-me search; its markers are awaited below.
        home.findViewById(R.id.locateButton).performClick();
        // The map arrives through a callback into a one-element array; until it does, the loop
        // scans an empty list.
        GoogleMap[] map = new GoogleMap[1];
        waitForFragment(home, SupportMapFragment.class).getMapAsync(m -> map[0] = m);
        Marker[] marker = new Marker[1];
        // Each poll rescans every marker for the one whose ParkingFacility tag has the id, since
        // markers appear only once the search answers.
        waitUntil(() -> {
            for (Marker m : map[0] != null ? map[0].getMarkers() : java.util.Collections.<Marker>emptyList()) {
                if (m.getTag() instanceof ParkingFacility && parkingId.equals(((ParkingFacility) m.getTag()).getId())) {
                    marker[0] = m;
                }
            }
            return marker[0] != null;
        });
        map[0].clickMarker(marker[0]);
        touchCard();
    }

    /** A touch on the selected parking's card opens its quick info, which waits for its details. */
    private void touchCard() {
        // The card is the parent of the parking's picture, and it must be visible before it can
        // take a touch.
        View card = (View) home.findViewById(R.id.imageViewParkingLocation).getParent();
        waitUntil(() -> card.getVisibility() == View.VISIBLE);
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at (20, 20) make a tap on the card.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        quickInfo = waitForDialog(home, QuickInfoDialogFragment.class);
        // The dialog counts as ready once it is resumed and the location name has arrived from the
        // server.
        waitUntil(() -> quickInfo.isResumed() && text(R.id.tvLocName).length() > 0);
    }

    private void openQuickInfo(String parkingId) {
        // Near MG Road: p-101 and p-103 are within the search radius.
        openQuickInfo(parkingId, 12.9745, 77.6065);
    }

    private <V extends View> V view(int id) {
        // Looks up inside the dialog's window, not home's; the return type is inferred at the
        // call, so a wrong view type fails there with a cast error.
        return quickInfo.getDialog().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static String texts(RecyclerView list) {
        // Joins the list's visible texts with " | ", so one assertion checks both content and
        // order, such as "ATM" for a single row.
        return String.join(" | ", visibleTexts(list));
    }

    private void touch(View v, float x) {
        long t = SystemClock.uptimeMillis();
        // A tap at x, halfway down the view, with down and up 50 ms apart; on a RatingBar, x picks
        // the rating.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, v.getHeight() / 2f, 0));
        idle();
    }

    private long requests(String prefix) {
        // Counts logged requests that start with the prefix, so "PATCH" counts every PATCH
        // request.
        return server.log.stream().filter(l -> l.startsWith(prefix)).count();
    }

    /** The home screen's 30 s refresh timer fires. */
    @SuppressWarnings("unchecked")
    private void refresh() {
        // The view model comes from home's own store, so it is the instance home observes; setting
        // its refresh trigger to null notifies the observers.
        HomeViewModel model = new ViewModelProvider(home).get(HomeViewModel.class);
        ((MutableLiveData<String>) model.getRefreshTrigger()).setValue(null);
        idle();
    }

    /**
     * Waits until the view shows the parking's n-th picture (the server's are squares of 8 + n px;
     * the placeholder is larger). Time passes meanwhile: the image loader hands its results over
     * in batches.
     */
    private void waitForPicture(ImageView image, int n) {
        waitUntil(() -> {
            // Lets 250 ms pass on each poll so batched results reach the view; picture 1 is then 9
            // px wide and picture 2 is 10 px.
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            return image.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 8 + n;
        });
    }

    private static float scale(ImageView image) {
        // An image matrix holds nine values; its X scale is the image's current zoom.
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values[android.graphics.Matrix.MSCALE_X];
    }

    /** Two fingers put down on a line through the view's centre, from `from` apart to `to` apart. */
    private static void pinch(View v, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // Both fingers stay on the horizontal line through the centre; only the gap between them
        // changes.
        float cx = v.getWidth() / 2f;
        float cy = v.getHeight() / 2f;
        // The first finger goes down alone at the centre (span 0); the second then goes down as
        // pointer index 1, with the two placed from apart.
        v.dispatchTouchEvent(fingers(t, t, MotionEvent.ACTION_DOWN, cx, cy, 1, 0));
        v.dispatchTouchEvent(fingers(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, 2, from));
        // Four moves widen the gap evenly: from 150 to 450 the spans are 225, 300, 375 and 450.
        for (int step = 1; step <= 4; step++) {
            v.dispatchTouchEvent(fingers(t, t + 10 + 20 * step, MotionEvent.ACTION_MOVE, cx, cy, 2, from + (to - from) * step / 4));
        }
        // The second finger lifts first, then the last finger goes up alone at cx - to / 2.
        v.dispatchTouchEvent(fingers(t, t + 120, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, 2, to));
        v.dispatchTouchEvent(fingers(t, t + 130, MotionEvent.ACTION_UP, cx, cy, 1, to));
        idle();
    }

    /**
     * Builds one event with count fingers: a single finger sits at cx - span / 2, while two sit
     * span apart, centred on cx.
     */
    private static MotionEvent fingers(long down, long t, int action, float cx, float cy, int count, float span) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = count == 1 ? cx - span / 2 : cx + (i == 0 ? -span / 2 : span / 2);
            coords[i].y = cy;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The shared down time ties all events of one gesture together; meta and button state are
        // 0, x and y precision 1, and device id, edge flags, source and flags 0.
        return MotionEvent.obtain(down, t, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static void pick(AutoCompleteTextView dropdown, String item) {
        // Opens the dropdown and selects the adapter position whose item equals the text, the last
        // one if several match; performCompletion then applies that selection.
        dropdown.performClick();
        idle();
        for (int i = 0; i < dropdown.getAdapter().getCount(); i++) {
            if (item.equals(dropdown.getAdapter().getItem(i))) dropdown.setListSelection(i);
        }
        dropdown.performCompletion();
    }

    /** The rates panel shows the base, hourly and daily prices of the rates. */
    private void assertRates(JsonObject rates) {
        // The base price is rounded to a whole number while the others keep their float form, so a
        // base of 40 and an hourly price of 20 show as "Rs. 40" and "Rs. 20.0".
        assertEquals("Rs. " + Math.round(rates.get("basePrice").getAsFloat()), text(R.id.basePriceAmount));
        assertEquals("Rs. " + rates.get("additionalHourPrice").getAsFloat(), text(R.id.hourlyPriceAmount));
        assertEquals("Rs. " + rates.get("dailyPrice").getAsFloat(), text(R.id.longTermAmount));
    }

    @Test
    public void quickInfoShowsTheServersDetailsImagesFacilitiesServicesAndRating() {
        openQuickInfo("p-103");
        assertEquals("Brigade Road Tower", text(R.id.tvLocName));
        assertEquals("Brigade Road, Bengaluru", text(R.id.tvLocAddress));
        // p-103 starts with a single rating of 5.0.
        assertEquals("5.0", text(R.id.textViewRatingCount));
        assertEquals("1 ratings", text(R.id.userRatingTV));
        // Open status and hours are derived from the seeded data, so the test holds at any time of
        // day.
        assertEquals(seededOpenNow("p-103") ? "Open now" : "Closed", text(R.id.tvparkingOpeningStatus));
        assertEquals(seededHoursText("p-103"), text(R.id.tvparkingOpeningTime));
        // The verify icon shows for this parking; p-102 in the last test lacks it.
        assertEquals(View.VISIBLE, view(R.id.imageViewVerify).getVisibility());
        assertTrue(text(R.id.tvDescription).startsWith("Covered tower parking with EV charging on level two."));
        // Rates of the default car button: available/total slots and the three prices.
        assertEquals("60", text(R.id.bookingCount));
        assertEquals("60", text(R.id.totalCount));
        assertRates(seededRates("p-103", "1"));

        RecyclerView gallery = view(R.id.list);
        RecyclerView nearby = view(R.id.nearbyList);
        RecyclerView online = view(R.id.servicesRecyclerView);
        // The lists fill asynchronously; the wait needs the gallery's adapter, one nearby facility
        // and two online services.
        waitUntil(() -> gallery.getAdapter() != null && nearby.getChildCount() == 1 && online.getChildCount() == 2);
        assertEquals(2, gallery.getAdapter().getItemCount());
        assertEquals("ATM", texts(nearby));
        JsonObject distances = seededParking("p-103").getAsJsonObject("services");
        // Each service row shows its distance, taken from the seeded services object, followed by
        // its name.
        assertEquals(distances.get("sv-ev") + " m away | EV charging | " + distances.get("sv-wash") + " m away | Car wash", texts(online));
        // The pictures and the catalog's icons come from the server.
        ImageView first = gallery.getChildAt(0).findViewById(R.id.parkingImageView);
        // The first gallery picture must be the server's, 9 px wide, and not the placeholder.
        waitForPicture(first, 1);
        waitForRequest("GET /config-service/api/v1/catalog/icons/fa-atm.png");
        waitForRequest("GET /config-service/api/v1/catalog/icons/sv-wash.png");
        // No rating of the user's own yet: five stars are offered.
        waitForRequest("GET /parking-service/api/v1/parkings/p-103/review");
        waitUntil(() -> "Excellent".equals(text(R.id.tvRatingStatus)));
        assertEquals(5f, ((RatingBar) view(R.id.ratingBarRate)).getRating(), 0);

        // The 30 s refresh reloads a device-coupled parking's details, without the chart.
        long loads = requests("GET /parking-service/api/v1/parkings/p-103/quickInfo");
        refresh();
        waitUntil(() -> requests("GET /parking-service/api/v1/parkings/p-103/quickInfo") == loads + 1);
        assertEquals(1, requests("GET /parking-service/api/v1/parkings/p-103/utilizationTrend"));
    }

    @Test
    public void aGalleryTapOpensTheZoomAtThatImageAndThePagerWraps() {
        openQuickInfo("p-101");
        RecyclerView gallery = view(R.id.list);
        // At least two pictures must be laid out before the second one is tapped.
        waitUntil(() -> gallery.getChildCount() >= 2);
        gallery.getChildAt(1).findViewById(R.id.parkingImageView).performClick();
        ZoomImageActivity zoom = follow(home, ZoomImageActivity.class);
        ViewPager pager = zoom.findViewById(R.id.pager);
        // Three pictures plus one extra page at each end make five; tapping picture index 1 opens
        // page 2, so page = picture + 1.
        assertEquals(3 + 2, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        // The second picture shows; two fingers spread on it make it grow.
        ImageView shown = null;
        // The page on screen is the child whose left edge equals the pager's scroll position.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) shown = pager.getChildAt(i).findViewById(R.id.parkingImageView);
        }
        ImageView image = shown;
        waitForPicture(image, 2);
        // The scale fitted on load is the baseline; tripling the finger gap from 150 to 450 must
        // more than double it.
        float fitted = scale(image);
        pinch(image, 150, 450);
        assertTrue(scale(image) > fitted * 2);
        // The end pages wrap: page 0 settles on page 3, the last picture, and page 4 settles on
        // page 1, the first.
        pager.setCurrentItem(0);
        idle();
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(4);
        idle();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aVehicleTypeRadioShowsItsPricesAndSlots() {
        openQuickInfo("p-101");
        // The bike radio shows the slots and rates of vehicle type 2.
        view(R.id.bikeRadioButton).performClick();
        idle();
        assertEquals("80", text(R.id.bookingCount));
        assertEquals("80", text(R.id.totalCount));
        assertRates(seededRates("p-101", "2"));
        // The parking takes no fleet: its rates are not applicable.
        view(R.id.fleetRadioButton).performClick();
        idle();
        assertEquals("N/A", text(R.id.basePriceAmount));
        // The 30 s refresh binds the checked fleet's rates again, not the bike's.
        ((TextView) view(R.id.basePriceAmount)).setText("");
        refresh();
        // Blanking the text first makes the wait end only once the refresh has bound the rates
        // again.
        waitUntil(() -> !text(R.id.basePriceAmount).isEmpty());
        assertEquals("N/A", text(R.id.basePriceAmount));
    }

    @Test
    public void theChartGetsTheServersHourlyValuesForTheChosenDayAndVehicle() {
        openQuickInfo("p-101");
        BarChart chart = view(R.id.idBarChart);
        // Chart data first arrives on opening; each later pick replaces it.
        waitUntil(() -> chart.getData() != null);
        // The seeded history: each hour's share of the slots taken, in percent.
        JsonArray sunday = seededParking("p-101").getAsJsonObject("occupancy").getAsJsonArray("SUNDAY");
        JsonObject slots = seededParking("p-101").getAsJsonObject("slots");
        // Slot counts are keyed by vehicle type id, 1 for car and 2 for bike, matching the
        // vehicleTypeId of each trend request.
        int cars = slots.get("1").getAsInt();
        int bikes = slots.get("2").getAsInt();
        pick(view(R.id.etSelectDay), "Sunday");
        // Choosing a day requests that day's trend for the current vehicle type, which is still 1
        // here.
        waitForRequest("GET /parking-service/api/v1/parkings/p-101/utilizationTrend?DayOfWeek=SUNDAY&vehicleTypeId=1");
        // Hour 12's bar shows when the new data has arrived: each bar is round(slots × percent /
        // 100), so 50 slots at 37 % give round(18.5) = 19.
        waitUntil(() -> chart.getData() != null
                && chart.getData().getDataSetByIndex(0).getEntryForIndex(12).getY() == Math.round(cars * sunday.get(12).getAsInt() / 100f));
        pick(view(R.id.etVehicleType), "BIKE");
        waitForRequest("GET /parking-service/api/v1/parkings/p-101/utilizationTrend?DayOfWeek=SUNDAY&vehicleTypeId=2");
        waitUntil(() -> chart.getData() != null
                && chart.getData().getDataSetByIndex(0).getEntryForIndex(12).getY() == Math.round(bikes * sunday.get(12).getAsInt() / 100f));
        BarDataSet bars = chart.getData().getDataSetByIndex(0);
        // There is one bar per hour, and the left axis tops out at the bike slot count, so a fully
        // taken hour reaches the top.
        assertEquals(24, bars.getEntryCount());
        for (int h = 0; h < 24; h++) {
            assertEquals(Math.round(bikes * sunday.get(h).getAsInt() / 100f), bars.getEntryForIndex(h).getY(), 0);
        }
        assertEquals(bikes, chart.getAxisLeft().getAxisMaximum(), 0);
    }

    /**
     * Runs with native graphics, so the description is laid out into real lines.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFullDescriptionOperatingHoursAndDirections() {
        openQuickInfo("p-103");
        // The description is longer than the three lines shown: "read more" opens all of it.
        assertEquals(View.VISIBLE, view(R.id.titleText).getVisibility());
        assertEquals(3, ((TextView) view(R.id.tvDescription)).getMaxLines());
        view(R.id.titleText).performClick();
        AlertDialogFragment full = waitForDialog(home, AlertDialogFragment.class);
        assertTrue(String.join(" ", visibleTexts(full.getDialog().getWindow().getDecorView()))
                .matches("(?s).*Covered tower parking .* until midnight\\..*"));
        full.dismiss();

        // The arrow opens the weekly hours; p-103 is open all day, shown as 00 : 00 to 23 : 59.
        view(R.id.arrowImage).performClick();
        OperatingHoursDialog hours = waitForDialog(home, OperatingHoursDialog.class);
        assertEquals("00 : 00 to 23 : 59", ((TextView) hours.getDialog().findViewById(R.id.mondayTimingTV)).getText().toString());
        assertEquals("00 : 00 to 23 : 59", ((TextView) hours.getDialog().findViewById(R.id.sundayTimingTV)).getText().toString());
        hours.dismiss();

        // Directions go to p-103's position, with six decimals each.
        view(R.id.detailsButton).performClick();
        Intent directions = shadowOf(home).getNextStartedActivity();
        assertEquals("google.navigation:q=12.972000,77.607000", directions.getDataString());
    }

    @Test
    public void aRatingIsStoredAndShownAndAShortReviewIsRefused() {
        openQuickInfo("p-101");
        RatingBar stars = view(R.id.ratingBarRate);
        waitForRequest("GET /parking-service/api/v1/parkings/p-101/review");
        // A touch at 35 % of the bar's width opens the rating dialog preset to two stars.
        touch(stars, stars.getWidth() * 0.35f);
        RatingDialog dialog = waitForDialog(home, RatingDialog.class);
        View form = dialog.getDialog().getWindow().getDecorView();
        assertEquals(2f, ((RatingBar) form.findViewById(R.id.rateBar)).getRating(), 0);
        ((EditText) form.findViewById(R.id.editFeedback)).setText("Too short");
        // "Too short" has 9 characters, under the 20 minimum, so submitting only shows a toast and
        // sends no PATCH.
        form.findViewById(R.id.btnSubmit).performClick();
        idle();
        assertEquals("Please enter at least 20 characters.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests("PATCH"));

        ((EditText) form.findViewById(R.id.editFeedback)).setText("Clean, well lit and easy to enter");
        // The 33-character review passes; the server stores the rating and the text, and the bar
        // and label on quick info show the new rating.
        form.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> "Thank you for your rating.".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject stored = server.details.review("p-101");
        assertEquals(2, stored.get("rating").getAsInt());
        assertEquals("Clean, well lit and easy to enter", stored.get("review").getAsString());
        assertEquals(2f, stars.getRating(), 0);
        assertEquals("Bad", text(R.id.tvRatingStatus));
        // The details reload with the new rating among the others.
        waitUntil(() -> "4 ratings".equals(text(R.id.userRatingTV)));
        // Four ratings averaging 3.5 sum to 14, so the new 2 joined three earlier ratings that sum
        // to 12.
        assertEquals("3.5", text(R.id.textViewRatingCount));

        // Opened again, quick info reads the stored rating back.
        quickInfo.dismiss();
        idle();
        // touchCard reassigns quickInfo, so view and text read the reopened dialog.
        touchCard();
        waitUntil(() -> "Bad".equals(text(R.id.tvRatingStatus)));
        assertEquals(2f, ((RatingBar) view(R.id.ratingBarRate)).getRating(), 0);
    }

    @Test
    public void aRatingTheServerCannotTakeShowsWhy() {
        openQuickInfo("p-101");
        RatingBar stars = view(R.id.ratingBarRate);
        waitForRequest("GET /parking-service/api/v1/parkings/p-101/review");
        // A touch at 75 % of the width opens the dialog with a rating to submit.
        touch(stars, stars.getWidth() * 0.75f);
        RatingDialog dialog = waitForDialog(home, RatingDialog.class);
        // Stopping the server before submitting makes the request fail; the toast explains why,
        // and no review is stored.
        server.stop();
        dialog.getDialog().findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> "Unable to connect to server.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.details.review("p-101"));
    }

    @Test
    public void aShortReportIsRefusedAndAValidOneIsStored() {
        openQuickInfo("p-101");
        view(R.id.reportHereLabel).performClick();
        ReportDialog dialog = waitForDialog(home, ReportDialog.class);
        View form = dialog.getDialog().getWindow().getDecorView();
        EditText report = form.findViewById(R.id.editReport);
        // With 3 leading and 6 trailing spaces this is exactly 20 characters, yet it is refused,
        // so the spaces around the text do not count toward the minimum.
        report.setText("   wrong price      ");
        form.findViewById(R.id.btnSubmit).performClick();
        idle();
        assertEquals("Please enter at least 20 characters.", ShadowToast.getTextOfLatestToast());
        // The length is enough, but the markup in the text is refused in an alert, and nothing is
        // posted.
        report.setText("The exit barrier shows <b>FULL</b> all day");
        form.findViewById(R.id.btnSubmit).performClick();
        AlertDialogFragment refused = waitForDialog(home, AlertDialogFragment.class);
        assertTrue(visibleTexts(refused.getDialog().getWindow().getDecorView())
                .contains("The text contains characters that are not allowed."));
        refused.dismiss();
        idle();
        assertEquals(0, requests("POST /parking-service/api/v1/parkings/p-101/report"));

        // A plain 38-character report is posted once and stored with the parking's id.
        report.setText("The second floor is closed for repairs");
        form.findViewById(R.id.btnSubmit).performClick();
        waitForRequest("POST /parking-service/api/v1/parkings/p-101/report");
        AlertDialogFragment thanks = waitForDialog(home, AlertDialogFragment.class);
        assertTrue(visibleTexts(thanks.getDialog().getWindow().getDecorView()).contains("Thank you for your report."));
        assertEquals(1, server.details.reports().size());
        assertEquals("The second floor is closed for repairs", server.details.reports().get(0).get("report").getAsString());
        assertEquals("p-101", server.details.reports().get(0).get("parkingId").getAsString());
    }

    @Test
    public void bookingOpensTheBookingScreenForAParkingThatTakesBookings() {
        openQuickInfo("p-101");
        // For a parking that takes bookings, this button starts the booking screen.
        view(R.id.navigateButton).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BookParkingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aParkingWithoutDevicesOrBookingsHasNoChartAndRefusesBooking() {
        // Near Cubbon Park.
        openQuickInfo("p-102", 12.9742, 77.5962);
        // p-102 has no verify icon and makes no trend request, and its chart panel is hidden.
        assertEquals("Cubbon Park Lot", text(R.id.tvLocName));
        assertEquals(View.GONE, view(R.id.imageViewVerify).getVisibility());
        assertEquals(0, requests("GET /parking-service/api/v1/parkings/p-102/utilizationTrend"));
        assertEquals(View.GONE, view(R.id.sixthPanel).getVisibility());
        // Booking is refused with a toast instead of a new screen.
        view(R.id.navigateButton).performClick();
        idle();
        assertEquals("This parking does not take bookings.", ShadowToast.getTextOfLatestToast());
        // Its details are not reloaded by the 30 s refresh.
        refresh();
        idle();
        // The refresh leaves p-102's details loaded just once, and no booking screen has been
        // started.
        assertEquals(1, requests("GET /parking-service/api/v1/parkings/p-102/quickInfo"));
        Intent last = shadowOf(home).getNextStartedActivity();
        assertFalse(BookParkingActivity.class.getName().equals(last.getComponent() != null ? last.getComponent().getClassName() : null));
    }
}
