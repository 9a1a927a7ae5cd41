/*
 * Drives the geofence notification settings, and the alerts those settings start, against the test
 * server. openSettings grants location, stores a default parking with notifications off, and opens
 * home and then the settings screen. The tests flip the switch, fill the time window through
 * pickTime, and read back what the server kept through storedSettings. The later tests store a
 * window around the current time with windowAroundNow, move the simulated GPS with moveTo, and
 * observe spoken text, alarms, dialogs and posted notifications.
 */
package com.bosch.innopark.ui.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import androidx.fragment.app.FragmentActivity;

import com.bosch.innopark.AppTestBase;
import com.bosch.innopark.R;
import com.bosch.innopark.data.ParkingLot;
import com.bosch.innopark.ui.AlertDialogFragment;
import com.bosch.innopark.ui.FragmentContainerActivity;
import com.bosch.innopark.ui.home.HomeActivity;
import com.bosch.innopark.ui.home.mapview.LocationAlertIntentService;
import com.bosch.innopark.utility.SharedPrefUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Geofence notifications of the default parking. The settings screen is the container screen's
 * fragment_type 5000, started here after openHome() as the profile menu row starts it. The default
 * parking is stored as the app stores it (SharedPrefUtils' default parking).
 */
public class GeofenceNotificationsTest extends AppTestBase {

    /** A device with location granted (background too). */
    private static void grantLocation() {
        // The background permission is granted together with the two foreground ones; the
        // refused-location test leaves out this call to reach the denial path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /** MG Road Metro Parking (p-101 of the server's data) with the given geofence settings. */
    private static void storeDefaultParking(String parkingId, String settings) {
        // The parking is built from JSON through Gson so its geofence settings take exactly the
        // JSON given, then saved where the app reads its default parking; the id is a parameter so
        // a test can choose one the server does not know.
        SharedPrefUtils.saveDefaultParkingInfo(new Gson().fromJson("{\"parkingId\":\"" + parkingId + "\","
                + "\"name\":\"MG Road Metro Parking\",\"address\":\"MG Road, Bengaluru\","
                + "\"location\":{\"lat\":12.9755,\"lng\":77.6070},\"geofenceSettings\":" + settings + "}", ParkingLot.class));
    }

    /**
     * Permission and default parking are set before openHome, so both are in place when home and
     * the settings screen start.
     */
    private FragmentContainerActivity openSettings() {
        grantLocation();
        storeDefaultParking("p-101", "{\"isNotificationEnabled\":false}");
        HomeActivity home = openHome();
        FragmentContainerActivity settings = start(FragmentContainerActivity.class,
                FragmentContainerActivity.createIntent(home, FragmentContainerActivity.FRAGMENT_GEOFENCE_SETTINGS));
        // Returns only once the settings fragment is attached, so callers can look up the switch
        // straight away.
        waitForFragment(settings, NotificationSettingsFragment.class);
        return settings;
    }

    /** A touch: the switch acts only on a pressed click. */
    private static void tap(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        // Idling after the click lets whatever the switch started, such as a fragment change or a
        // permission request, run before the caller goes on.
        idle();
    }

    private CompoundButton notificationSwitch(Activity activity) {
        return activity.findViewById(R.id.enableNotificationSwitch);
    }

    private void pickTime(FragmentActivity activity, int row, int hour, int minute) {
        // The row opens a TimePickerDialogFragment whose picker is set and confirmed; waiting
        // until it is removed keeps the next pickTime from finding the old dialog.
        activity.findViewById(row).performClick();
        TimePickerDialogFragment picker = waitForDialog(activity, TimePickerDialogFragment.class);
        TimePicker timePicker = picker.requireView().findViewById(R.id.timePicker);
        timePicker.setHour(hour);
        timePicker.setMinute(minute);
        picker.requireView().findViewById(R.id.btnConfirm).performClick();
        waitUntil(() -> !picker.isAdded());
    }

    private JsonObject storedSettings() {
        // Reads the settings the server keeps under the user's geofenceParking; this fails while
        // the user has no geofenceParking, so callers first wait for it.
        return server.user().getAsJsonObject("geofenceParking").getAsJsonObject("geofenceSettings");
    }

    @Test
    public void switchingOnStoresTheWindowOnTheServerAndSwitchingOffTurnsItOff() {
        FragmentContainerActivity settings = openSettings();
        assertTrue(screenText(settings).contains("MG Road Metro Parking"));
        // Switching on opens the time editor rather than saving; weekdays are then checked and
        // 08:00 to 10:30 is chosen.
        tap(notificationSwitch(settings));
        waitForFragment(settings, EditGeofenceTimeFragment.class);
        settings.findViewById(R.id.weekdaysCheckBox).performClick();
        pickTime(settings, R.id.startTimeRow, 8, 0);
        pickTime(settings, R.id.endTimeRow, 10, 30);
        settings.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> server.user().has("geofenceParking"));

        assertEquals("p-101", server.user().getAsJsonObject("geofenceParking").get("parkingId").getAsString());
        // An hour and minute from the picker reach the server as an HH:mm:ss string, so 8 and 0
        // become "08:00:00".
        assertEquals("08:00:00", storedSettings().get("weekdayStartTime").getAsString());
        assertEquals("10:30:00", storedSettings().get("weekdayEndTime").getAsString());
        assertTrue(storedSettings().get("isNotificationEnabled").getAsBoolean());
        assertTrue(SharedPrefUtils.getDefaultParkingInfo().getGeofenceSettings().isNotificationEnabled());
        // The change is also announced by a broadcast; its action is searched among all broadcasts
        // the application sent.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.bosch.parkzeus.GEOFENCE_CONFIG_CHANGED".equals(i.getAction())));
        waitForFragment(settings, NotificationSettingsFragment.class);
        assertTrue(notificationSwitch(settings).isChecked());

        // Switching off clears only isNotificationEnabled on the server; the weekday start time
        // stays stored, as the next assert shows.
        tap(notificationSwitch(settings));
        waitUntil(() -> !storedSettings().get("isNotificationEnabled").getAsBoolean());
        assertEquals("08:00:00", storedSettings().get("weekdayStartTime").getAsString());
        assertFalse(SharedPrefUtils.getDefaultParkingInfo().getGeofenceSettings().isNotificationEnabled());
        assertFalse(notificationSwitch(settings).isChecked());
    }

    @Test
    public void aWindowOverThreeHoursOrEndingBeforeItStartsIsRefused() {
        FragmentContainerActivity settings = openSettings();
        tap(notificationSwitch(settings));
        waitForFragment(settings, EditGeofenceTimeFragment.class);
        // A new window is a weekend one until weekdays are chosen.
        assertTrue(((CompoundButton) settings.findViewById(R.id.weekendsCheckBox)).isChecked());
        // The end is picked before the start, so at submit the window runs from 08:00 to 12:00,
        // four hours, which is over the limit of 3 that the error string is formatted with.
        pickTime(settings, R.id.endTimeRow, 12, 0);
        pickTime(settings, R.id.startTimeRow, 8, 0);
        settings.findViewById(R.id.btnSubmit).performClick();
        idle();
        assertEquals(settings.getString(R.string.error_max_geo_fence_duration_exceeded, 3), ShadowToast.getTextOfLatestToast());
        // Moving the start to 13:00 leaves the 12:00 end before it, so the submit now gives the
        // start/end error instead.
        pickTime(settings, R.id.startTimeRow, 13, 0);
        settings.findViewById(R.id.btnSubmit).performClick();
        idle();
        assertEquals(settings.getString(R.string.error_select_valid_start_end_time), ShadowToast.getTextOfLatestToast());
        // Neither refused submit reached the server, since the log holds no PUT.
        assertFalse(server.log.stream().anyMatch(l -> l.startsWith("PUT")));

        // 10:00 to 12:00 is two hours and in order, so this submit is saved, and only as the
        // weekend pair because weekdays was never checked.
        pickTime(settings, R.id.startTimeRow, 10, 0);
        settings.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> server.user().has("geofenceParking"));
        assertEquals("10:00:00", storedSettings().get("weekendStartTime").getAsString());
        assertEquals("12:00:00", storedSettings().get("weekendEndTime").getAsString());
        assertFalse(storedSettings().has("weekdayStartTime"));
    }

    @Test
    public void cancelDiscardsTheWindow() {
        FragmentContainerActivity settings = openSettings();
        tap(notificationSwitch(settings));
        waitForFragment(settings, EditGeofenceTimeFragment.class);
        pickTime(settings, R.id.startTimeRow, 9, 0);
        pickTime(settings, R.id.endTimeRow, 10, 0);
        // Cancel goes back to the settings fragment with the switch still off, no PUT sent, and no
        // weekend start stored on the local default parking.
        settings.findViewById(R.id.btnCancel).performClick();
        waitForFragment(settings, NotificationSettingsFragment.class);

        assertFalse(notificationSwitch(settings).isChecked());
        assertFalse(server.log.stream().anyMatch(l -> l.startsWith("PUT")));
        assertEquals(null, SharedPrefUtils.getDefaultParkingInfo().getGeofenceSettings().getWeekendStartTime());
    }
    @Test
    public void refusedLocationLeavesNotificationsOffAndOffersTheAppSettings() {
        // Location is not granted here, so switching on asks for permissions, and the recorded
        // request is answered with denials.
        storeDefaultParking("p-101", "{\"isNotificationEnabled\":false}");
        HomeActivity home = openHome();
        FragmentContainerActivity settings = start(FragmentContainerActivity.class,
                FragmentContainerActivity.createIntent(home, FragmentContainerActivity.FRAGMENT_GEOFENCE_SETTINGS));
        waitForFragment(settings, NotificationSettingsFragment.class);
        tap(notificationSwitch(settings));
        ShadowActivity.PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialogFragment dialog = waitForDialog(settings, AlertDialogFragment.class);

        assertTrue(visibleTexts(dialog.getDialog().getWindow().getDecorView())
                .contains(settings.getString(R.string.background_location_permissions_denied_for_geofence)));
        assertFalse(notificationSwitch(settings).isChecked());
        assertFalse(settings.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof EditGeofenceTimeFragment));
    }

    /** A fix of the device's GPS. */
    private static void moveTo(Activity activity, double lat, double lng) {
        // The shadow LocationManager hands the fix to the app's location listeners, and idling
        // runs whatever they post.
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(gpsFix(lat, lng));
        idle();
    }

    /** Notifications on, today's window (weekday or weekend) from an hour ago to an hour from now. */
    private static String windowAroundNow() {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss", Locale.US);
        Calendar start = (Calendar) now.clone();
        start.add(Calendar.HOUR_OF_DAY, -1);
        Calendar end = (Calendar) now.clone();
        end.add(Calendar.HOUR_OF_DAY, 1);
        // For example, at 14:20 on a Wednesday this gives weekday 13:20:00 to 15:20:00. At 00:30
        // an hour earlier falls on the previous day, so the start becomes 00:00:00, and at 23:30
        // the end becomes 23:59:59, keeping the window inside today.
        String from = start.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) ? time.format(start.getTime()) : "00:00:00";
        String to = end.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) ? time.format(end.getTime()) : "23:59:59";
        int day = now.get(Calendar.DAY_OF_WEEK);
        // Saturday and Sunday take the weekend pair and every other day the weekday pair, so only
        // today's pair is filled in.
        String pair = day == Calendar.SATURDAY || day == Calendar.SUNDAY ? "weekend" : "weekday";
        return "{\"isNotificationEnabled\":true,\"" + pair + "StartTime\":\"" + from + "\",\"" + pair + "EndTime\":\"" + to + "\"}";
    }

    /** Opens home with notifications on for now, and comes within 2 km of the default parking. */
    private HomeActivity enterTheOuterFence(String parkingId) {
        grantLocation();
        storeDefaultParking(parkingId, windowAroundNow());
        HomeActivity home = openHome();
        // About 1 km north of the parking: inside the 2 km fence, outside the 500 m one.
        moveTo(home, 12.9845, 77.6070);
        return home;
    }

    private static TextToSpeech speech() {
        // Returns the last TextToSpeech the app created, or null before one exists, which is why
        // the first wait checks for null.
        return ShadowTextToSpeech.getLastTextToSpeechInstance();
    }

    @Test
    public void enteringTheFenceInsideTheWindowSpeaksTheServersCountsUntilTheWindowEnds() {
        HomeActivity home = enterTheOuterFence("p-101");
        waitUntil(() -> speech() != null && shadowOf(speech()).getLastSpokenText() != null);
        // The spoken message is the alert string formatted with 40 and 80, the counts this test
        // expects from the server's slot availability for p-101, which the request log confirms
        // was called.
        assertEquals(home.getString(R.string.geofence_alert_message, 40, 80), shadowOf(speech()).getLastSpokenText());
        assertTrue(server.log.contains("GET /b2b-parking-service/api/v1/parking/p-101/slotAvailability"));

        ShadowAlarmManager alarms = shadowOf(home.getSystemService(AlarmManager.class));
        // Finds the alarm whose pending intent carries the end-of-monitoring action and fires it;
        // the window's end must then shut the speech engine down.
        ShadowAlarmManager.ScheduledAlarm end = alarms.getScheduledAlarms().stream().filter(a -> "com.bosch.parkzeus.END_GEOFENCE_MONITORING"
                .equals(shadowOf(a.operation).getSavedIntent().getAction())).findFirst().get();
        alarms.fireAlarm(end);
        idle();
        assertTrue(shadowOf(speech()).isShutdown());
    }

    @Test
    public void aFailedAvailabilityCallShowsTheAlertAndThe500mFenceStopsTheCalls() {
        // A default parking the server no longer knows.
        HomeActivity home = enterTheOuterFence("p-999");
        // With an id the server does not know, the availability call fails, so an
        // AlertDialogFragment showing the API error text is expected instead of speech.
        String message = home.getString(R.string.geofence_alert_api_error_message);
        waitUntil(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AlertDialogFragment
                && ((AlertDialogFragment) f).getDialog() != null
                && visibleTexts(((AlertDialogFragment) f).getDialog().getWindow().getDecorView()).contains(message)));

        // A shift of 0.0001 degrees in latitude and longitude, roughly 15 m, puts the device
        // inside the 500 m fence, and the speech engine must then be shut down.
        moveTo(home, 12.9756, 77.6071);
        assertTrue(shadowOf(speech()).isShutdown());
    }

    @Test
    public void aTransitionOfTheRadiusFencePostsANotification() {
        grantLocation();
        HomeActivity home = openHome();
        // 300 m north of the parking, inside the search's 500 m default radius.
        moveTo(home, 12.9782, 77.6070);
        home.findViewById(R.id.locateButton).performClick();
        GoogleMap[] map = new GoogleMap[1];
        // The map arrives asynchronously; the wait repeats until a marker lies within 1e-6 degrees
        // of the parking's coordinates, and that marker is then clicked to show the parking.
        waitForFragment(home, SupportMapFragment.class).getMapAsync(m -> map[0] = m);
        Marker[] parking = new Marker[1];
        waitUntil(() -> map[0] != null && (parking[0] = map[0].getMarkers().stream()
                .filter(m -> Math.abs(m.getPosition().latitude - 12.9755) < 1e-6 && Math.abs(m.getPosition().longitude - 77.6070) < 1e-6)
                .findFirst().orElse(null)) != null);
        map[0].clickMarker(parking[0]);
        waitUntil(() -> screenText(home).contains("MG Road Metro Parking"));
        // Away from the parking when its 500 m fence is added, then into it.
        moveTo(home, 12.9845, 77.6070);
        // fabButton adds the parking's 500 m fence while the device is about 1 km away, so the
        // later move counts as an entry.
        home.findViewById(R.id.fabButton).performClick();
        idle();

        moveTo(home, 12.9756, 77.6071);
        // The transition only records a start of LocationAlertIntentService; Robolectric does not
        // run it, so the service is built from the captured intent and started here.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationAlertIntentService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(LocationAlertIntentService.class, started).create().startCommand(0, 1);
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        waitUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Notification posted = shadowOf(notifications).getNotification(0);
        assertEquals(home.getString(R.string.radius_alert_title), posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(home.getString(R.string.radius_alert_entered), posted.extras.getString(Notification.EXTRA_TEXT));
    }
}
