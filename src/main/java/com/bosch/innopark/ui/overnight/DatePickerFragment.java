/*
 * Shows a non-cancelable dialog with a CalendarView. The fragment arguments set the range the user
 * can pick from and the day selected at start, and the chosen day is reported back through the
 * parent fragment manager's fragment-result mechanism. onCreateView drives the flow in order:
 * readArguments fills the three shared calendars, setupCalendarView pushes them into the widget
 * and clamps each tap, and updateDateText shows the current selection in a label. The confirm
 * button posts the selection as epoch millis under the request key, and both buttons close the
 * dialog.
 */
package com.bosch.innopark.ui.overnight;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.DateTimePickerBinding;
import com.bosch.innopark.ui.BaseDialogFragment;
import com.bosch.innopark.utility.DateUtils;

import java.util.Calendar;

public class DatePickerFragment extends BaseDialogFragment {
    /**
     * Current selection. It is not final because the date-change listener replaces it with a new
     * Calendar, and it is null for a moment during that swap.
     */
    private Calendar selectedCalendar;
    /**
     * Created at today's midnight and later overwritten in place by readArguments, so the
     * reference can stay final.
     */
    private final Calendar minCalendar;
    private final Calendar maxCalendar;
    private String requestKey;

    /**
     * Every calendar starts at today's midnight, so before any arguments are read the range is a
     * single day.
     */
    public DatePickerFragment() {
        selectedCalendar = startOfDay();
        minCalendar = startOfDay();
        maxCalendar = startOfDay();
    }

    /**
     * Limits date to [min, max]. max is checked first, so if min is greater than max the result is
     * max. Example: min 10 and max 20 turn 5 into 10 and 25 into 20.
     */
    private long clampDate(long date, long min, long max) {
        if (date > max) {
            date = max;
        } else if (date < min) {
            date = min;
        }
        return date;
    }

    /**
     * Stores the configuration as arguments so it survives fragment recreation. When selectedDate
     * is null its key is left out, and readArguments then falls back to minDate. A null requestKey
     * makes confirm close the dialog without posting a result.
     */
    public static DatePickerFragment newInstance(@StringRes int title, long minDate, long maxDate,
                                                 Long selectedDate, String requestKey) {
        Bundle bundle = new Bundle();
        bundle.putInt("title", title);
        bundle.putLong("min_date", minDate);
        bundle.putLong("max_date", maxDate);
        if (selectedDate != null) {
            bundle.putLong("selected_date", selectedDate);
        }
        bundle.putString("request_key", requestKey);
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Skipped while the selection is null, which happens only during the swap inside the
     * date-change listener.
     */
    private void updateDateText(TextView dateTextView) {
        if (selectedCalendar == null) {
            return;
        }
        dateTextView.setText(
                DateUtils.formatTimestamp(selectedCalendar.getTimeInMillis(), "EEEE d MMMM"));
    }

    private void readArguments(DateTimePickerBinding binding) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing title or the value -1 hides both the title and the selected-date label.
            if (!arguments.containsKey("title") || arguments.getInt("title") == -1) {
                binding.tvTitle.setVisibility(View.GONE);
                binding.tvSelectedDateTime.setVisibility(View.GONE);
            } else {
                binding.tvTitle.setText(
                        arguments.getInt("title"));
            }
            // The defaults cascade: min falls back to today's midnight, and both selected and max
            // fall back to min. With no dates given, the range is one day.
            long minDate = arguments.getLong("min_date", startOfDay().getTimeInMillis());
            long selectedDate = arguments.getLong("selected_date", minDate);
            long maxDate = arguments.getLong("max_date", minDate);

            minCalendar.setTimeInMillis(minDate);
            maxCalendar.setTimeInMillis(maxDate);
            // An initial selection outside the range is moved to the nearer bound. For example, a
            // date before min becomes min.
            selectedCalendar.setTimeInMillis(clampDate(selectedDate, minDate, maxDate));

            requestKey = arguments.getString("request_key");
        } else {
            // Without arguments there is nothing to configure, so the dialog closes itself.
            dismiss();
        }
    }

    private void setupCalendarView(DateTimePickerBinding binding) {
        CalendarView calendar = binding.calendarView;
        // The bounds are set before setDate so that the initial date is checked against the
        // intended range.
        calendar.setMinDate(minCalendar.getTimeInMillis());
        calendar.setMaxDate(maxCalendar.getTimeInMillis());
        calendar.setDate(selectedCalendar.getTimeInMillis());

        calendar.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            // The clone keeps the previous selection's time-of-day fields, so only year, month and
            // day change.
            Calendar date = (Calendar) selectedCalendar.clone();
            selectedCalendar = null;
            date.set(year, month, dayOfMonth);

            // A day before the minimum snaps to the minimum if the current moment is still before
            // it, and otherwise to today's midnight. Example: if min is tomorrow's midnight,
            // tapping yesterday selects min; if min was last week, it selects today.
            if (date.getTime().before(minCalendar.getTime())) {
                date = Calendar.getInstance().getTime().before(minCalendar.getTime()) ?
                        (Calendar) minCalendar.clone() : startOfDay();
            } else if (date.getTime().after(maxCalendar.getTime())) {
                // A day after the maximum snaps to the maximum.
                date = (Calendar) maxCalendar.clone();
            }

            selectedCalendar = date;
            updateDateText(binding.tvSelectedDateTime);
        });
    }

    /**
     * Returns a new Calendar on each call: the current date in the default time zone, with hour,
     * minute, second and millisecond set to zero.
     */
    private Calendar startOfDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * The result goes to the parent fragment manager, so a listener must be registered there under
     * the same request key. The result uses the same "selected_date" key as the arguments.
     */
    private void submitSelection() {
        if (requestKey != null) {
            Bundle result = new Bundle();
            result.putLong("selected_date", selectedCalendar.getTimeInMillis());
            getParentFragmentManager().setFragmentResult(requestKey, result);
        }
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setCancelable(false) stops back presses and outside taps from closing the dialog, which
        // leaves only the two buttons.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // getDialog may return null, so the window settings are applied only when a dialog exists.
        // requestFeature must run before the window's content is set.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        DateTimePickerBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_date_picker, container, false);

        // The order matters: setupCalendarView and updateDateText read the calendars that
        // readArguments fills.
        readArguments(binding);
        setupCalendarView(binding);
        updateDateText(binding.tvSelectedDateTime);

        binding.btnConfirm.setOnClickListener(view -> submitSelection());
        binding.btnCancel.setOnClickListener(view -> dismiss());

        return binding.getRoot();
    }
}
