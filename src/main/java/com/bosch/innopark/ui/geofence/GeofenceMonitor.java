package com.bosch.innopark.ui.geofence;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.core.content.ContextCompat;

import com.bosch.innopark.R;
import com.bosch.innopark.data.GeofenceSettings;
import com.bosch.innopark.data.ParkingLot;
import com.bosch.innopark.model.parking.ParkingInfo;
import com.bosch.innopark.model.parking.VehicleTypeInfo;
import com.bosch.innopark.network.ApiClient;
import com.bosch.innopark.utility.AppUtils;
import com.bosch.innopark.utility.LogUtils;
import com.bosch.innopark.utility.SharedPrefUtils;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Response;

/**
 * Class to manage the Geofence Monitoring of a parking lot.
 * It listens for geofence configuration change broadcasts and, as per the geofence
 * configuration, starts or stops geofence monitoring.
 */
@MainThread
public final class GeofenceMonitor {

    private static final String TAG = "com.bosch.innopark.ui.g.b";

    private final Activity activity;
    private final AlarmManager alarmManager;

    private PendingIntent startAlarmIntent;
    private PendingIntent endAlarmIntent;
    private PendingIntent geofenceEntryIntent;

    /**
     * Epoch milliseconds of today's start and end times. A value of 0 means the time could not be
     * parsed.
     */
    private long startTimeMillis, endTimeMillis;

    private Timer refreshTimer;
    private TextToSpeech textToSpeech;

    /**
     * True after the outer fence was entered and before the inner fence or a stop. It decides
     * which fence is registered next.
     */
    private boolean inOuterGeofence;
    private ParkingLot parkingInfo;
    private GeofencingClient geofencingClient;

