/*
 * A non-cancelable dialog that lets the user pick a time, kept inside a range built from its
 * arguments. The lower bound is one minute after the given minimum time. The upper bound lies a
 * given number of hours after that minimum and may fall on the next day. The preselected time is
 * clamped into the range, and each change the user makes is clamped again. OK hands back the time
 * as "HH:mm:00" through the parent fragment manager under the request key.
 */
package com.bosch.innopark.ui.geofence;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.TimePickerDialogBinding;
import com.bosch.innopark.ui.BaseDialogFragment;

import java.util.Calendar;

public class TimePickerDialogFragment extends BaseDialogFragment {
    private TimePickerDialogBinding binding;
    private String requestKey;
    /**
     * Without a min_time argument the range covers the whole current day.
     */
    private Calendar minTime = calendarAt(0, 0);
    private Calendar maxTime = calendarAt(23, 59);

    public static TimePickerDialogFragment newInstance(
            @StringRes int titleStrResId,
            String selectedTime,
            String minTime,
            String maxDuration,
            String requestKey
    ) {
        Bundle args = new Bundle();
        args.putInt("title_string_res_id", titleStrResId);
        args.putString("selected_time", selectedTime);
        args.putString("min_time", minTime);
        args.putString("max_duration", maxDuration);
        args.putString("request_key", requestKey);

        TimePickerDialogFragment fragment = new TimePickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses today's date; Calendar is lenient by default, so calendarAt(22, 60) gives 23:00 and
     * calendarAt(28, 30) gives 04:30 the next day.
     */
    private static Calendar calendarAt(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

    /**
     * The maximum is set only together with a valid minimum. For min "22:30:00" and duration "6",
     * minTime becomes 22:31 today and maxTime becomes 28:30, which rolls over to 04:30 tomorrow.
     */
    private void readMinTimeArgs(@NonNull Bundle bundle) {
        String minTime = bundle.getString("min_time", null);
        if (!TextUtils.isEmpty(minTime)) {
            // Times are expected as "HH:mm:ss"
            String[] tokens = minTime.split(":");
            // Requires at least three colon-separated parts, so "22:30" leaves the defaults in
            // place; non-numeric parts make parseInt throw.
            if (tokens.length > 2 && !TextUtils.isEmpty(tokens[0]) && !TextUtils.isEmpty(tokens[1])) {
                int hour = Integer.parseInt(tokens[0]);
                int minute = Integer.parseInt(tokens[1]);
                // The minimum itself is excluded; "10:59:00" yields 11:00 through leniency.
                this.minTime = calendarAt(hour, minute + 1);

                String duration = bundle.getString("max_duration", null);
                if (!TextUtils.isEmpty(duration)) {
                    this.maxTime = calendarAt(
                            hour + Integer.parseInt(duration),
                            minute
                    );
                }
            }
        }
    }

    private void setPickerTime(@NonNull TimePicker picker, int hour, int minute) {
        // setHour and setMinute exist only from API 23; older versions need the deprecated
        // setters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            picker.setHour(hour);
            picker.setMinute(minute);
        } else {
            //noinspection deprecation
            picker.setCurrentHour(hour);
            //noinspection deprecation
            picker.setCurrentMinute(minute);
        }
    }

    private void setPickerTimeFromCalendar(@NonNull TimePicker picker, Calendar calendar) {
        setPickerTime(
                picker,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE)
        );
    }

    private void setupViews(@NonNull TimePickerDialogBinding binding) {
        Bundle bundle = getArguments();
        // With no arguments nothing below runs, and the buttons get no listeners either.
        if (bundle == null) {
            return;
        }

        requestKey = bundle.getString("request_key");
        readMinTimeArgs(bundle);

        binding.titleView.setText(
                bundle.getInt("title_string_res_id", R.string.start_time)
        );

        String selectedTime = bundle.getString("selected_time", null);
        if (!TextUtils.isEmpty(selectedTime)) {
            String[] tokens = selectedTime.split(":");
            if (tokens.length > 2 && !TextUtils.isEmpty(tokens[0]) && !TextUtils.isEmpty(tokens[1])) {
                int hour = Integer.parseInt(tokens[0]);
                int minute = Integer.parseInt(tokens[1]);
                Calendar calendar = calendarAt(hour, minute);

                // Clamp the preselected time into the allowed range
                if (calendar.after(minTime)) {
                    if (calendar.after(maxTime)) {
                        hour = maxTime.get(Calendar.HOUR_OF_DAY);
                        minute = maxTime.get(Calendar.MINUTE);
                    }
                } else {
                    hour = minTime.get(Calendar.HOUR_OF_DAY);
                    minute = minTime.get(Calendar.MINUTE);
                }
                setPickerTime(binding.timePicker, hour, minute);
            }
        }

        binding.cancelButton.setOnClickListener(v -> dismiss());
        binding.okButton.setOnClickListener(v -> saveSelectedTime());

        // Times at or before minTime are first tried on the next day. With a 22:31 to 04:30 range,
        // 01:00 moves to tomorrow and is accepted. 06:00 tomorrow is past maxTime, so it moves
        // back to today, fails the minimum check and snaps to 22:31.
        binding.timePicker.setOnTimeChangedListener((view, hour, minute) -> {
            Calendar calendar = calendarAt(hour, minute);
            if (!calendar.getTime().after(minTime.getTime())) {
                // A range that crosses midnight allows times on the next day.
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                if (calendar.getTime().after(maxTime.getTime())) {
                    calendar.add(Calendar.DAY_OF_YEAR, -1);
                }
            }
            if (!calendar.getTime().after(minTime.getTime())) {
                setPickerTimeFromCalendar(view, minTime);
            } else if (calendar.getTime().after(maxTime.getTime())) {
                setPickerTimeFromCalendar(view, maxTime);
            }
        });
    }

    private void saveSelectedTime() {
        Bundle result = new Bundle();
        // Seconds are fixed at 00, matching the "HH:mm:ss" shape readMinTimeArgs expects.
        String selectedTime = String.format("%02d", binding.timePicker.getCurrentHour())
                + ":" + String.format("%02d", binding.timePicker.getCurrentMinute())
                + ":00";
        result.putString("selected_time", selectedTime);

        // The result is delivered to the listener registered for requestKey on the parent fragment
        // manager.
        getParentFragmentManager().setFragmentResult(requestKey, result);
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        // Back and outside taps do nothing; only the cancel and OK buttons close the dialog.
        setCancelable(false);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // requestFeature must run before the dialog's content is set, which DialogFragment
                // does only after onCreateView returns.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        // A null parent is used because the dialog window hosts the view.
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_time_picker_dialog, null, false
        );
        setupViews(binding);

        return binding.getRoot();
    }
}
