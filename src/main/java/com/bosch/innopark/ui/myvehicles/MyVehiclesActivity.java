/*
 * Lists the user's vehicles and handles their menu actions: make default, update details and
 * remove. The list is loaded from the view model on every resume. Make-default and delete results
 * update the local list and adapter without a full reload, except when the default vehicle is
 * removed. The vehicle touched last is kept in selectedVehicle and selectedVehicleId, which the
 * confirm callback and both result observers rely on. Each action observer removes itself after
 * its first result.
 */
package com.bosch.innopark.ui.myvehicles;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bosch.innopark.R;
import com.bosch.innopark.data.Result;
import com.bosch.innopark.data.VehicleList;
import com.bosch.innopark.databinding.VehicleListBinding;
import com.bosch.innopark.ui.BaseActivity;

import java.util.List;

public class MyVehiclesActivity extends BaseActivity
        implements DeleteVehicleDialog.DeleteConfirmListener {

    /**
     * Set by each menu action before any request starts; the observers read it when results
     * arrive.
     */
    VehicleList.Vehicle selectedVehicle;

    private VehicleListViewModel viewModel;
    private List<VehicleList.Vehicle> vehicles;
    private VehicleListAdapter adapter;
    private String selectedVehicleId;
    private VehicleListBinding binding;

    private LiveData<Result> removeResult;
    private LiveData<Result> defaultResult;

    private void updateAddButton(final List<VehicleList.Vehicle> vehicles) {
        if (vehicles != null) {
            // Adding is allowed only while the user has fewer than two vehicles.
            binding.addVehicleButton.setEnabled(vehicles.size() < 2);
        }
    }

    private void showVehicleDetails(VehicleList.Vehicle vehicle) {
        DeleteVehicleDialog deleteDialog = new DeleteVehicleDialog();
        Bundle deleteBundle = new Bundle();
        deleteBundle.putParcelable("Vehicle_DETAILS", vehicle);
        deleteDialog.setArguments(deleteBundle);
        deleteDialog.setListener(this);

        deleteDialog.show(getSupportFragmentManager(), "dialog");
    }

    private void updateEmptyState(final List<VehicleList.Vehicle> vehicles) {
        // The empty message shows for a null or empty list; the adapter receives the same
        // reference either way.
        int flag = vehicles == null || vehicles.size() == 0 ? View.VISIBLE : View.GONE;
        binding.noVehiclesMessage.setVisibility(flag);

        adapter.setVehicles(vehicles);
    }

    private final VehicleListAdapter.MenuActionListener vehicleClickListener = new VehicleListAdapter.MenuActionListener() {
        @Override
        public void onMenuAction(TextView view, VehicleList.Vehicle vehicle) {
            selectedVehicleId = vehicle.getVehicleId();
            selectedVehicle = vehicle;
            // A vehicle with no id is selected but no action is taken for it.
            if (selectedVehicleId == null) {
                return;
            }

            int id = view.getId();
            if (id == R.id.makeDefaultTextView) {
                showLoadingCancellable(false);
                // The LiveData is stored in a field so the observer can unregister itself after
                // one result.
                defaultResult = viewModel.setDefaultVehicle(selectedVehicleId);
                defaultResult.observe(MyVehiclesActivity.this, defaultObserver);
            } else if (id == R.id.updateDetailsTextView) {
                Intent updateIntent = new Intent(MyVehiclesActivity.this, AddVehicleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("UPDATE_VEHICLE", vehicle);
                updateIntent.putExtras(bundle);

                startActivity(updateIntent);
            } else if (id == R.id.removeTextView) {
                showVehicleDetails(vehicle);
            }
        }
    };

    private VehicleList.Vehicle findDefaultVehicle() {
        // Expects the list to be loaded already; returns the first vehicle marked as default, or
        // null.
        for (VehicleList.Vehicle vehicle : vehicles) {
            if (vehicle.isDefault()) {
                return vehicle;
            }
        }
        return null;
    }

    private final Observer<Result> removeObserver = new Observer<Result>() {
        @Override
        public void onChanged(@Nullable Result result) {
            hideLoading();
            if (result != null && result.success) {
                vehicles.remove(selectedVehicle);

                showLongToast(getString(R.string.vehicleRemoved));
                // Removing the default vehicle triggers a full reload to pick up whichever vehicle
                // the server now marks as default; other removals are handled locally.
                if (selectedVehicle.isDefault()) {
                    observeVehicles();
                } else {
                    updateAddButton(vehicles);
                    adapter.notifyDataSetChanged();
                }
            } else {
                showResultError(result);
            }

            removeResult.removeObserver(removeObserver);
        }
    };

    private final Observer<Result> defaultObserver = new Observer<Result>() {
        @Override
        public void onChanged(@Nullable Result result) {
            if (result != null && result.success) {
                // The old default loses its flag before the selected vehicle gets it, so only one
                // stays marked.
                VehicleList.Vehicle dv = findDefaultVehicle();
                if (dv != null) {
                    dv.setDefault(false);
                }

                selectedVehicle.setDefault(true);
                adapter.notifyDataSetChanged();
            } else {
                showResultError(result);
            }

            defaultResult.removeObserver(defaultObserver);
            hideLoading();
        }
    };

    private void observeVehicles() {
        showLoadingCancellable(false);
        viewModel.getVehicles().observe(this, result -> {
            // On failure the previous list stays, and the empty state and add button are still
            // refreshed from it.
            if (result != null && result.success && (result.data instanceof List)) {
                vehicles = (List<VehicleList.Vehicle>) result.data;
            }

            updateEmptyState(vehicles);
            updateAddButton(vehicles);
            hideLoading();
        });
    }

    @Override
    public void onResult(boolean result) {
        // Called by DeleteVehicleDialog; only a confirmation deletes, and it uses the id stored
        // when Remove was tapped.
        if (result) {
            showLoading();
            removeResult = viewModel.deleteVehicle(selectedVehicleId);
            removeResult.observe(this, removeObserver);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_vehicle_details);

        viewModel = new ViewModelProvider(this).get(VehicleListViewModel.class);
        adapter = new VehicleListAdapter(vehicleClickListener);

        binding.setVehicleAdapter(adapter);
        setupToolbarWithIcon(binding.toolbar, R.string.pz_myvehicles, R.drawable.ic_back_left);
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.black));
        binding.addVehicleButton.setOnClickListener(v -> {
            startActivity(new Intent(MyVehiclesActivity.this, AddVehicleActivity.class));
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_notification_settings, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_info) {
            showTooltip(R.id.action_info, R.string.rules_of_add_delete_vehicle);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here shows vehicles added or updated in AddVehicleActivity once the user
        // returns.
        observeVehicles();
    }
}