    private final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored once the activity is finishing.
            if (activity != null && !activity.isFinishing() && intent.getAction() != null) {
                LogUtils.debug(TAG, intent.getAction() + " Received.");
                switch (intent.getAction()) {
                    case "com.bosch.parkzeus.START_GEOFENCE_MONITORING":
                        startMonitoring();
                        break;
                    case "com.bosch.parkzeus.END_GEOFENCE_MONITORING":
                        stopMonitoring();
                        break;
                    case "com.bosch.parkzeus.GEOFENCE_CONFIG_CHANGED":
                        // The receiver is unregistered before it is registered again, so it never
                        // ends up registered twice.
                        unregisterAndStop();
                        onGeofenceConfigChanged();
                        break;
                    case "com.bosch.parkzeus.GEOFENCE_ENTRY_EXIT":
                        handleGeofenceEvent(intent);
                        break;
                }
            }
        }
    };

    public GeofenceMonitor(Activity activity) {
        this.activity = activity;
        alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Expects at least "H:m:s", for example "08:30:00", and returns today at that time.
     * Milliseconds keep the current value. Empty input or fewer than three parts gives 0.
     * Non-numeric parts throw NumberFormatException.
     */
    private long parseTimeToMillis(String time) {
        if (!TextUtils.isEmpty(time)) {
            String[] startTimeParts = time.split(":");
            if (startTimeParts.length >= 3) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startTimeParts[0]));
                calendar.set(Calendar.MINUTE, Integer.parseInt(startTimeParts[1]));
                calendar.set(Calendar.SECOND, Integer.parseInt(startTimeParts[2]));
                return calendar.getTimeInMillis();
            }
        }
        return 0;
    }

    private PendingIntent createBroadcastIntent(int requestCode, String action) {
        Intent intent = new Intent(action);
        // Android 12 and later refuse a PendingIntent without a mutability flag.
        return PendingIntent.getBroadcast(activity, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    @SuppressLint("MissingPermission")
    private Geofence buildGeofence(String id, double latitude, double longitude, float radius) {
        // The fence lives for the whole configured window, for example 10,800,000 ms for 09:00 to
        // 12:00. The end alarm also removes it at endTimeMillis.
        return new Geofence.Builder()
                .setRequestId(id)
                .setCircularRegion(latitude, longitude, radius)
                .setExpirationDuration(endTimeMillis - startTimeMillis)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                .build();
    }

    private GeofencingRequest buildGeofencingRequest(List<Geofence> geofenceList) {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // If the device is already inside the fence when it is added, an ENTER event fires at
        // once.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(geofenceList);
        return builder.build();
    }

    private void scheduleExactAlarm(long alarmTime, PendingIntent pendingIntent) {
        if (alarmManager != null) {
            // RTC does not wake the device. An alarm due while asleep fires at the next wake-up.
            alarmManager.setExact(AlarmManager.RTC, alarmTime, pendingIntent);
        }
    }

    /**
     * This method will process the {@link GeofencingEvent} received as a Broadcast.
     *
     * @param intent Intent broadcast for the Geofence Event and received by the action receiver.
     *               If the Geofence Transition Type matches Geofence.GEOFENCE_TRANSITION_ENTER,
     *               the triggered Geofences in the GeofencingEvent are processed.
     *               As per triggered fence it will start geofence monitoring on entering Outer
     *               fence or stop the monitoring on entering inner fence.
     */
    private synchronized void handleGeofenceEvent(Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        LogUtils.debug(TAG, "GeofencingEvent received: " + geofencingEvent.getGeofenceTransition());

        if (geofencingEvent.hasError()) {
            LogUtils.error(TAG, "GeofencingEvent error: " + GeofenceStatusCodes.getStatusCodeString(geofencingEvent.getErrorCode()));
            return;
        }

        switch (geofencingEvent.getGeofenceTransition()) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                for (Geofence triggeredGeofence : geofencingEvent.getTriggeringGeofences()) {
                    // An outer entry counts only while outside, and an inner entry only after the
                    // outer one. Duplicate or out-of-order events are therefore ignored.
                    if (triggeredGeofence.getRequestId().equals("pz_geofence_outer_circle") && !inOuterGeofence) {
                        inOuterGeofence = true;
                        LogUtils.debug(TAG, "Entered outer geofence.");
                        // inOuterGeofence must already be true, so that the inner 500 m fence is
                        // registered.
                        startGeofenceMonitoring();
                        startAvailabilityPolling();
                        // Leaves the loop after the first handled fence, so one event causes at
                        // most one state change.
                        break;
                    } else if (triggeredGeofence.getRequestId().equals("pz_geofence_inner_circle") && inOuterGeofence) {
                        inOuterGeofence = false;
                        LogUtils.debug(TAG, "Entered inner geofence");
                        stopMonitoring();
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Saturday and Sunday use the weekend start time. Every other day uses the weekday one.
     */
    private boolean isActiveToday(int day, GeofenceSettings geofenceSettings) {
        switch (day) {
            case Calendar.SATURDAY:
            case Calendar.SUNDAY:
                //For weekends show notification if found not null.
                return geofenceSettings.getWeekendStartTime() != null;
        }
        //For weekdays show notification if found not null.
        return geofenceSettings.getWeekdayStartTime() != null;
    }

    /**
     * Method to fetch the slot availability by using an API call.
     * On success it collects available slots of available vehicle types in the parking.
     * As the response of the parking info contains an array of available slots of vehicle types.
     * So it will iterate to retrieve available slots count and vehicle type.
     * Finally it will generate message text using resource text having placeholders.
     * And speaks out the message.
     */
    private void fetchAvailabilityCount() {
        if (!AppUtils.isNetworkConnected(activity)) {
            return;
        }
        LogUtils.debug(TAG, "fetchAvailabilityCount");
        ParkingLot lot;
        synchronized (this) {
            lot = parkingInfo;
        }
        String path = "b2b-parking-service/api/v1/parking/{parkingId}/slotAvailability".replace("{parkingId}", lot.getParkingId());
        try {
            // The blocking execute() runs on the Timer thread that calls this method, not on the
            // main thread.
            Response<ParkingInfo> response = ApiClient.getInstance().getApi().fetchPage(path).execute();

            if (response.isSuccessful() && response.body() != null) {
                int carCount = 0, bikeCount = 0;
                for (VehicleTypeInfo vehicleTypeInfo : response.body().getVehicleTypeInfo()) {
                    // A vehicle type missing from the response keeps a count of 0. A repeated type
                    // keeps the last value.
                    if (vehicleTypeInfo.getAvailableSlots() == null) continue;
                    if ("CAR".equals(vehicleTypeInfo.getVehicleType().getName())) {
                        carCount = vehicleTypeInfo.getAvailableSlots();
                    } else if ("BIKE".equals(vehicleTypeInfo.getVehicleType().getName())) {
                        bikeCount = vehicleTypeInfo.getAvailableSlots();
                    }
                }
                String availabilityStatus = activity.getString(R.string.geofence_alert_message, carCount, bikeCount);
                LogUtils.debug(TAG, "SpeakOut :: " + availabilityStatus);
                speak(availabilityStatus);
            } else {
                LogUtils.error(TAG, "Failed to fetch the AvailabilityCount. " + response);
                // Only unsuccessful responses are broadcast. An IOException is just logged.
                activity.sendBroadcast(new Intent("com.bosch.parkzeus.GEOFENCE_ALERT_API_ERROR"));
            }

        } catch (IOException e) {
            LogUtils.error(TAG, "Exception while fetching AvailabilityCount. " + e.getMessage());
        }
    }

    /**
     * Speaks out the text passed using Text To Speech.
     *
     * @param text String to be read out.
     */
    private synchronized void speak(String text) {
        if (textToSpeech != null) {
            // QUEUE_FLUSH drops any message still queued, so only the latest count is spoken.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, activity.getPackageName());
        }
    }

    /**
     * Creates a Pending Intent for Broadcasting Geofence Events to the action receiver.
     *
     * @return Created Pending Intent if not already created else returns the existing one.
     */
    private PendingIntent getGeofencePendingIntent() {
        if (geofenceEntryIntent != null) {
            return geofenceEntryIntent;
        }
        Intent intent = new Intent("com.bosch.parkzeus.GEOFENCE_ENTRY_EXIT");
        // Limited to this app: Android 14 refuses a mutable PendingIntent for an implicit intent.
        intent.setPackage(activity.getPackageName());
        // Request code 0 with FLAG_UPDATE_CURRENT. The instance is cached, so adding and removing
        // fences always uses the same intent. From Android 12 it must be mutable, so that the
        // geofencing service can add the event data.
        geofenceEntryIntent = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0));
        return geofenceEntryIntent;
    }

    private void initTextToSpeech() {
        // Initializing Text to Speech if not initialized
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(activity, status -> {
                if (status == TextToSpeech.SUCCESS) {
                    LogUtils.debug(TAG, "TextToSpeech initialization Success.");
                } else if (status == TextToSpeech.ERROR) {
                    // Setting this to null turns speak() into a no-op, and lets a later
                    // initTextToSpeech() try again.
                    textToSpeech = null;
                    LogUtils.error(TAG, "TextToSpeech initialization failed.");
                }
            });
        }
    }

    /**
     * Checks whether app is in foreground or not.
     *
     * @return true if foreground else false.
     */
    private boolean isAppInForeground() {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // A null list is treated as background. Only this package's process at foreground
            // importance counts.
            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = am.getRunningAppProcesses();
            if (runningAppProcessInfoList == null) {
                return false;
            }
            String packageName = activity.getPackageName();

            for (ActivityManager.RunningAppProcessInfo appProcessInfo : runningAppProcessInfoList) {
                if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (appProcessInfo.processName.equals(packageName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks whether all location permissions are granted or not.
     * For devices running Android Q version it includes Background Location too.
     *
     * @return true if all are granted else false.
     */
    private boolean hasLocationPermissions() {
        boolean locationPermissionsGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // From Android Q, background location is needed to receive geofence events while the app
        // is not in front.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (locationPermissionsGranted) {
                locationPermissionsGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
            }
        }
        return locationPermissionsGranted;
    }

    /**
     * Registers Action receiver for the Custom Intent Actions.
     */
    private void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.bosch.parkzeus.START_GEOFENCE_MONITORING");
        intentFilter.addAction("com.bosch.parkzeus.END_GEOFENCE_MONITORING");
        intentFilter.addAction("com.bosch.parkzeus.GEOFENCE_CONFIG_CHANGED");
        intentFilter.addAction("com.bosch.parkzeus.GEOFENCE_ENTRY_EXIT");
        // Not exported, so only broadcasts from this app reach the receiver.
        AppUtils.registerReceiverNotExported(activity, actionReceiver, intentFilter);
    }

    /**
     * This method is used to add a Geofence of radius 500 meters or 2 kms depending on the
     * check which is current presence in the Geofences, i.e, the last registered geofence.
     * If inside outer fence circle then register inner fence with a radius of 500 meters
     * else register outer fence with a radius of 2 kms.
     */
    @SuppressLint("MissingPermission")
    private void startGeofenceMonitoring() {
        if (!hasLocationPermissions()) {
            LogUtils.debug(TAG, "Location permissions are not granted. So Geofence monitoring will be stopped.");
            stopMonitoring();
            return;
        }
        if (geofencingClient == null) {
            geofencingClient = LocationServices.getGeofencingClient(activity);
        }
        // Both fences are removed first, so at most one of them is registered at any time.
        stopGeofences();

        double latitude = parkingInfo.getLocation().getLatitude();
        double longitude = parkingInfo.getLocation().getLongitude();

        String geofenceId;
        float geofenceRadius;
        // Inside the outer fence the inner 500 m fence is watched. Otherwise the outer 2000 m
        // fence is watched.
        if (inOuterGeofence) {
            geofenceId = "pz_geofence_inner_circle";
            geofenceRadius = 500.0f;
        } else {
            geofenceId = "pz_geofence_outer_circle";
            geofenceRadius = 2000.0f;
        }

        Geofence geofence = buildGeofence(geofenceId, latitude, longitude, geofenceRadius);
        GeofencingRequest geofencingRequest = buildGeofencingRequest(Collections.singletonList(geofence));
        // Add the new geofence request with the new geofence
        geofencingClient.addGeofences(geofencingRequest, getGeofencePendingIntent())
                .addOnSuccessListener(activity, aVoid -> LogUtils.debug(TAG, "Geofence added for " + (inOuterGeofence ? "Inner" : "Outer") + " circle."))
                .addOnFailureListener(activity, e -> LogUtils.debug(TAG, "Failed to add Geofence. " + e.getMessage()));
    }

    /**
     * This method is used to remove the outer and inner Geofences registered by this class.
     */
    private void stopGeofences() {
        // Removing geofences added
        if (geofencingClient != null) {
            geofencingClient.removeGeofences(Arrays.asList("pz_geofence_outer_circle", "pz_geofence_inner_circle"));
        }
    }

    /**
     * Starts monitoring Geofence of {@link #parkingInfo}.
     * First registers Outer Geofence on it.
     * After that sets an exact alarm to stop Geofence monitoring at the endTime.
     */
    private void startMonitoring() {
        LogUtils.debug(TAG, "Started Geofence monitoring");
        //Start Geofence Monitoring for Outer Geofence Radius.
        startGeofenceMonitoring();

        //Set Alarm to stop Geofence Monitoring on endTime.
        endAlarmIntent = createBroadcastIntent(7001, "com.bosch.parkzeus.END_GEOFENCE_MONITORING");
        // Request codes 7000 and 7001 differ, so the start and end alarm intents do not replace
        // each other.
        scheduleExactAlarm(endTimeMillis, endAlarmIntent);
        LogUtils.debug(TAG, "Alarm set for end time");
    }

    private void startAvailabilityPolling() {
        initTextToSpeech();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (isAppInForeground()) {
                    fetchAvailabilityCount();
                } else {
                    LogUtils.debug(TAG, "Skipping fetchAvailabilityCount as the app is not in foreground.");
                }
            }
        };
        if (refreshTimer == null) {
            refreshTimer = new Timer();
        }
        // schedule the task to run after half a second and then every minute...
        refreshTimer.scheduleAtFixedRate(timerTask, 500, 1000 * 60);
    }

    /**
     * Stops Geofence monitoring of the {@link #parkingInfo}.
     * Cancel the alarms.
     * Deregister Geofences.
     * Stops Polling of Available slots of the parking lot.
     * Release resources of Text To Speech.
     */
    private synchronized void stopMonitoring() {
        cancelAlarms();
        stopGeofences(); //Stopping all Geofences
        // Resetting this makes the next start register the outer fence again.
        inOuterGeofence = false;
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        LogUtils.debug(TAG, "Stopped Geofence monitoring");
    }

    private void cancelAlarms() {
        // Cancel the alarm
        if (alarmManager != null) {
            if (startAlarmIntent != null) {
                alarmManager.cancel(startAlarmIntent);
                startAlarmIntent = null;
            }
            if (endAlarmIntent != null) {
                alarmManager.cancel(endAlarmIntent);
                endAlarmIntent = null;
            }
        }
    }

    /**
     * This method is used to schedule the next Geofence Monitoring.
     * First gets the default parking info from shared Preference.
     * Then checks Geofence settings of the parking.
     * If Geofence Notifications are enabled,
     * then it will schedule next starting time.
     */
    protected void scheduleMonitoring() {

        // Earlier alarms are cancelled first, so rescheduling never leaves an old start or end
        // alarm behind.
        cancelAlarms();

        parkingInfo = SharedPrefUtils.getDefaultParkingInfo();

        if(parkingInfo == null){
            return;
        }

        GeofenceSettings geofenceSettings = parkingInfo.getGeofenceSettings();

        if (geofenceSettings == null || !geofenceSettings.isNotificationEnabled()) {
            LogUtils.debug(TAG, "Geofence notifications are disabled. So geofence monitoring not required.");
            return;
        }
        Calendar calendar = Calendar.getInstance();
        if (!isActiveToday(calendar.get(Calendar.DAY_OF_WEEK), geofenceSettings)) {
            LogUtils.debug(TAG, "Weekend/Weekday config is not matching for today. So geofence monitoring not required.");
            return;
        }
        // Only today's times are used. Nothing is scheduled for a later day.
        startTimeMillis = parseTimeToMillis(geofenceSettings.getStartTime());
        endTimeMillis = parseTimeToMillis(geofenceSettings.getEndTime());

        long currentTimeMillis = calendar.getTimeInMillis();

        // Times that could not be parsed mean no monitoring.
        if (startTimeMillis == 0 || endTimeMillis == 0) {
            return;
        }

        //If current time is less than end time continue else return.
        if (currentTimeMillis <= endTimeMillis) {
            //If current time is less than start time then create an alarm to start monitoring on
            // start time else start monitoring immediately.
            if (currentTimeMillis < startTimeMillis) {
                //Set Alarm to schedule Geofence Monitoring on startTime.
                startAlarmIntent = createBroadcastIntent(7000, "com.bosch.parkzeus.START_GEOFENCE_MONITORING");

                // Before the start time, monitoring begins through the alarm. Between the start
                // and end times, it begins at once.
                scheduleExactAlarm(startTimeMillis, startAlarmIntent);
                LogUtils.debug(TAG, "Alarm set for start time");
            } else {
                startMonitoring();
            }
        } else {
            LogUtils.debug(TAG, "Crossed today's end time. So geofence monitoring not required.");
        }
    }

    /**
     * This method is used to schedule the next Geofence Monitoring or stop the current one as per
     * the configuration of the geofence.
     * It is also called when the geofence config changed action is received.
     * First registers action receiver for the Geofence custom intent actions.
     * Then schedules the next monitoring.
     */
    @MainThread
    public synchronized void onGeofenceConfigChanged() {
        // Register before scheduling, because startMonitoring may run right away and the START/END
        // alarms are delivered to this receiver.
        registerActionReceiver();
        scheduleMonitoring();
    }

    /**
     * This method is used to unregister action receiver and stop the current monitoring.
     */
    @MainThread
    public synchronized void unregisterAndStop() {
        // Throws IllegalArgumentException if the receiver is not registered, so call this only
        // after onGeofenceConfigChanged.
        activity.unregisterReceiver(actionReceiver);
        stopMonitoring();
    }
}
