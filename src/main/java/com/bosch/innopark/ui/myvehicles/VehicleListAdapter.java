/*
 * Shows the user's vehicles as rows with number, make and model, subtype name, a type icon, and a
 * label shown only on the default vehicle. Tapping a row's icon opens a popup with three text
 * options. The chosen option's TextView and the row's vehicle go to the MenuActionListener, which
 * decides what each option means. setVehicles replaces the whole list.
 */
package com.bosch.innopark.ui.myvehicles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.BaseParkingInfoBinding;
import com.bosch.innopark.databinding.GroupLabelBinding;
import com.bosch.innopark.data.VehicleList;

import java.util.List;

public class VehicleListAdapter extends RecyclerView.Adapter<VehicleListAdapter.VehicleViewHolder> {
    /**
     * The caller tells options apart by which TextView it receives.
     */
    interface MenuActionListener {
        void onMenuAction(TextView menuTitle, VehicleList.Vehicle vehicle);
    }

    VehicleListAdapter(MenuActionListener listener) {
        this.listener = listener;
    }

    class VehicleViewHolder extends RecyclerView.ViewHolder {
        private final BaseParkingInfoBinding binding;

        VehicleViewHolder(BaseParkingInfoBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            binding.iconImage.setOnClickListener(this::showPopupMenu);
        }

        /**
         * A new popup is built on every tap, and outside touches dismiss it. contentGroup is
         * hidden for the default vehicle, so its option isn't offered there.
         */
        private void showPopupMenu(View view) {
            GroupLabelBinding popupLayout = DataBindingUtil
                    .inflate(LayoutInflater.from(view.getContext()), R.layout.vehicle_list_menu_items, null,
                            false);

            PopupWindow popup = new PopupWindow(popupLayout.getRoot(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOutsideTouchable(true);

            // The position is read at tap time, so it follows later changes to the list.
            VehicleList.Vehicle vehicle = vehicles.get(getBindingAdapterPosition());
            popupLayout.contentGroup.setVisibility(vehicle.isDefault() ? View.GONE : View.VISIBLE);
            popupLayout.titleText.setOnClickListener(v -> onMenuOptionSelected(popupLayout.titleText, popup));
            popupLayout.valueText.setOnClickListener(v -> onMenuOptionSelected(popupLayout.valueText, popup));
            popupLayout.subtitleText.setOnClickListener(v -> onMenuOptionSelected(popupLayout.subtitleText, popup));
            // Offsets are in pixels: 80 to the right and 150 up from just below the icon.
            popup.showAsDropDown(view, 80, -150);
        }

        /**
         * With no listener, the popup stays open and nothing happens; otherwise it closes before
         * the listener runs.
         */
        private void onMenuOptionSelected(TextView menuItem, PopupWindow popup) {
            if (listener == null) {
                return;
            }

            popup.dismiss();

            listener.onMenuAction(menuItem, vehicles.get(getBindingAdapterPosition()));
        }

        void bind(VehicleList.Vehicle vehicle) {
            binding.detailText.setText(vehicle.getVehicleNumber());
            binding.valueText.setText(vehicle.getMakeModel());
            binding.subtitleText.setText(vehicle.getVehicleSubType().getName());
            binding.chevronImage.setImageResource(iconForType(vehicle.getVehicleType().getUid()));
            // The title label marks the default vehicle only.
            binding.titleText.setVisibility(vehicle.isDefault() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Keyed on the type uid, not its name: "1" car, "2" bike, "3" fleet, anything else car.
     */
    private int iconForType(String vehicleType) {
        switch (vehicleType) {
            case "1":
                return R.drawable.ic_car;
            case "2":
                return R.drawable.ic_bike;
            case "3":
                return R.drawable.ic_fleet;
            default:
                return R.drawable.ic_car;
        }
    }

    @NonNull
    @Override
    public VehicleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseParkingInfoBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.vehicle_list_row, parent,
                        false);
        return new VehicleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleViewHolder holder, int position) {
        holder.bind(vehicles.get(position));
    }

    /**
     * Replaces the list reference and redraws every row; passing null shows an empty list.
     */
    public void setVehicles(List<VehicleList.Vehicle> vehicles) {
        this.vehicles = vehicles;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return vehicles != null ? vehicles.size() : 0;
    }

    private List<VehicleList.Vehicle> vehicles;
    private final MenuActionListener listener;
}
