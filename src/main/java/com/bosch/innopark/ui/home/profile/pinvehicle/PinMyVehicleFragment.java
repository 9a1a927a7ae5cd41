/*
 * Lets the user store one parking-spot text and shows it back. The saved value and its date live
 * in SharedPrefUtils. refreshView reads both and switches the screen between entry mode, when
 * nothing is saved, and saved mode. The data-bound PinMyVehicleHandler either validates and saves
 * the input or clears the stored value, and each action ends with refreshView so the controls
 * match storage. The options menu adds an info action that opens a tooltip popup.
 */
package com.bosch.innopark.ui.home.profile.pinvehicle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.ItemDetailBinding;
import com.bosch.innopark.ui.BaseFragment;
import com.bosch.innopark.utility.InputPatterns;
import com.bosch.innopark.utility.SharedPrefUtils;
import com.bosch.innopark.utility.ViewUtils;

public class PinMyVehicleFragment extends BaseFragment {

    private ItemDetailBinding binding;

    private void refreshView() {
        String savedPin = SharedPrefUtils.getPinnedVehicleValue();
        // Only null counts as "no pin", and onSaveClicked never stores fewer than two characters.
        // For example, when nothing is saved the value is null: the input and cancelButton are
        // enabled, actionButton is disabled, and infoText asks for a spot.
        boolean hasSavedPin = savedPin != null;
        binding.actionButton.setEnabled(hasSavedPin);
        binding.cancelButton.setEnabled(!hasSavedPin);
        binding.inputEdit.setEnabled(!hasSavedPin);

        binding.titleText.setText(SharedPrefUtils.getPinnedVehicleDate());
        binding.inputEdit.setText(savedPin);
        binding.infoText.setText(
                hasSavedPin ? R.string.your_vehicle_is_parked_at :
                        R.string.enter_your_parking_spot);
    }

    public void showTooltip() {
        if (getActivity() == null) return;
        View tooltipView = LayoutInflater.from(getActivity()).inflate(R.layout.pin_my_vehicle_tool_tip, null, false);
        PopupWindow popWindow = new PopupWindow(
                tooltipView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        popWindow.setOutsideTouchable(true);
        // The action_info menu view is looked up in the activity, not in this fragment's layout.
        // The -50 y offset below lifts the popup 50 pixels from the anchor's bottom edge.
        View actionView = getActivity().findViewById(R.id.action_info);
        // Anchor the tooltip below the info menu action
        popWindow.showAsDropDown(actionView, 0, -50);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_notification_settings, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this call, this fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pin_my_vehicle, container, false);
        PinMyVehicleHandler handler = new PinMyVehicleHandler();
        ViewUtils.setupInputField(binding.inputEdit);
        binding.setViewModel(handler);
        // Runs last because it reads from and writes to the freshly bound views.
        refreshView();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_info) {
            showTooltip();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class PinMyVehicleHandler {

        public void onClearClicked(View view) {
            // Clicks that arrive after the fragment has left its activity are ignored.
            if (getActivity() == null) return;
            SharedPrefUtils.clearPinnedVehicle();
            refreshView();
        }

        public void onSaveClicked(View view) {
            if (getActivity() == null) return;
            // The input is trimmed first, so surrounding spaces neither count toward the length
            // nor get saved. For example, " A " becomes "A", which has length 1, so the toast is
            // shown.
            String input = binding.inputEdit.getText().toString().trim();
            if (input.length() < 2) {
                showToastRes(R.string.please_enter_at_least_2_characters);
                return;
            }
            // Input must fully match InputPatterns.PARKING_SPOT, not just contain a match.
            if (!InputPatterns.PARKING_SPOT.matcher(input).matches()) {
                showErrorDialogRes(R.string.error, R.string.pin_my_vehicle_error_invalid_input_pattern);
                return;
            }
            // Once a value is saved, refreshView disables the input until onClearClicked removes
            // the value.
            SharedPrefUtils.savePinnedVehicle(input);
            refreshView();
        }

    }

}
