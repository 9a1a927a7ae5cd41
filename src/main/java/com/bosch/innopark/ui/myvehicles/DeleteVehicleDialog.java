/*
 * Non-cancellable confirmation dialog that shows a vehicle passed in the arguments under
 * "Vehicle_DETAILS" and reports the user's choice through DeleteConfirmListener. Each button
 * dismisses the dialog, then reports true for delete or false for cancel if a listener is set.
 */
package com.bosch.innopark.ui.myvehicles;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.DeleteVehicleBaseBinding;
import com.bosch.innopark.data.VehicleList;

public class DeleteVehicleDialog extends DialogFragment {
    private DeleteVehicleBaseBinding binding;

    public interface DeleteConfirmListener {
        void onResult(boolean delete);
    }

    /**
     * Without arguments or the parcelable, the views keep their layout defaults.
     */
    private void populateDetails() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        VehicleList.Vehicle vehicle = bundle.getParcelable("Vehicle_DETAILS");
        if (vehicle == null) {
            return;
        }

        binding.vehicleNumber.setText(vehicle.getVehicleNumber());
        binding.vehicleSubType.setText(vehicle.getMakeModel());
        binding.vehicleType.setText(vehicle.getVehicleSubType().getName());
        setVehicleIcon(binding.deleteImage, vehicle.getVehicleType().getName());
    }

    /**
     * Exact, case-sensitive match on upper-case names; "Bike", for example, falls to the default
     * car icon.
     */
    private void setVehicleIcon(AppCompatImageView imageView, String icon) {
        switch (icon) {
            case "BIKE":
                imageView.setImageResource(R.drawable.ic_bike);
                break;
            case "CAR":
                imageView.setImageResource(R.drawable.ic_car);
                break;
            case "FLEET":
                imageView.setImageResource(R.drawable.ic_fleet);
                break;
            default:
                imageView.setImageResource(R.drawable.ic_car);
                break;
        }
    }

    /**
     * Must be set before a button is clicked, or the result is not reported.
     */
    public void setListener(DeleteConfirmListener listener) {
        this.listener = listener;
    }

    private void onCancel() {
        dismiss();
        if (listener != null) {
            listener.onResult(false);
        }
    }

    private void onConfirm() {
        dismiss();
        if (listener != null) {
            listener.onResult(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
        // Back presses and outside taps don't close the dialog, so the only exits are the two
        // buttons, and each of them reports a result.
        setCancelable(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.delete_vehicle_popup, null, false);

        populateDetails();

        // requestFeature works only before the window content is set, so it is called here while
        // the view is still being created; the transparent background lets the layout's own shape
        // show.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        binding.deleteVehiclesButton.setOnClickListener(v -> onConfirm());
        binding.cancelButton.setOnClickListener(v -> onCancel());
        return binding.getRoot();
    }

    /**
     * Null until setListener is called; both buttons check it before reporting.
     */
    private DeleteConfirmListener listener;
}
