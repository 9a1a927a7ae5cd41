/*
 * Wraps the default ParkingLot for data binding so the layout can read its address, name, id,
 * notification flag and formatted start and end times. The setters change the lot's geofence
 * settings and then fire a change for defaultParking, which refreshes every getter that lists that
 * property. The weekdaysSet flag picks which stored pair of times the time getters and setters
 * use. It starts from whether a weekday end time is stored, and it changes only through
 * setWeekdaysSet.
 */
package com.bosch.innopark.ui.geofence;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bosch.innopark.BR;
import com.bosch.innopark.data.ParkingLot;
import com.bosch.innopark.ui.FragmentContainerActivity;
import com.bosch.innopark.utility.DateUtils;

/**
 * Data-binding wrapper around the default ParkingLot. weekdaysSet decides whether the start and
 * end times are written to the weekday fields or the weekend ones.
 */
public class GeofenceSettingsObservable extends BaseObservable {
    /**
     * Kept only so openSettingsScreen can navigate from the host activity.
     */
    private final Activity activity;

    /**
     * Replaced as a whole by setDefaultParking; every other setter edits it in place through
     * getGeofenceSettings().
     */
    private ParkingLot settings;
    private boolean weekdaysSet;

    public GeofenceSettingsObservable(@NonNull Activity activity, @NonNull ParkingLot settings) {
        this.activity = activity;
        this.settings = settings;

        // TextUtils.isEmpty treats null like "", so a lot with no weekday end time starts in
        // weekend mode and one with "18:00:00" starts in weekday mode.
        weekdaysSet = !TextUtils.isEmpty(settings.getGeofenceSettings().getWeekdayEndTime());
    }

    @Bindable
    public ParkingLot getDefaultParking() {
        return settings;
    }

    public void setDefaultParking(@NonNull ParkingLot parkingLot) {
        settings = parkingLot;
        // Every getter below lists "defaultParking" in @Bindable, so this single notification
        // refreshes all bound fields, including weekdaysSet.
        notifyPropertyChanged(BR.defaultParking);
    }

    public void setStartTime(@NonNull String startTime) {
        if (weekdaysSet) {
            settings.getGeofenceSettings().setStartTime(startTime);
        } else {
            settings.getGeofenceSettings().setWeekendStartTime(startTime);
        }
        notifyPropertyChanged(BR.defaultParking);
    }

    public void setWeekdaysSet(boolean weekdaysSelected) {
        weekdaysSet = weekdaysSelected;
        settings.getGeofenceSettings().setWeekendMode(weekdaysSet);
        // Notifying weekdaysSet makes getStartTime and getEndTime re-read, so the displayed times
        // switch to the other pair at once.
        notifyPropertyChanged(BR.weekdaysSet);
    }

    @Bindable("defaultParking")
    public String getAddress() {
        return settings.getAddress();
    }

    public void setEndTime(@NonNull String endTime) {
        if (weekdaysSet) {
            settings.getGeofenceSettings().setEndTime(endTime);
        } else {
            settings.getGeofenceSettings().setWeekendEndTime(endTime);
        }
        notifyPropertyChanged(BR.defaultParking);
    }

    @Bindable("defaultParking")
    public String getDefaultParkingName() {
        return settings.getName();
    }

    @Bindable("defaultParking")
    public String getDefaultParkingId() {
        return settings.getParkingId();
    }

    @Bindable({"defaultParking", "weekdaysSet"})
    public String getStartTime() {
        String startTime = weekdaysSet
                ? settings.getGeofenceSettings().getWeekdayStartTime()
                : settings.getGeofenceSettings().getWeekendStartTime();

        // The stored raw value is formatted only on read; the setters store whatever string they
        // are given.
        return DateUtils.formatTimeUpper(startTime);
    }

    @Bindable({"defaultParking", "weekdaysSet"})
    public String getEndTime() {
        String endTime = weekdaysSet
                ? settings.getGeofenceSettings().getWeekdayEndTime()
                : settings.getGeofenceSettings().getWeekendEndTime();

        return DateUtils.formatTimeUpper(endTime);
    }

    /**
     * Reads straight from the lot, so it reflects a flag changed on the lot once defaultParking is
     * notified.
     */
    @Bindable({"defaultParking", "notificationEnabled"})
    public boolean isNotificationEnabled() {
        return settings.getGeofenceSettings().isNotificationEnabled();
    }

    @Bindable({"defaultParking", "weekdaysSet"})
    public boolean getWeekdaysSet() {
        return weekdaysSet;
    }

    /**
     * Does nothing unless the host is a FragmentContainerActivity.
     */
    public void openSettingsScreen() {
        if (activity instanceof FragmentContainerActivity) {
            ((FragmentContainerActivity) activity).replaceFragment(
                    new EditGeofenceTimeFragment(), true
            );
        }
    }
}
