/*
 * Shows a titleless dialog with the price breakdown of the booking being made, and the dialog
 * cannot be dismissed by Back or by an outside tap. It reads the ParkingCharge that
 * BookParkingViewModel.calculatePrice publishes. The ViewModel comes from the host activity, so
 * this is the same instance the booking form uses, and the dialog shows the charge last calculated
 * there.
 */
package com.bosch.innopark.ui.mybooking.bookparking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.VehicleDetailsBaseBinding;

public class BillEstimateFragment extends DialogFragment {
    private void observeBill(VehicleDetailsBaseBinding binding) {
        BookParkingViewModel viewModel = ViewModelProviders.of(
                requireActivity()).get(BookParkingViewModel.class);
        // Observes with the fragment as lifecycle owner, so a charge already set is delivered as
        // soon as the dialog starts, and later recalculations update it while it is shown.
        viewModel.getPriceData().observe(this, binding::setState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        VehicleDetailsBaseBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_bill_estimate, container, false);
        observeBill(binding);
        // The submit button is the only way to close the dialog, because setCancelable(false)
        // blocks Back and outside taps.
        binding.submitButton.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
