/*
 * Shows a popup with one text row per weekday, filled from a map of day name to operating-hours
 * entries. setHours must be called before the view is created, because onCreateView reads the map
 * only once. populateHours sends each key to its day's TextView, and showHours then writes either
 * the first entry's start and end times or a red closed label. A null map leaves every row as the
 * layout defines it.
 */
package com.bosch.innopark.ui.home.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bosch.innopark.R;
import com.bosch.innopark.model.parking.OperatingHours;
import com.bosch.innopark.databinding.OperatingHoursBindingBase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shows Operation Hours details in PopupDialog.
 */

public class OperatingHoursDialog extends DialogFragment {

    private OperatingHoursBindingBase binding;
    /**
     * Keys are day names matched case-insensitively, and a day absent from the map keeps its
     * layout text.
     */
    private Map<String, List<OperatingHours>> hours;

    /**
     * A non-null list must hold at least one entry, because only index 0 is read and any later
     * entries are ignored.
     */
    private void showHours(TextView view, List<OperatingHours> data) {
        if (data != null) {
            view.setTextColor(getResources().getColor(R.color.black));
            String start = data.get(0).getStartTime();
            String end = data.get(0).getEndTime();

            try {
                // Times arrive as "HH:mm:ss" and are shown as "HH : mm", e.g. "08:30:00" becomes
                // "08 : 30". If parsing throws, a time not yet formatted is shown as it arrived.
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                Date date = dateFormat.parse(start);
                if (date != null) {
                    start = (new SimpleDateFormat("HH : mm", Locale.getDefault())).format(date);
                }
                // End is parsed separately, so if start parses and end throws, start is shown
                // formatted and end as it arrived.
                date = dateFormat.parse(end);
                if (date != null) {
                    end = (new SimpleDateFormat("HH : mm", Locale.getDefault())).format(date);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            view.setText(getString(R.string.timing, start, end));
        } else {
            // Only a null list, not an empty one, marks the day closed.
            view.setTextColor(getResources().getColor(R.color.pzMarkerRed));
            view.setText(R.string.operating_hour_closed);
        }
    }

    private void populateHours(Map<String, List<OperatingHours>> hours) {
        for (String key : hours.keySet()) {
            TextView view = null;
            // toLowerCase lets "Monday" or "MONDAY" match; keys that are not English weekday names
            // match no case, leave view null and are skipped.
            switch (key.toLowerCase()) {
                case "monday":
                    view = binding.mondayHours;
                    break;
                case "wednesday":
                    view = binding.wednesdayHours;
                    break;
                case "thursday":
                    view = binding.thursdayHours;
                    break;
                case "friday":
                    view = binding.fridayHours;
                    break;
                case "saturday":
                    view = binding.saturdayHours;
                    break;
                case "sunday":
                    view = binding.sundayHours;
                    break;
                case "tuesday":
                    view = binding.tuesdayHours;
                    break;
            }
            if (view != null) {
                showHours(view, hours.get(key));
            }
        }
    }

    /**
     * Hours map with week-day as key
     *
     * @param hours operating hours
     */

    public void setHours(Map<String, List<OperatingHours>> hours) {
        this.hours = hours;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, and the DialogFragment attaches the returned root to its dialog
        // window.
        binding = DataBindingUtil.inflate(inflater, R.layout.operating_hours_popup, null, false);

        // A transparent window background leaves the dialog's look to the inflated layout.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        binding.closeButton.setOnClickListener(v -> dismiss());

        if (hours != null) {
            populateHours(hours);
        }

        return binding.getRoot();
    }
}
