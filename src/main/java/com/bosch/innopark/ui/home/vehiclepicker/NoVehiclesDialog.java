/*
 * A dialog fragment with a no-title style. onCreateView inflates no_vehicles_popup, makes the
 * window background transparent and wires the two buttons.
 */
package com.bosch.innopark.ui.home.vehiclepicker;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.DialogBinding;
import com.bosch.innopark.ui.myvehicles.AddVehicleActivity;

/**
 * Shown instead of the vehicle picker when the user has no vehicles. Confirm opens the add-vehicle
 * screen; cancel only closes the dialog.
 */
public class NoVehiclesDialog extends DialogFragment {

    private void openAddVehicle() {
        // The dialog is closed before the add-vehicle screen starts, so coming back from that
        // screen does not land on this dialog again.
        dismiss();
        startActivity(new Intent(requireContext(), AddVehicleActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the framework builds the dialog. Set later,
        // it would not apply to this dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        DialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.no_vehicles_popup,
                null, false);

        // getDialog returns null when the fragment is not shown as a dialog, so both it and the
        // window are checked before use.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The layout draws its own rounded background.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        binding.cancelButton.setOnClickListener(v -> dismiss());
        binding.confirmButton.setOnClickListener(v -> openAddVehicle());
        return binding.getRoot();
    }
}
