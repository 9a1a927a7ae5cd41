/*
 * Shows a dialog in which the user picks a date on a calendar and a time on a time picker, kept
 * between a minimum and a maximum date-time passed in as arguments. The three Calendar fields hold
 * the shared state: arguments fill them, the calendar and time listeners update selectedDate, and
 * the start label is redrawn after each change. The minute wheel is cut down to steps of the
 * configured booking interval, so it holds interval indexes rather than minutes. Confirm passes
 * selectedDate in milliseconds to the target fragment through onActivityResult and dismisses;
 * cancel only dismisses.
 */
package com.bosch.innopark.ui.mybooking.bookparking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CalendarView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.CalendarTimeBaseBinding;
import com.bosch.innopark.network.parsers.entry.PlatformBookingConfig;
import com.bosch.innopark.utility.DateUtils;
import com.bosch.innopark.utility.LogUtils;
import com.bosch.innopark.utility.SharedPrefUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateTimePickerFragment extends DialogFragment {
    private static final String TAG = "e";

    /**
     * The time listener replaces this reference with a new Calendar, while the date listener
     * changes it in place; confirm always reads whichever instance is current.
     */
    private Calendar selectedDate = Calendar.getInstance();
    private Calendar minDate = Calendar.getInstance();
    private Calendar maxDate = Calendar.getInstance();

    private PlatformBookingConfig settings = SharedPrefUtils.getBookingConfig();

    /**
     * Checks the upper bound first, so 25 in [10, 20] gives 20, 5 gives 10 and 15 stays 15.
     */
    private long clamp(long value, long min, long max) {
        if (value > max) {
            return max;
        } else if (value < min) {
            return min;
        }

        return value;
    }

    /**
     * initFromArguments reads these keys back; each one it cannot find falls back to a default.
     */
    public static DateTimePickerFragment newInstance(String title, long minDateTime, long maxDateTime, long selectedDateTime) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putLong("min_date_time", minDateTime);
        args.putLong("max_date_time", maxDateTime);
        args.putLong("selected_date_time", selectedDateTime);

        DateTimePickerFragment fragment = new DateTimePickerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The caller's target fragment and request code decide where the result goes; with no target
     * the dialog just closes and no result is sent.
     */
    private void sendResultAndDismiss() {
        if (getTargetFragment() != null) {
            Intent intent = new Intent();
            intent.putExtra("date_time", selectedDate.getTimeInMillis());
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }

        dismiss();
    }

    private void showSelectedDate(TextView label) {
        label.setText(DateUtils.formatDateTimeLine(selectedDate.getTimeInMillis()));
    }

    @SuppressLint("DiscouragedApi")
    private void configureMinuteInterval(final TimePicker timePicker) {
        int interval = settings.bookingIntervalInMins;
        // With an interval of 0 or 1 the standard minute wheel stays as it is.
        if (interval <= 1) {
            return;
        }

        try {
            // Create custom data to the time-picker.
            NumberPicker minutePicker = timePicker.findViewById(
                    Resources.getSystem().getIdentifier("minute", "id", "android"));
            if (minutePicker != null) {
                minutePicker.setMinValue(0);
                // With an interval of 15 the wheel has indexes 0 to 3, labelled "00", "15", "30"
                // and "45" by the loop below.
                minutePicker.setMaxValue((60 / interval) - 1);
                List<String> displayedValues = new ArrayList<>();
                for (int i = 0; i < 60; i += interval) {
                    displayedValues.add(String.format("%02d", i));
                }

                minutePicker.setDisplayedValues(displayedValues.toArray(new String[0]));
            }
        } catch (Exception e) {
            LogUtils.error(TAG, "Failed to set Time Picker Interval. " + e.getMessage());
        }
    }

    // The minute picker holds the index of the booking interval, not the minute itself.
    private void setTimePickerTime(TimePicker timePicker, Calendar calendar) {
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        // At 14:37 with a 15-minute interval the wheel gets index 37 / 15 = 2, which is shown as
        // "30".
        timePicker.setMinute(calendar.get(Calendar.MINUTE) / settings.bookingIntervalInMins);
    }

    private void initFromArguments(CalendarTimeBaseBinding views) {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        // The title goes on the end label; the start label is kept for the selected date-time.
        views.endLabel.setText(args.getString("title"));

        long timeNow = System.currentTimeMillis();
        // Without arguments min is now, and both selected and max fall back to min.
        long min = args.getLong("min_date_time", timeNow);

        long selected = args.getLong("selected_date_time", min);
        long max = args.getLong("max_date_time", min);

        minDate.setTimeInMillis(min);
        maxDate.setTimeInMillis(max);
        // Clamping makes sure the first selection shown is inside the allowed range.
        selectedDate.setTimeInMillis (
                clamp(selected, min, max)
        );
    }

    private void setupCalendarView(CalendarTimeBaseBinding bindings) {
        CalendarView calendarView = bindings.calendar;
        calendarView.setMinDate(minDate.getTimeInMillis());
        calendarView.setMaxDate(maxDate.getTimeInMillis());
        calendarView.setDate(selectedDate.getTimeInMillis());
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            // Only year, month and day change; the hour and minute already chosen stay the same.
            selectedDate.set(year, month, dayOfMonth);

            // If the new day puts the selection in the past, the time picker is moved to the
            // current hour and interval index.
            if (selectedDate.getTime().before(Calendar.getInstance().getTime())) {
                setTimePickerTime(bindings.timePicker, Calendar.getInstance());
            }

            showSelectedDate(bindings.startLabel);
        });
    }

    private void setupTimePicker(CalendarTimeBaseBinding bindings) {
        TimePicker timePicker = bindings.timePicker;
        configureMinuteInterval(timePicker);
        setTimePickerTime(timePicker, selectedDate);

        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            Calendar newTime = Calendar.getInstance();
            // Index 2 with a 15-minute interval becomes minute 30; seconds and milliseconds come
            // from the moment this Calendar was created.
            newTime.set(
                    selectedDate.get(Calendar.YEAR),
                    selectedDate.get(Calendar.MONTH),
                    selectedDate.get(Calendar.DAY_OF_MONTH),
                    hourOfDay,
                    minute * settings.bookingIntervalInMins
            );

            // A time must be strictly after minDate to be accepted; otherwise the picker snaps
            // back to minDate and selectedDate stays unchanged.
            if (newTime.getTime().after(minDate.getTime())) {
                selectedDate = newTime;
            } else {
                setTimePickerTime(view, minDate);
            }

            showSelectedDate(bindings.startLabel);
        });
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window win = dialog.getWindow();
        if (win != null) {
            // Makes the dialog full width instead of the default narrow dialog width.
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CalendarTimeBaseBinding bindings = DataBindingUtil.inflate(
                inflater, R.layout.fragment_date_time_picker, container, false);

        // Arguments must be read first so that the calendar bounds and the picker start from the
        // clamped values.
        initFromArguments(bindings);
        setupCalendarView(bindings);
        setupTimePicker(bindings);
        showSelectedDate(bindings.startLabel);

        bindings.confirmButton.setOnClickListener(v -> sendResultAndDismiss());
        bindings.cancelButton.setOnClickListener(v -> dismiss());
        return bindings.getRoot();
    }
}
