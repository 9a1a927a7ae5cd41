/*
 * Shows a switch that turns geofence notifications for the default parking lot on or off. Turning
 * it on first asks for any missing location permissions. On API levels above Q, background
 * location is then requested as a separate step. Once everything is granted, the switch opens the
 * time-editing screen instead of saving. Turning it off saves the lot with notifications disabled
 * through the shared ViewModel, then reloads the lot from shared preferences and redraws the
 * switch. When a permission is denied, the switch falls back to the stored state, and a dialog
 * leading to app settings may appear.
 */
package com.bosch.innopark.ui.geofence;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.VehicleSwitchBinding;
import com.bosch.innopark.data.ParkingLot;
import com.bosch.innopark.ui.AlertDialogFragment;
import com.bosch.innopark.ui.BaseFragment;
import com.bosch.innopark.ui.FragmentContainerActivity;
import com.bosch.innopark.utility.SharedPrefUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NotificationSettingsFragment extends BaseFragment
        implements CompoundButton.OnCheckedChangeListener {

    // On Android 10 background location is requested together with the foreground permissions;
    // on later versions it has to be requested separately.
    private static final String[] LOCATION_PERMISSIONS = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
            ? new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
    }
            : new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private GeofenceSettingsViewModel viewModel;
    private VehicleSwitchBinding binding;
    private ParkingLot defaultParking;
    private GeofenceSettingsObservable settingsObservable;

    /**
     * Both launchers are registered in onCreate; backgroundPermissionLauncher stays null on Q and
     * below, where requestBackgroundLocation never uses it.
     */
    private ActivityResultLauncher<String[]> multiplePermissionsLauncher;
    private ActivityResultLauncher<String> backgroundPermissionLauncher;

    private void bindCheckedState(
            @NonNull VehicleSwitchBinding binding,
            @NonNull ParkingLot checkedVehicle
    ) {
        // Removing the listener stops this change from reaching onCheckedChanged; it is reattached
        // right after.
        binding.enableSwitch.setOnCheckedChangeListener(null);
        binding.enableSwitch.setChecked(checkedVehicle.getGeofenceSettings().isNotificationEnabled());
        binding.enableSwitch.setOnCheckedChangeListener(this);
    }

    private void handlePermissionsDenied(Collection<String> permissions) {
        if (getActivity() == null) {
            return;
        }

        // shouldShowRequestPermissionRationale returns false for a permission that is granted or
        // denied with "don't ask again", so when none needs a rationale the settings dialog is the
        // only way forward.
        boolean isRationaleNeeded = false;
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                isRationaleNeeded = true;
                break;
            }
        }
        hideLoading();

        if (!isRationaleNeeded) {
            new AlertDialogFragment.Builder(getActivity())
                    .setTitle(R.string.permissions_required)
                    .setMessage(R.string.background_location_permissions_denied_for_geofence)
                    .setPrimaryButton(R.string.go_to_settings, view -> openAppSettings())
                    .setSecondaryButton(R.string.pz_cancel, null)
                    .setCancelable(false)
                    .show(getParentFragmentManager());
        }

        // The switch flips back to the stored flag; onCheckedChanged ignores this because the
        // button is not pressed.
        binding.enableSwitch.setChecked(settingsObservable.isNotificationEnabled());
    }

    private void onPermissionsResult(Map<String, Boolean> resultMap) {
        for (Map.Entry<String, Boolean> result : resultMap.entrySet()) {
            if (!result.getValue()) {
                // One denial is enough; the whole requested set is passed on, and any granted
                // entries there report no rationale.
                handlePermissionsDenied(resultMap.keySet());
                return;
            }
        }

        requestBackgroundLocation();
    }

    private void requestBackgroundLocation() {
        // Below Q there is no background location permission, and on Q it was already part of
        // LOCATION_PERMISSIONS, so no separate step is needed.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            enableGeofence();
        } else if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            backgroundPermissionLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        } else {
            enableGeofence();
        }
    }

    /**
     * Asks only for what is missing: if fine location is granted and coarse is not, the launcher
     * receives just coarse.
     */
    private void requestLocationPermissions() {
        List<String> permissions = new ArrayList<>();
        for (String permission : LOCATION_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
            }
        }

        if (!permissions.isEmpty()) {
            multiplePermissionsLauncher.launch(permissions.toArray(new String[0]));
        } else {
            requestBackgroundLocation();
        }
    }

    /**
     * Turning off needs no permission, so it saves straight away.
     */
    private void disableGeofence() {
        showLoading();

        ParkingLot settings = settingsObservable.getDefaultParking();
        settings.getGeofenceSettings().setNotificationEnabled(false);

        // Whatever the outcome, the lot is reloaded from shared preferences: after success that is
        // the saved copy, after failure the previous one, which brings the switch back to its
        // stored state.
        viewModel.saveSettings(settings).observe(getViewLifecycleOwner(), result -> {
            if (!result.success) {
                showResultError(result);
            }

            settingsObservable.setDefaultParking(SharedPrefUtils.getDefaultParking());
            bindCheckedState(binding, settingsObservable.getDefaultParking());
            hideLoading();
        });
    }

    private void openAppSettings() {
        if (getActivity() == null) {
            return;
        }

        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getActivity().getPackageName(), null)
        );

        // NEW_TASK lets the system settings screen open in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void enableGeofence() {
        // Enabling does not save anything here; it only opens the time-editing screen.
        settingsObservable.openSettingsScreen();
    }

    private void registerPermissionLaunchers() {
        multiplePermissionsLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult
        );

        // Matches the API check in requestBackgroundLocation, the only place this launcher is
        // used.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            backgroundPermissionLauncher = registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(), granted -> {
                        if (granted) {
                            enableGeofence();
                        } else {
                            handlePermissionsDenied(
                                    Collections.singletonList(
                                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                                    )
                            );
                        }
                    }
            );
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only real taps pass; setChecked calls from onResume, bindCheckedState and
        // handlePermissionsDenied are ignored here.
        if (!compoundButton.isPressed()) {
            return;
        }

        if (isChecked) {
            requestLocationPermissions();
        } else {
            disableGeofence();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Scoped to the host activity, so the ViewModel outlives this fragment when it is
        // replaced.
        viewModel = new ViewModelProvider(requireActivity())
                .get(GeofenceSettingsViewModel.class);

        // registerForActivityResult must be called before the fragment reaches STARTED, so it runs
        // here rather than on the first tap.
        registerPermissionLaunchers();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_notification_settings, menu);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        defaultParking = SharedPrefUtils.getDefaultParking();
        if (defaultParking == null || TextUtils.isEmpty(defaultParking.getParkingId())) {
            showErrorDialogRes(R.string.info, R.string.no_default_parking_found, true);
            // Returning null leaves binding and settingsObservable unset; onResume repeats this
            // same check before touching them.
            return null;
        }

        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_geofence_notification_settings, container, false
        );

        settingsObservable = new GeofenceSettingsObservable(getActivity(), defaultParking);
        binding.setVehicle(settingsObservable);
        // Sets the initial switch state without firing the listener.
        bindCheckedState(binding, defaultParking);

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_info) {
            showTooltip(R.id.action_info, R.string.geofence_permissions_info);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (defaultParking != null && !TextUtils.isEmpty(defaultParking.getParkingId())) {
            // Resyncs the switch whenever the fragment comes back, for example from app settings
            // or the time-editing screen.
            binding.enableSwitch.setChecked(settingsObservable.isNotificationEnabled());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof FragmentContainerActivity) {
            ((FragmentContainerActivity) getActivity())
                    .setToolbarTitle(R.string.action_notification);
        }
    }
}
