/*
 * Edits the daily geofence notification window of the default parking lot stored in shared
 * preferences. The two checkboxes switch between the weekday and weekend time sets on the shared
 * editor state. The option rows open time pickers whose picked values come back as fragment
 * results and are written into that state. Saving checks the window, turns notifications on and
 * stores the lot through the activity-scoped view model, then closes the screen. Discarding turns
 * notifications off and closes the screen.
 */
package com.bosch.innopark.ui.geofence;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bosch.innopark.R;
import com.bosch.innopark.data.GeofenceSettings;
import com.bosch.innopark.data.ParkingLot;
import com.bosch.innopark.databinding.CheckableOptionsBinding;
import com.bosch.innopark.ui.BaseFragment;
import com.bosch.innopark.ui.FragmentContainerActivity;
import com.bosch.innopark.utility.DateUtils;
import com.bosch.innopark.utility.SharedPrefUtils;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class EditGeofenceTimeFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    private CheckableOptionsBinding binding;
    private GeofenceSettingsViewModel viewModel;
    private GeofenceSettingsObservable timeEditor;

    private void bindViews(CheckableOptionsBinding binding) {
        updateDayCheckboxes(binding, timeEditor.getWeekdaysSet());

        // The second option row opens the start-time picker and the first row opens the end-time
        // picker.
        binding.secondOption.getRoot().setOnClickListener(v -> showStartTimePicker());
        binding.firstOption.getRoot().setOnClickListener(v -> showEndTimePicker());

        binding.positiveButton.setOnClickListener(v -> saveTime());
        binding.negativeButton.setOnClickListener(v -> discardChanges());
    }

    private void updateDayCheckboxes(CheckableOptionsBinding binding, boolean isWeekdays) {
        // Listeners are detached while the boxes are set in code, so setChecked cannot re-enter
        // onCheckedChanged and loop between the two boxes.
        removeCheckListeners();
        binding.firstCheckBox.setChecked(isWeekdays);
        binding.secondCheckBox.setChecked(!isWeekdays);
        addCheckListeners();
    }

    private void discardChanges() {
        // This changes only the in-memory settings held by the editor; nothing is saved here.
        timeEditor.getDefaultParking().getGeofenceSettings().setNotificationEnabled(false);
        getParentFragmentManager().popBackStack();
    }

    private void saveTime() {
        ParkingLot parkingInfo = timeEditor.getDefaultParking();
        Date startTime;
        Date endTime;
        if (timeEditor.getWeekdaysSet()) {
            startTime = DateUtils.parseTime(parkingInfo.getGeofenceSettings().getWeekdayStartTime());
            endTime = DateUtils.parseTime(parkingInfo.getGeofenceSettings().getWeekdayEndTime());
        } else {
            startTime = DateUtils.parseTime(parkingInfo.getGeofenceSettings().getWeekendStartTime());
            endTime = DateUtils.parseTime(parkingInfo.getGeofenceSettings().getWeekendEndTime());
        }

        // A null time is rejected, and so is a start that is not strictly before the end. For
        // example, 09:00 to 08:30 shows the start/end error.
        if (startTime == null || endTime == null || startTime.equals(endTime) || startTime.after(endTime)) {
            showToastRes(R.string.error_select_valid_start_end_time);
        } else if (endTime.getTime() - startTime.getTime() > TimeUnit.HOURS.toMillis(3L)) {
            // Geofence monitoring is limited to a window of at most 3 hours
            showToast(getString(R.string.error_max_geo_fence_duration_exceeded, 3));
        } else {
            showLoading();
            // The flag is set before saving so that the stored lot carries notifications enabled.
            parkingInfo.getGeofenceSettings().setNotificationEnabled(true);
            // Observing with the view lifecycle owner drops the callback if the view is destroyed
            // before the save finishes.
            viewModel.saveSettings(parkingInfo).observe(getViewLifecycleOwner(), result -> {
                hideLoading();
                if (result.success) {
                    getParentFragmentManager().popBackStack();
                } else {
                    showResultError(result);
                }
            });
        }
    }

    private void removeCheckListeners() {
        binding.firstCheckBox.setOnCheckedChangeListener(null);
        binding.secondCheckBox.setOnCheckedChangeListener(null);
    }

    private void addCheckListeners() {
        binding.firstCheckBox.setOnCheckedChangeListener(this);
        binding.secondCheckBox.setOnCheckedChangeListener(this);
    }

    private void showEndTimePicker() {
        GeofenceSettings settings = timeEditor.getDefaultParking().getGeofenceSettings();
        boolean weekdaysSet = timeEditor.getWeekdaysSet();

        String endTime = weekdaysSet ? settings.getWeekdayEndTime() : settings.getWeekendEndTime();
        String startTime = weekdaysSet ? settings.getWeekdayStartTime() : settings.getWeekendStartTime();
        // The end picker also gets the current start time and the 3-hour limit as text. The start
        // picker gets neither. The request key must match a listener registered in onViewCreated.
        TimePickerDialogFragment.newInstance(R.string.end_time, endTime, startTime, String.valueOf(3), "end_time_request_key")
                .show(getParentFragmentManager(), null);
    }

    private void showStartTimePicker() {
        GeofenceSettings settings = timeEditor.getDefaultParking().getGeofenceSettings();
        boolean weekdaysSet = timeEditor.getWeekdaysSet();

        String startTime = weekdaysSet ? settings.getWeekdayStartTime() : settings.getWeekendStartTime();
        TimePickerDialogFragment.newInstance(R.string.start_time, startTime, null, null, "start_time_request_key")
                .show(getParentFragmentManager(), null);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Any other button is ignored. Unchecking one box selects the other day set, so one set
        // is always active.
        boolean weekdaysSet;
        if (compoundButton == binding.firstCheckBox) {
            weekdaysSet = isChecked;
        } else if (compoundButton == binding.secondCheckBox) {
            weekdaysSet = !isChecked;
        } else {
            return;
        }
        timeEditor.setWeekdaysSet(weekdaysSet);
        // Both boxes are re-synced so exactly one stays checked. For example, checking the second
        // box sets weekdaysSet to false and unchecks the first.
        updateDayCheckboxes(binding, weekdaysSet);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity shares one view model instance with the other fragments of the
        // same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(GeofenceSettingsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ParkingLot parkingInfo = SharedPrefUtils.getDefaultParkingInfo();
        if (parkingInfo == null || TextUtils.isEmpty(parkingInfo.getParkingId())) {
            showErrorDialogRes(R.string.info, R.string.no_default_parking_found, true);
            // Returning null leaves the fragment without a view, so onViewCreated and its result
            // listeners are skipped and timeEditor stays unset.
            return null;
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_geofence_notification_time, container, false);
        // timeEditor must exist before bindViews, which reads getWeekdaysSet to set the
        // checkboxes.
        timeEditor = new GeofenceSettingsObservable(getActivity(), parkingInfo);
        binding.setState(timeEditor);
        bindViews(binding);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof FragmentContainerActivity) {
            ((FragmentContainerActivity) getActivity()).setToolbarTitle(R.string.edit_geofence_time);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listeners are bound to the view lifecycle, so they are replaced each time the view
        // is recreated. A result without "selected_time" passes null to the editor.
        getParentFragmentManager().setFragmentResultListener("start_time_request_key", getViewLifecycleOwner(), (requestKey, result) -> {
            timeEditor.setStartTime(result.getString("selected_time", null));
        });
        getParentFragmentManager().setFragmentResultListener("end_time_request_key", getViewLifecycleOwner(), (requestKey, result) -> {
            timeEditor.setEndTime(result.getString("selected_time", null));
        });
    }
}
