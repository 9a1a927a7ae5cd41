package com.bosch.innopark.ui.home.vehiclepicker;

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
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.R;
import com.bosch.innopark.data.VehicleList;
import com.bosch.innopark.databinding.ButtonListBinding;
import com.bosch.innopark.databinding.MapItemBaseBinding;

import java.util.List;

/**
 * Lets the user pick one of their vehicles. The vehicle whose id is passed with setVehicles is
 * marked when the dialog opens; tapping a row moves the mark, confirm hands the marked vehicle to
 * the selection listener and cancel closes the dialog without a pick. Used by the home screen,
 * the booking form and the overnight request form.
 */
public class VehiclePickerDialog extends DialogFragment {

    /**
     * Told once, on confirm, with the vehicle that is marked.
     */
    public interface OnVehicleSelectedListener {
        void onVehicleSelected(VehicleList.Vehicle vehicle);
    }

    private List<VehicleList.Vehicle> vehicles;
    private String selectedVehicleId;
    private OnVehicleSelectedListener selectionListener;

    /**
     * @param vehicles          the vehicles to list, in this order
     * @param selectedVehicleId id of the vehicle marked at first; null or an unknown id marks none
     */
    public void setVehicles(List<VehicleList.Vehicle> vehicles, String selectedVehicleId) {
        this.vehicles = vehicles;
        this.selectedVehicleId = selectedVehicleId;
    }

    public void setSelectionListener(OnVehicleSelectedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * @return the listed vehicle with the marked id, or null when none is marked
     */
    private VehicleList.Vehicle findSelectedVehicle() {
        if (vehicles != null && selectedVehicleId != null) {
            for (VehicleList.Vehicle vehicle : vehicles) {
                if (selectedVehicleId.equals(vehicle.getVehicleId())) {
                    return vehicle;
                }
            }
        }
        return null;
    }

    /**
     * Without a marked vehicle the dialog stays open, so confirm always reports a pick.
     */
    private void onConfirm() {
        VehicleList.Vehicle vehicle = findSelectedVehicle();
        if (vehicle == null) {
            return;
        }
        dismiss();
        if (selectionListener != null) {
            selectionListener.onVehicleSelected(vehicle);
        }
    }

    /**
     * Exact, case-sensitive match on the vehicle type name. Any other name shows the car icon.
     */
    private int iconForType(String vehicleType) {
        if ("BIKE".equals(vehicleType)) {
            return R.drawable.ic_bike;
        } else if ("FLEET".equals(vehicleType)) {
            return R.drawable.ic_fleet;
        }
        return R.drawable.ic_car;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ButtonListBinding binding = DataBindingUtil.inflate(inflater, R.layout.my_vehicles_popup,
                null, false);

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The layout draws its own rounded background.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setAdapter(new VehicleAdapter());
        binding.primaryButton.setOnClickListener(v -> dismiss());
        binding.secondaryButton.setOnClickListener(v -> onConfirm());
        return binding.getRoot();
    }

    /**
     * One row per vehicle: type icon, number, make and model, and the mark on the selected one.
     */
    private class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.VehicleHolder> {

        class VehicleHolder extends RecyclerView.ViewHolder {
            private final MapItemBaseBinding binding;

            VehicleHolder(MapItemBaseBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                binding.itemLayout.setOnClickListener(v -> {
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        selectedVehicleId = vehicles.get(position).getVehicleId();
                        notifyDataSetChanged();
                    }
                });
            }

            void bind(VehicleList.Vehicle vehicle, boolean last) {
                binding.vehicleImage.setImageResource(iconForType(
                        vehicle.getVehicleType() != null ? vehicle.getVehicleType().getName() : null));
                binding.textVehicleNumber.setText(vehicle.getVehicleNumber());
                binding.textVehicleMakeModel.setText(vehicle.getMakeModel());
                binding.defaultImage.setVisibility(
                        vehicle.getVehicleId() != null && vehicle.getVehicleId().equals(selectedVehicleId)
                                ? View.VISIBLE : View.INVISIBLE);
                // No divider under the last row.
                binding.divider.setVisibility(last ? View.GONE : View.VISIBLE);
            }
        }

        @NonNull
        @Override
        public VehicleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MapItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.my_vehicles_custom_list, parent, false);
            return new VehicleHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull VehicleHolder holder, int position) {
            holder.bind(vehicles.get(position), position == vehicles.size() - 1);
        }

        @Override
        public int getItemCount() {
            return vehicles != null ? vehicles.size() : 0;
        }
    }
}
