/*
 * Runs the home screen: a map tab for finding parking and profile and emergency tabs, all shown
 * one at a time in the same container. Location access goes in a fixed order: permissions are
 * requested, then the device location settings are checked, then location updates start through
 * the map fragment. The request code is carried through every step and kept in pendingRequestCode,
 * so the first location fix can finish the action that asked for it. Search input from place
 * picks, the user's position, the filter drawer and the vehicle picker collects in searchParams,
 * and updateLocation sends it to HomeViewModel and draws the results. Picking a parking runs
 * loadParking and then loadRoute. One shared HomeCardConfig holds the card state and is rebound
 * after each change, while menuState picks the options menu items that invalidateOptionsMenu
 * rebuilds.
 */
package com.bosch.innopark.ui.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bosch.innopark.R;
import com.bosch.innopark.entities.LatLng2;
import com.bosch.innopark.data.Category;
import com.bosch.innopark.data.Result;
import com.bosch.innopark.data.Route2;
import com.bosch.innopark.data.VehicleList;
import com.bosch.innopark.model.facility.ParkingFacility;
import com.bosch.innopark.model.facility.ParkingFacilityList;
import com.bosch.innopark.model.details.Link;
import com.bosch.innopark.model.parking.ParkingInfo;
import com.bosch.innopark.model.parking.VehicleTypeInfo;
import com.bosch.innopark.databinding.HomeActivityBinding;
import com.bosch.innopark.model.SearchItem;
import com.bosch.innopark.ui.AlertDialogFragment;
import com.bosch.innopark.ui.BaseActivity;
import com.bosch.innopark.ui.BaseFragment;
import com.bosch.innopark.ui.geofence.GeofenceMonitor;
import com.bosch.innopark.ui.home.autocomplete.PlaceAutoCompleteActivity;
import com.bosch.innopark.ui.home.card.HomeCardConfig;
import com.bosch.innopark.ui.home.emergency.EmergencySupportFragment;
import com.bosch.innopark.ui.home.filter.FilterFragment;
import com.bosch.innopark.ui.home.filter.FilterViewModel;
import com.bosch.innopark.ui.home.mapview.MapViewFragment;
import com.bosch.innopark.ui.home.profile.ProfileFragment;
import com.bosch.innopark.ui.home.dialogs.QuickInfoDialogFragment;
import com.bosch.innopark.ui.home.vehiclepicker.NoVehiclesDialog;
import com.bosch.innopark.ui.home.vehiclepicker.VehiclePickerDialog;
import com.bosch.innopark.ui.welcome.WelcomeDialog;
import com.bosch.innopark.utility.AppUtils;
import com.bosch.innopark.utility.ImageUtils;
import com.bosch.innopark.utility.LogUtils;
import com.bosch.innopark.utility.LovDataUtils;
import com.bosch.innopark.utility.MapNavigator;
import com.bosch.innopark.utility.SharedPrefUtils;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Activity behind the home screen. It takes drawer item clicks, the HomeView callbacks from the
 * map side, and vehicle choices from the vehicle picker dialog.
 */
public class HomeActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, HomeView,
        VehiclePickerDialog.OnVehicleSelectedListener {
    /**
     * Log tag passed to every LogUtils.debug call in this class.
     */
    private static final String SCREEN = "home_screen";
    /**
     * One tag serves all three tab fragments, so openSearch and handleBack find the visible tab by
     * looking up this tag and checking the fragment's class.
     */
    private static final String PARKING_FRAGMENT_TAG = "parkingFragmentTag";

    /**
     * Request code for the place search screen; onActivityResult acts on it only when the result
     * is RESULT_OK.
     */
    private static final int REQUEST_LOCATION_SELECTION = 1100;
    /**
     * These three codes travel through the permission request, the settings dialog and
     * pendingRequestCode, and decide what runs once a fix arrives: DEFAULT clicks the secondary
     * floating button, CODE clicks the locate button, and SHOW_ROUTE only zooms to the selected
     * parking.
     */
    private static final int LOCATION_PERMISSION_REQUEST_DEFAULT = 5000;
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 5001;
    private static final int LOCATION_PERMISSION_REQUEST_CODE_SHOW_ROUTE = 5002;

    // Options menu states
    private static final int SEARCH_STATE_READY = 1;
    private static final int SEARCH_STATE_ADDRESS = 2;
    private static final int SEARCH_STATE_ACTIVE = 3;
    private static final int SEARCH_STATE_SEARCH = 4;
    private static final int SEARCH_STATE_EMPTY = 5;

    /**
     * Both coarse and fine location are checked, and requestLocationPermissions asks only for the
     * ones not yet granted.
     */
    private static final String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Created in onCreate. Card changes reach the screen only when sheetState is passed to
     * setHomeSelection again.
     */
    private HomeActivityBinding binding;

    // Fragments
    private MapViewFragment mapFragment;
    private ProfileFragment profileFragment;
    private EmergencySupportFragment sosFragment;

    /**
     * The parking whose card is shown. It is set by showRoute and by the favorite-parking result,
     * and loadParking writes the loaded status and details into it, so it must be non-null
     * whenever a loadParking result arrives.
     */
    private ParkingFacility selectedParking;
    /**
     * Searched address used for the title and the peek text. Empty or null means no search, which
     * makes the menu show the search icon instead of the clear icon and stops filter changes from
     * reloading.
     */
    private String addressText = "";
    /**
     * Point that requestLocationUpdate turns into address text; written by the showLocation
     * callback and by onLocateClick.
     */
    private double latitude;
    private double longitude;
    /**
     * Set when the user refuses to turn location on in the settings dialog, and cleared when a
     * settings check succeeds. While it is set, checkLocationSettings skips the check for route
     * requests and for unknown codes.
     */
    private boolean gpsDenied;
    // True if filters applied
    private boolean filtersApplied = false;
    /**
     * View model behind parking search, parking details, routes, vehicles, geocoding and the
     * periodic refresh timer.
     */
    private HomeViewModel parkingViewModel;

    /**
     * Query for fetchParkingLocations. It holds the filter values plus "location" (a LatLng2),
     * "selectedVehicleType" and "vehicleTypes", a one-element list holding that same vehicle type
     * id.
     */
    private final HashMap<String, Object> searchParams = new HashMap<>();
    /**
     * Latest fix, null until the first update. While it is null, loadRoute, onLocateClick and
     * onCurrentLocationClick ask for location access instead of using it.
     */
    private Location currentLocation;

    /**
     * Written together with currentLocation on each update; the recent-search result hands it to
     * showCurrentLocation.
     */
    private Location previousLocation;

    // Options menu state, one of SEARCH_STATE_*
    private int menuState;
    /**
     * Created lazily by getSheetState. After setupViews has called that, the field is used
     * directly, as the binding.setHomeSelection(sheetState) calls do.
     */
    private HomeCardConfig sheetState;
    /**
     * True when a session has started, read once in onCreate. It turns on vehicle loading, the
     * vehicle picker and the network check in quick info.
     */
    private boolean hasVehicleSupport = false;
    /**
     * Set by screenReceiver when the screen goes off, and consumed by the next onResume.
     */
    private boolean screenWasOff = false;
    private GeofenceMonitor locationTracker;
    /**
     * Whether a live fix may still move the map to the user. Each parking search clears it, and
     * onCurrentLocationClick sets it again only when no address is searched.
     */
    private boolean shouldUpdateLocation = true;
    /**
     * Request code waiting for the first fix after location was enabled; -1 means none.
     * onLocationUpdated acts on it once and then resets it.
     */
    private int pendingRequestCode = -1;

    /**
     * Only logs screen events and records screen off; onResume reads the flag.
     */
    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.debug(SCREEN, "BroadcastReceiver onReceive. action: " + action);
            // Guards against a null action so the equals calls below never run on null.
            if (action == null) {
                return;
            }
            if (action.equals(Intent.ACTION_SCREEN_ON)) {
                LogUtils.debug(SCREEN, "BroadcastReceiver Screen ON");
            } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                LogUtils.debug(SCREEN, "BroadcastReceiver Screen OFF");
                screenWasOff = true;
            }
        }
    };

    /**
     * Puts the floating buttons container back on the bottom edge whenever a parking card or
     * search result takes over the bottom area.
     */
    private void clearBottomMargin() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                binding.navBarBinding.fabButtonsContainerLayout.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        binding.navBarBinding.fabButtonsContainerLayout.setLayoutParams(params);
    }

    /**
     * Raises the floating buttons by 300 pixels (setMargins takes pixels) above the default card;
     * showDefaultState and onRefresh call it.
     */
    private void applyBottomMargin() {
        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) binding.navBarBinding.fabButtonsContainerLayout.getLayoutParams();
        params.setMargins(0, 0, 0, 300);
        binding.navBarBinding.fabButtonsContainerLayout.setLayoutParams(params);
    }

    private void openSearch() {
        // Works only on the map tab; on the profile or emergency tab a toolbar tap or the search
        // item does nothing. The map is reset before the search screen opens, and its answer comes
        // back to onActivityResult under REQUEST_LOCATION_SELECTION.
        if (getSupportFragmentManager().findFragmentByTag(PARKING_FRAGMENT_TAG)
                instanceof MapViewFragment) {
            mapFragment.resetMap();
            startActivityForResult(
                    new Intent(getApplicationContext(), PlaceAutoCompleteActivity.class),
                    REQUEST_LOCATION_SELECTION);
        }
    }

    private void refreshParkingRoute() {
        // Reloads the selected parking after a periodic refresh, but only when a parking is
        // selected and results are visible. With refreshOnly true, the card is rebound while the
        // route and menu stay as they are.
        if (selectedParking != null && getSheetState().isResultsVisible()) {
            if (selectedParking.getLinks() != null && selectedParking.getLinks().getSelf() != null
                    && selectedParking.getLinks().getSelf().getHref() != null) {
                // When a dialog or another window has focus, the reload runs without a loader.
                if (hasWindowFocus()) {
                    showLoading();
                }
                loadParking(selectedParking.getLinks().getSelf().getHref(), null, null, true);
            }
        }
    }

    /**
     * Card state when the radius locator is turned off
     */
    private void showRadiusMode() {
        // Unlike showRadiusState, this variant also shows search results and hides the geofence
        // instead of drawing one. Both put the menu in the active state, which shows the selected
        // parking's name as the title.
        getSheetState()
                .setShowDivider(false)
                .setInfoVisible(false)
                .setExpanded(false)
                .setSearchResultsVisible(true)
                .setRadiusVisible(true);
        binding.setHomeSelection(sheetState);
        setStateActive();
        mapFragment.hideGeofence();
        menuState = SEARCH_STATE_ACTIVE;
        invalidateOptionsMenu();
    }

    /**
     * Observe data change related to home selection
     */
    private void observeSelection() {
        // Each clock tick updates the card's clock text and rebinds it.
        parkingViewModel.clockTicks().observe(this, time -> {
            // Clock text goes into the card's description, and the card is rebound on every tick.
            getSheetState().setDescription(time);
            binding.setHomeSelection(sheetState);
        });

        // Does nothing without vehicle support, so the card then keeps no vehicle.
        loadVehicleTypes();

        getSheetState().setResultsVisible(true);

        // Set view visibilities based on if vehicles supported
        if (hasVehicleSupport) {
            getSheetState().setInfoVisible(false);
        } else {
            getSheetState().setShowDivider(false).setVehicleName(null);
        }
        // Whichever branch ran, the divider and info end up off here; the branches differ only in
        // clearing the vehicle name when vehicles are unsupported.
        getSheetState().setShowDivider(false).setInfoVisible(false);

        binding.setHomeSelection(sheetState);
    }

    /**
     * Shows the default card
     */
    private void showDefaultState() {
        // Default card: the clock icon with every other section hidden. After this, the floating
        // buttons are raised, the default title is shown (empty text), the navigation icon is
        // removed, and the bottom tab group is shown through setLoadingVisible(true).
        getSheetState().setShowDivider(false)
                .setInfoVisible(false)
                .setShowBadge(false)
                .setExpanded(false)
                .setRadiusVisible(false)
                .setDefaultCardVisible(true).setIconRes(R.drawable.ic_clock_withpad);
        applyBottomMargin();
        setTitleText("");
        binding.navBarBinding.toolbar.setNavigationIcon(null);
        binding.setHomeSelection(sheetState);
        setLoadingVisible(true);
    }

    /**
     * Parking successfully set as default
     */
    private void showDefaultSuccess() {
        // Formats the selected parking's name into the message, so it needs selectedParking to be
        // non-null, as makeDefaultParking does.
        new AlertDialogFragment.Builder(this)
                .setMessage(getString(R.string.make_default_parking_success_msg, selectedParking.getName()))
                .setLineHeight(R.dimen.alert_message_line_height)
                .setIconResource(R.drawable.ic_green_tick_big)
                .setPrimaryButton(R.string.close, null)
                .show(getSupportFragmentManager());
    }

    private void loadRouteDelayed(int duration, Route2 route) {
        // Map is measured after this call
        new Handler().postDelayed(() -> {
            mapFragment.setMapPadding(0,
                    binding.navBarBinding.contentMain.topPanel.getHeight(), 0,
                    binding.navBarBinding.footerContainerLayout.getHeight());
            mapFragment.showRoute(route);
            hideLoading();
        }, duration);
    }

    private void showParking(ParkingInfo parking) {
        // A null value from getParkingDetails is ignored.
        if (parking != null) {
            // Refresh parking data
            getSheetState().setTarget(parking);
            binding.setHomeSelection(sheetState);
            bindParkingInfo(parking);
        }
    }

    /**
     * Load route between two points
     */
    private void loadRoute(LatLng origin, LatLng destination) {
        // Without a fix no route is drawn. The SHOW_ROUTE request leads, once a fix arrives, to
        // onLocationUpdated zooming to the selected parking, and this route is not requested
        // again.
        if (currentLocation == null) {
            requestLocationPermissions(LOCATION_PERMISSION_REQUEST_CODE_SHOW_ROUTE);
            return;
        }
        // If either end is missing, the camera zooms to the selected parking instead of drawing a
        // route.
        if (origin != null && destination != null) {
            showLoading();
            LiveData<Result> response = parkingViewModel.getDirections(origin, destination);
            response.observe(this, result -> {
                if (result.success) {
                    // Use a small delay to make map fit into page before drawing route
                    int delay = binding.navBarBinding.footerContainerLayout.getHeight() == 0 ?
                            100 : // First time
                            0;  // Next time
                    loadRouteDelayed(delay, (Route2) result.data);
                } else {
                    hideLoading();
                    // Route not found, zoom to selected parking
                    showSelectedParking();
                    showToastRes(R.string.no_route);
                }
            });
        } else {
            showSelectedParking();
        }
    }

    /**
     * Loads details of a parking; unless only refreshing, shows its card and the route to it
     */
    private void loadParking(String parkingHref, LatLng origin, LatLng destination, boolean refreshOnly) {
        // removeObservers drops every observer this activity registered earlier on the returned
        // LiveData. Only the lambda below, holding this call's origin, destination and
        // refreshOnly, then handles results.
        LiveData liveData = parkingViewModel.getQuickInfo(parkingHref);
        liveData.removeObservers(this);
        liveData.observe(this, (Observer<Result>) result -> {
            if (result.success) {
                ParkingInfo parking = (ParkingInfo) result.data;
                // Requires selectedParking to be non-null; each caller sets it or checks it first.
                selectedParking.setStatus(parking.getStatus());
                // The details get a self link carrying the href they were loaded from, so the
                // stored details keep that URL.
                Link selfLink = new Link();
                selfLink.setHref(parkingHref);
                parking.getLinks().setSelf(selfLink);
                selectedParking.setParkingDetails(parking);
                bindParkingInfo(parking);
                getSheetState().setTarget(parking);
                // Only a full load shows the details card and the radius button, switches the menu
                // and draws the route. A refresh only rebinds and hides the loader.
                if (!refreshOnly) {
                    getSheetState().setShowDivider(true).setShowBadge(true).setRadiusVisible(false).setInfoVisible(false);
                    setStateRoute();
                    loadRoute(origin, destination);
                } else {
                    hideLoading();
                }
            } else {
                // A failed refresh stays silent; only a full load reports the error and resets the
                // divider.
                if (!refreshOnly) {
                    getSheetState().setShowDivider(false);
                    showResultError(result);
                }
                hideLoading();
            }
            // Both outcomes rebind the card and drop the floating buttons back to the bottom edge.
            binding.setHomeSelection(sheetState);
            clearBottomMargin();
        });
    }

    // Offers the app settings if the user can no longer be asked for the permissions
    private void showPermissionDenied(List<String> deniedPermissions) {
        // shouldShowRequestPermissionRationale is false once the user has chosen not to be asked
        // again. When it is false for every denied permission, the dialog offers the app settings
        // page; if any one is true, only the loader is hidden.
        boolean showRationale = false;
        for (String permission : deniedPermissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                showRationale = true;
                break;
            }
        }
        hideLoading();
        if (!showRationale) {
            new AlertDialogFragment.Builder(this)
                    .setTitle(R.string.permissions_required)
                    .setMessage(R.string.location_permissions_denied_explanation)
                    .setPrimaryButton(R.string.go_to_settings, view -> openAppSettings())
                    .setSecondaryButton(R.string.pz_cancel, null)
                    .setCancelable(false)
                    .show(getSupportFragmentManager());
        }
    }

    private void setParkingMode(boolean parkingMode, String title) {
        // Parking mode shows the top panel, default card and floating buttons and sets the menu to
        // ready; any other tab hides them, sets the empty menu state and shows the given title.
        binding.navBarBinding.contentMain.topPanel.setVisibility(parkingMode ? View.VISIBLE : View.GONE);
        getSheetState().setDefaultCardVisible(parkingMode);
        binding.navBarBinding.fabButtonsContainerLayout.setVisibility(!parkingMode ? View.GONE : View.VISIBLE);
        if (parkingMode) {
            setStateReady();
        } else {
            setStateEmpty();
        }
        setTitleText(title);
    }

    // Bottom navigation clicked
    private void selectTab(int buttonId) {
        BaseFragment f;
        // Unknown ids return with nothing changed. The fragments created in onCreate are reused
        // and replaced into the same container under one tag.
        if (buttonId == R.id.parkingRadioButton) {
            setParkingMode(true, "");
            f = mapFragment;
        } else if (buttonId == R.id.sosRadioButton) {
            setParkingMode(false, getString(R.string.emergency_support));
            f = sosFragment;
        } else if (buttonId == R.id.profileRadioButton) {
            setParkingMode(false, getString(R.string.my_profile));
            f = profileFragment;
        } else {
            return;
        }
        getSupportFragmentManager().beginTransaction().
                replace(R.id.frameLayoutGoogleMap, f, PARKING_FRAGMENT_TAG).
                commit();
    }

    /**
     * As the name stands, this shows or hides the bottom tab group.
     */
    private void setLoadingVisible(boolean visible) {
        binding.navBarBinding.contentMain.tabGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void checkLocationSettings(int requestCode) {
        // With gpsDenied set: DEFAULT and CODE break out and run the check again; SHOW_ROUTE zooms
        // to the selected parking, falls into default, logs and returns; any other code logs and
        // returns.
        if (gpsDenied) {
            switch (requestCode) {
                case LOCATION_PERMISSION_REQUEST_DEFAULT:
                case LOCATION_PERMISSION_REQUEST_CODE:
                    break;
                case LOCATION_PERMISSION_REQUEST_CODE_SHOW_ROUTE:
                    showSelectedParking();
                default:
                    LogUtils.debug(SCREEN, "Skipping GPS pop-up as user denied to turn it on before!");
                    return;
            }
        }

        // High-accuracy updates every 10 s, at most every 5 s. This request only tests whether the
        // device settings can satisfy them.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task =
                settingsClient.checkLocationSettings(builder.build());
        // The Activity-scoped listener overloads are removed when this activity stops.
        task.addOnSuccessListener(this, response -> onLocationEnabledRequest(requestCode));
        task.addOnFailureListener(this, e -> {
            // A resolvable failure shows the system dialog, whose answer comes back to
            // onActivityResult with the same requestCode. The return skips the fallback only when
            // that dialog was started.
            if (e instanceof ResolvableApiException) {
                try {
                    ResolvableApiException exception = (ResolvableApiException) e;
                    exception.startResolutionForResult(HomeActivity.this, requestCode);
                    return;
                } catch (IntentSender.SendIntentException sendEx) {
                    // falls through to the failure handling below
                }
            }
            // Reached on a failure that cannot be resolved or when the dialog could not be
            // launched.
            continueWithoutLocation(requestCode);
        });
    }

    // Without location, a route request just shows the selected parking; others stop loading
    private void continueWithoutLocation(int requestCode) {
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE_SHOW_ROUTE) {
            showSelectedParking();
        } else {
            hideLoading();
        }
    }

    // Location updates work now
    private void onLocationEnabledRequest(int requestCode) {
        // A passing check clears gpsDenied. The code is held until the first fix reaches
        // onLocationUpdated, which then resumes the action that asked.
        gpsDenied = false;
        pendingRequestCode = requestCode;
        mapFragment.startLocationUpdates();
    }

    // Loads parking locations for the current search parameters
    private void updateLocation(boolean newRequest) {
        // Offline, nothing is fetched and none of the state below changes.
        if (!AppUtils.isNetworkConnected(getApplicationContext())) {
            return;
        }
        // Any search stops live fixes from moving the map to the user.
        shouldUpdateLocation = false;

        // newRequest is true only for the refresh trigger, which gets a loader only while the
        // window has focus; every other call shows it. Example: refresh with a dialog open → no
        // loader; search from the locate button → loader.
        if (!newRequest || hasWindowFocus()) {
            showLoading();
        }
        LiveData<Result> liveData = parkingViewModel
                .fetchParkingLocations(searchParams);
        liveData.observe(this, result -> {
            // A null result shows the unknown-error dialog.
            if (result == null) {
                showErrorDialog(getString(R.string.error), getString(R.string.unknown_error));
            } else {
                boolean success = result.success;
                LogUtils.debug(SCREEN, "updateLocation onChanged: Success");
                if (success) {
                    // String data leaves the card and map as they are; only the loader is hidden
                    // below.
                    if (!(result.data instanceof String)) {
                        ParkingFacilityList parkingList = (ParkingFacilityList) result.data;
                        String total = String.valueOf(parkingList.getTotalParkingCount());
                        // The total count and addressText are formatted into bottom_sheet_peek,
                        // and fromHtml(...).toString() strips the markup. The info line is visible
                        // only without vehicle support.
                        getSheetState().setPeekText(Html.fromHtml(String.format(
                                getResources().getString(R.string.bottom_sheet_peek), total, addressText))
                                .toString()).setInfoVisible(!hasVehicleSupport)
                                .setAddressVisible(false)
                                .setPeekVisible(true)
                                .setResultsVisible(true)
                                .setExpanded(false)
                                .setSearchResultsVisible(true)
                                .setRadiusVisible(false)
                                .setErrorVisible(false);

                        if (parkingList.getParkingLocations() != null &&
                                !parkingList.getParkingLocations().isEmpty()) {
                            // Parking locations found, update UI
                            if (newRequest) {
                                mapFragment.showStations((ParkingFacilityList) result.data);
                                refreshParkingRoute();
                            } else {
                                mapFragment.showStationsWithBounds((ParkingFacilityList) result.data,
                                        getSearchLocation());
                                parkingViewModel.startRefresh();
                            }

                        } else {
                            // No results clears all markers and resets the timer before the info
                            // dialog.
                            mapFragment.resetMarkers();
                            parkingViewModel.resetRefreshTimer();
                            // No parking locations found, show message
                            showErrorDialog(getString(R.string.info), getString(R.string.info_no_parking_spaces));
                        }
                        binding.setHomeSelection(sheetState);
                    }
                } else {
                    showResultError(result);
                }
            }
            hideLoading();
        });
        // Runs at once, before the result arrives: the default card is hidden, the results area is
        // shown and the menu goes to ready.
        getSheetState()
                .setRadiusVisible(false)
                .setExpanded(false)
                .setDefaultCardVisible(false)
                .setResultsVisible(true)
                .setRouteVisible(false)
                .setExpanded(false)
                .setSearchResultsVisible(true)
                .setRadiusVisible(false);

        binding.setHomeSelection(sheetState);
        setStateReady();
    }

    // Requests missing location permissions, then checks the location settings
    private void requestLocationPermissions(int requestCode) {
        // Example: coarse granted, fine not → only fine is requested; both granted → no prompt,
        // straight to the settings check. The answer reaches onRequestPermissionsResult with the
        // same code.
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : locationPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }

        if (!missingPermissions.isEmpty()) {
            String[] requestPermissions = missingPermissions.toArray(new String[0]);
            ActivityCompat.requestPermissions(this, requestPermissions, requestCode);
        } else {
            checkLocationSettings(requestCode);
        }
    }

    private void bindParkingInfo(ParkingInfo parking) {
        VehicleTypeInfo vehicle = null;
        // With no vehicle type id yet (vehicles not loaded or unsupported), vehicle stays null and
        // the pricing shows not applicable.
        if (getSheetState().getVehicleTypeId() != null) {
            // Selected vehicle set
            vehicle = parking.findVehicleTypeInfo(getSheetState().getVehicleTypeId());
        }

        String pricing; // Text to show in pricing section
        if (vehicle != null) {
            if (vehicle.isPaid()) {
                // Show standard price
                pricing = getString(R.string.rs, vehicle.getPriceInfo().getAmount());
            } else {
                pricing = getString(R.string.free);
            }
        } else {
            // Selected vehicle not supported
            pricing = getString(R.string.not_applicable);
        }
        parking.setCustomDescription(pricing);
        // The card's custom name is the operator name, and the custom address is the closing time
        // while the parking is open and the opening time otherwise. This needs the links and the
        // operator to be non-null.
        parking.setCustomName(parking.getLinks().getOperator().getName());

        // Show opening or closing time
        parking.setCustomAddress(parking.isOpenNow() ? parking.getClosingTime() :
                parking.getOpeningTime());

        // Set parking logo
        String url = parking.getLinks().getProfileImage() != null ?
                parking.getLinks().getProfileImage().getHref() : null;
        // A parking without a profile image link passes a null URL here.
        ImageUtils.loadImageWithError(binding.navBarBinding.layoutQuickInfo.ratingIcon, url,
                R.drawable.floating_widget_logo_placeholder,     // Placeholder
                R.drawable.floating_widget_logo_placeholder);    // Error
    }

    /**
     * Update params if user changes location
     */
    private void requestLocationUpdate(boolean newRequest) {
        // newRequest true stores the full address and false stores only the locality name. Both
        // read the latitude/longitude fields, not the location in searchParams.
        LogUtils.debug(SCREEN, "updateLocation: Dispatch New Request");
        shouldUpdateLocation = false;
        showLoading();
        if (newRequest) {
            addressText =
                    parkingViewModel.getAddressFromLatLng(latitude, longitude);
        } else {
            addressText =
                    parkingViewModel.getLocalityName(latitude, longitude);
        }
        // The timer is reset before searching; updateLocation(false) fits the camera and starts it
        // again on results.
        parkingViewModel.resetRefreshTimer();
        updateLocation(false);
        // Hides the bottom tab group.
        setLoadingVisible(false);
    }

    private void saveSelectedVehicle(String selectedVehicleId) {
        // Saved under "selected_vehicle" as the vehicle id, the same key getSelectedVehicle reads;
        // apply() writes asynchronously.
        SharedPrefUtils.getPrefs().edit().
                putString("selected_vehicle", selectedVehicleId).
                apply();
    }

    /**
     * Changes screen title between no-parking selection and parking-selection
     *
     * @param title Title
     */
    private void setTitleText(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // isEmpty is true for null too, so the null addressText left by clearSearch gives the
            // default title.
            if (TextUtils.isEmpty(title)) {
                actionBar.setTitle(getString(R.string.title_find_paring_space));
                binding.navBarBinding.toolbar.setTitleTextColor(ContextCompat.
                        getColor(this, R.color.boschLightGray));
            } else {
                binding.navBarBinding.toolbar.setTitleTextColor(ContextCompat.
                        getColor(this, R.color.boschBlack));
                actionBar.setTitle(title);
            }
        }
    }

    private void showFilterFragment() {
        // A new FilterFragment replaces the previous one in the right drawer container each time;
        // callers open the drawer themselves.
        FilterFragment filterFragment = new FilterFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.nav_view_filter, filterFragment).commit();
    }

    /**
     * Card state when the radius locator is turned on
     */
    private void showRadiusState() {
        getSheetState()
                .setShowDivider(false)
                .setInfoVisible(false)
                .setExpanded(false)
                .setRadiusVisible(true);

        binding.setHomeSelection(sheetState);
        setStateActive();

        // Needs selectedParking with a location, which the radius button only offers on a parking
        // card.
        mapFragment.showGeofence(selectedParking.getLocation().getLat(),
                selectedParking.getLocation().getLng());
        menuState = SEARCH_STATE_ACTIVE;
        invalidateOptionsMenu();
    }

    private void showSelectedParking() {
        // With no selection, only the loader is hidden.
        if (selectedParking != null) {
            mapFragment.moveCameraTo(selectedParking.getLocation());
        }
        hideLoading();
    }

    /**
     * @return latitude and longitude of current search location
     */
    private LatLng getSearchLocation() {
        // Stored as a LatLng2 and converted to a maps LatLng; null until a location has been
        // searched.
        LatLng2 searchLoc = (LatLng2) searchParams.get("location");
        return searchLoc != null ? new LatLng(searchLoc.getLatitude(), searchLoc.getLongitude()) : null;
    }

    /**
     * @return User selected vehicle, null if none
     */
    private String getSelectedVehicle() {
        // Returns the vehicle id written by saveSelectedVehicle, despite the variable name used at
        // the call site.
        return SharedPrefUtils.getPrefs().
                getString("selected_vehicle", null);
    }

    private void openAppSettings() {
        // Opens this app's details page in the system settings, in its own task because of
        // NEW_TASK.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    // From profile or emergency tab go back to the parking tab, else leave
    private void handleBack() {
        // Any other fragment, or none, falls through to the normal back action.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(PARKING_FRAGMENT_TAG);
        if (!(fragment instanceof ProfileFragment)
                && !(fragment instanceof EmergencySupportFragment)) {
            super.onBackPressed();
        } else {
            selectTab(R.id.parkingRadioButton);
            setParkingMode(true, "");
            binding.navBarBinding.contentMain.parkingTab.setChecked(true);
        }
    }

    private void loadVehicleTypes() {
        // Only with vehicle support. Offline, a toast appears and the card keeps its previous
        // vehicle.
        if (hasVehicleSupport) {
            if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                showLongToast(getString(R.string.no_internet_try_again));
                return;
            }
            parkingViewModel.getVehicles().observe(HomeActivity.this, vehiclesResult -> {
                if (vehiclesResult.success) {
                    // Find selected vehicle if user selected it, or show first vehicle
                    List<VehicleList.Vehicle> vehicles = (List<VehicleList.Vehicle>) vehiclesResult.data;
                    if (vehicles.size() > 0) {
                        // Example: vehicles [A, B(default), C(saved)] → B is taken at B, then C
                        // matches and breaks. If the saved id is absent, B stays; with no default
                        // and no saved id, A stays.
                        String selectedVehicleName = getSelectedVehicle();

                        // Select first vehicle as default
                        VehicleList.Vehicle vehicle = vehicles.get(0);
                        // Check if previous selected vehicle is in list now
                        for (VehicleList.Vehicle loopVehicle : vehicles) {
                            if (loopVehicle.getId().
                                    equals(selectedVehicleName)) {
                                // Found vehicle user selected before
                                vehicle = loopVehicle;
                                break;
                            } else if (loopVehicle.isDefault()) {
                                // Use default vehicle
                                vehicle = loopVehicle;
                            }
                        }

                        // The type name becomes the code and label, and the type uid goes into
                        // both searchParams keys and the card, so later searches and
                        // bindParkingInfo use this vehicle type.
                        Category vehicleType = vehicle.getVehicleType();
                        String vehicleCode = vehicleType.getName();
                        String vehicleId = vehicleType.getUid();
                        searchParams.put("selectedVehicleType", vehicleId);
                        searchParams.put("vehicleTypes", Collections.singletonList(vehicleId));

                        // Set vehicle properties
                        getSheetState()
                                .setVehicleCode(vehicleCode)
                                .setVehicleTypeId(vehicleId)
                                .setVehicleName(vehicle.getName())
                                .setVehicleId(vehicle.getId())
                                .setTrailingIconRes(parkingViewModel.getVehicleIcon(vehicleCode, true))
                                .setLabel(vehicleCode);
                    } else {
                        // Set default vehicle if none supported
                        // Get default vehicle id and name
                        Category defaultVehicleType =
                                LovDataUtils.findVehicleByName("CAR");
                        String vehicleName = "0";
                        String vehicleId = null;
                        if (defaultVehicleType != null) {
                            vehicleName = defaultVehicleType.getName();
                            vehicleId = defaultVehicleType.getUid();
                        }
                        getSheetState()
                                .setVehicleCode(vehicleName)
                                .setVehicleTypeId(vehicleId)
                                .setVehicleName(null)
                                .setVehicleId(null)
                                .setTrailingIconRes(R.drawable.ic_car_withpad)
                                .setLabel(null);
                    }
                    // Rebinds after both the found-vehicle and the fallback case.
                    binding.setHomeSelection(sheetState);
                } else {
                    // Error loading vehicles
                    showResultError(vehiclesResult);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only successful place-search results are handled here; everything else goes to the else
        // branch below.
        if (requestCode == REQUEST_LOCATION_SELECTION && resultCode == RESULT_OK) {
            // Offline, only the toast appears; the timer and card stay as they are.
            if (!AppUtils.isNetworkConnected(HomeActivity.this)) {
                showToastRes(R.string.no_internet_try_again);
                return;
            }

            // Reset parking refresh timer
            parkingViewModel.resetRefreshTimer();
            LogUtils.debug(SCREEN, "onActivityResult: " + REQUEST_LOCATION_SELECTION);
            // Byte extra, 0 when absent. 0 or other values match none of the branches, but the
            // card reset after them still runs.
            int reqType = intent.getByteExtra("type", (byte) 0);
            if (reqType == 2) {
                // User clicked "pick on map" button
                LogUtils.debug(SCREEN, "onActivityResult, Type : " +
                        "TYPE_REQUEST_PICK");
                // Type 2: the card and tab group are hidden and the map fragment starts listening
                // to camera moves; no search is started here.
                getSheetState().setShowDivider(false);
                if (mapFragment != null) {
                    getSheetState().setAddressVisible(false);
                    setLoadingVisible(false);
                    mapFragment.setCameraListeners();
                }
            } else if (reqType == 1) {
                // User selected recent search item
                LogUtils.debug(SCREEN, "onActivityResult, Type : " +
                        "TYPE_SEARCH_RECENT");
                // Type 1: the "data" string is parsed into a SearchItem, and its two texts are
                // joined, e.g. "Station Road" and "Downtown" → "Station Road, Downtown".
                SearchItem recentItem
                        = parkingViewModel.parseQuickInfo
                        (intent.getStringExtra("data"));
                addressText = recentItem.getPrimaryText() + ", " + recentItem.getSecondaryText();

                if (sheetState.isAddressVisible()) {
                    getSheetState().setAddressVisible(false);
                }

                // Hide most UI elements, update map UI, update filter values based on selection
                getSheetState()
                        .setShowDivider(false)
                        .setInfoVisible(false);
                // Shows the marker at the user's last position, then moves the map to the item's
                // coordinates, which are parsed from strings and throw on non-numeric text.
                mapFragment.showCurrentLocation(previousLocation);
                mapFragment.showLocation(Double.parseDouble(recentItem.getLatitude()),
                        Double.parseDouble(recentItem.getLongitude()), 0, 0);
                searchParams.put("location", new LatLng2
                        (Double.valueOf(recentItem.getLatitude()), Double.valueOf(recentItem.getLongitude())));

                // requestLocationUpdate(true) overwrites addressText with the geocoded address;
                // the assignment right after this call puts the item's own text back.
                requestLocationUpdate(true);

                // Set address for current location
                addressText = recentItem.getPrimaryText() + ", " + recentItem.getSecondaryText();
            } else if (reqType == 3) {
                // User selected favorite parking
                LogUtils.debug(SCREEN, "onActivityResult, Type : " +
                        "TYPE_FAV_PARKING");

                SearchItem favParking = parkingViewModel.parseQuickInfo
                        (intent.getStringExtra("data"));

                // Type 3: a favorite parking, loaded as a full load with the loader shown.
                showLoading();
                // loadParking writes the loaded status and details into selectedParking, so the
                // favorite becomes the selected parking first.
                selectedParking = new ParkingFacility();
                selectedParking.setId(favParking.getItemId());
                // Load route to favorite parking from current location
                loadParking(
                        favParking.getLink(),
                        currentLocation != null
                                ? new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude())
                                : null,
                        null,
                        false);
            }
            // Shared by every successful search result: the buttons drop to the bottom edge, the
            // default card is hidden and the card is rebound.
            clearBottomMargin();
            getSheetState().setDefaultCardVisible(false);
            binding.setHomeSelection(sheetState);
        } else {
            // Ignore other result codes
            switch (requestCode) {
                // Answers from the settings dialog started in checkLocationSettings arrive here
                // under the same three codes.
                case LOCATION_PERMISSION_REQUEST_DEFAULT:
                case LOCATION_PERMISSION_REQUEST_CODE:
                case LOCATION_PERMISSION_REQUEST_CODE_SHOW_ROUTE:
                    if (resultCode == RESULT_OK) {
                        // Turned on location, continue with Location discovery
                        onLocationEnabledRequest(requestCode);
                    } else {
                        // Turning on location refused
                        gpsDenied = true;
                        continueWithoutLocation(requestCode);
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The left drawer is closed first, then the right one; only with both closed does back
        // reach the tab handling.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            handleBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding and view model come first because every step below uses them.
        binding = DataBindingUtil.setContentView(HomeActivity.this, R.layout.activity_home);
        parkingViewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        // Places must be initialized before the autocomplete screen or any Places client is
        // created.
        Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");

        hasVehicleSupport = SharedPrefUtils.isSessionStarted();

        // Create fragments now to reuse them later
        mapFragment = MapViewFragment.newInstance();
        profileFragment = new ProfileFragment();
        sosFragment = new EmergencySupportFragment();
        // Runs after the fragments exist, since it opens the parking tab with mapFragment.
        setupViews();
        observeFilters();
        observeSelection();
        observeLocation();

        // Subscribe to screen events
        IntentFilter screenOnFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        // The same receiver is registered under two filters; the single unregisterReceiver call in
        // onDestroy removes it for both.
        registerReceiver(screenReceiver, screenOnFilter);

        IntentFilter screenOffFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, screenOffFilter);

        // Each refresh tick reruns the search as a refresh (newRequest true): markers are redrawn
        // without moving the camera, and the selected parking is reloaded.
        parkingViewModel.getRefreshTrigger().observe(this, value -> updateLocation(true));

        // Request location permissions and check location settings
        requestLocationPermissions(LOCATION_PERMISSION_REQUEST_DEFAULT);

        // Kept in a field so onDestroy can stop it.
        locationTracker = new GeofenceMonitor(this);
        locationTracker.onGeofenceConfigChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.expandActionView();
        MenuItem clearSearchItem = menu.findItem(R.id.action_clear_search);
        MenuItem filterItem = menu.findItem(R.id.action_filter);
        MenuItem notificationItem = menu.findItem(R.id.action_notification);
        notificationItem.setVisible(false);
        MenuItem minimizeSearchItem = menu.findItem(R.id.action_minimize);
        minimizeSearchItem.setVisible(false);
        // If filter set isn't the default filter, show filter UI
        filterItem.setIcon(filtersApplied ? R.drawable.ic_filter_with_badge : R.drawable.ic_filter);
        switch (menuState) {
            case SEARCH_STATE_READY:
                // Example: addressText "" → search icon and default title; "Station Road,
                // Downtown" → clear icon and that text as the title.
                searchItem.setVisible(TextUtils.isEmpty(addressText));
                clearSearchItem.setVisible(!TextUtils.isEmpty(addressText));
                filterItem.setVisible(true);
                notificationItem.setVisible(false);
                minimizeSearchItem.setVisible(false);
                setTitleText(addressText);
                break;
            case SEARCH_STATE_ADDRESS:
                searchItem.setVisible(TextUtils.isEmpty(addressText));
                clearSearchItem.setVisible(!TextUtils.isEmpty(addressText));
                filterItem.setVisible(true);
                notificationItem.setVisible(false);
                minimizeSearchItem.setVisible(false);
                break;
            case SEARCH_STATE_ACTIVE:
                searchItem.setVisible(false);
                clearSearchItem.setVisible(false);
                filterItem.setVisible(false);
                notificationItem.setVisible(true);
                minimizeSearchItem.setVisible(false);
                // The active state needs a non-null selectedParking; showRadiusMode and
                // showRadiusState set it from a parking card.
                setTitleText(selectedParking.getName());
                break;
            case SEARCH_STATE_EMPTY:
                searchItem.setVisible(false);
                filterItem.setVisible(false);
                notificationItem.setVisible(false);
                minimizeSearchItem.setVisible(false);
                break;
            case SEARCH_STATE_SEARCH:
                searchItem.setVisible(false);
                clearSearchItem.setVisible(false);
                filterItem.setVisible(false);
                notificationItem.setVisible(true);
                minimizeSearchItem.setVisible(false);
                break;
        }
        // true keeps the menu shown.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered.
            unregisterReceiver(screenReceiver);
            if (locationTracker != null) {
                locationTracker.unregisterAndStop();
            }
        } catch (IllegalArgumentException ignored) {
            // Receiver was not registered
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        DrawerLayout drawer = binding.drawerLayout;
        // The item id goes to selectTab, which ignores ids other than the three tab buttons; the
        // left drawer closes either way.
        selectTab(item.getItemId());
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The click goes through the tab group's listener, so selectTab runs exactly as for a user
        // tap.
        if (intent.getBooleanExtra("show_maps_tab", false)) {
            binding.navBarBinding.contentMain.parkingTab.performClick();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            openSearch();
        } else if (id == R.id.action_filter) {
            // Show fragment on right side
            showFilterFragment();
            binding.drawerLayout.openDrawer(GravityCompat.END);
        } else if (id == R.id.action_minimize) {
            minimizeSearch();
        } else if (id == R.id.action_clear_search) {
            clearSearch();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        List<String> deniedPermissions = new ArrayList<>();
        // When a request is interrupted the arrays are empty, nothing counts as denied, and the
        // code goes on to the settings check.
        for (int i = 0; i < grantResults.length; ++i) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_DEFAULT:
            case LOCATION_PERMISSION_REQUEST_CODE:
            case LOCATION_PERMISSION_REQUEST_CODE_SHOW_ROUTE:
                if (!deniedPermissions.isEmpty()) {
                    if (requestCode == LOCATION_PERMISSION_REQUEST_CODE_SHOW_ROUTE) {
                        // Just show the selected parking
                        showSelectedParking();
                    } else {
                        showPermissionDenied(deniedPermissions);
                    }
                } else {
                    checkLocationSettings(requestCode);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.debug(SCREEN, "onResume");
        // The first resume after the screen turns back on skips the reload; any other resume
        // reloads vehicles to pick up changes made elsewhere.
        if (screenWasOff) {
            // Screen was off earlier, do not load vehicle types on resume
            screenWasOff = false;
        } else {
            // Check if vehicles changed, load vehicles here to support screen return back
            loadVehicleTypes();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Nothing here clears the flag, so the dialog appears on each start while it reports a
        // first-time user.
        if (SharedPrefUtils.isFirstTimeUser()) {
            new WelcomeDialog().show(getSupportFragmentManager(), null);
        }
    }

    private void observeFilters() {
        // Activity-scoped; searchParams starts from its default values before any selection
        // arrives.
        FilterViewModel filterViewModel =
                new ViewModelProvider(HomeActivity.this).get(FilterViewModel.class);
        searchParams.putAll(filterViewModel.getFilterValues());
        filterViewModel.getSelectionLiveData().
                observe(this, filterSelections -> {
                    // First close right-side drawer
                    if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                        binding.drawerLayout.closeDrawer(GravityCompat.END);
                    }
                    // The searched location survives the clear and is put back below, while the
                    // vehicle keys are rebuilt from the card.
                    Object selectedLocation = searchParams.get("location");
                    searchParams.clear();
                    // Check if default filters equal to user values
                    if (filterSelections == null || filterSelections.isEmpty()) {
                        // Using default filters
                        searchParams.putAll(filterViewModel.getFilterValues());
                        filtersApplied = false;
                    } else {
                        searchParams.putAll(filterSelections);
                        // Highlight filter icon if selection differs from the default filters
                        filtersApplied = !filterViewModel.
                                matchesFilterValues(searchParams);
                    }
                    if (selectedLocation != null) {
                        // User searched a location before, restore it here
                        searchParams.put("location", selectedLocation);
                    }
                    // The type id is null until vehicles load, which gives a one-element list
                    // holding null.
                    searchParams.put("selectedVehicleType", getSheetState().getVehicleTypeId());
                    searchParams.put("vehicleTypes",
                            Collections.singletonList(getSheetState().getVehicleTypeId()));

                    invalidateOptionsMenu();
                    showToastRes(
                            filtersApplied ? R.string.filters_applied : R.string.default_filters_applied);
                    getSheetState().setShowDivider(false);

                    // If user searched a parking location, refilter
                    if (!TextUtils.isEmpty(addressText)) {
                        updateLocation(false);
                    }
                });
    }

    private void setupViews() {
        // The layout calls the ClickHandler methods through the homeState variable.
        ClickHandler handler = new ClickHandler();
        binding.setHomeState(handler);
        // getSheetState creates the card here, before any direct use of the sheetState field.
        binding.setHomeSelection(getSheetState());

        // Setup toolbar with search bar
        setSupportActionBar(binding.navBarBinding.toolbar);
        setTitleText("");
        // Tapping the toolbar opens the search the same way the search menu item does.
        binding.navBarBinding.toolbar.setOnClickListener(v -> openSearch());

        // Open parking tab by default
        selectTab(R.id.parkingRadioButton);

        // Lock the drawers
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Bottom navigation clicked
        binding.navBarBinding.contentMain.tabGroup.setOnCheckedChangeListener(
                (group, checkedId) -> selectTab(checkedId));
    }

    private void makeDefaultParking() {
        // On success the card's target is marked default and the success dialog names the parking;
        // both steps need selectedParking and a card target.
        showLoading();
        // Call api and make the selected parking as default
        LiveData<Result> liveData = parkingViewModel.
                updateDefaultParking(selectedParking.getId());
        liveData.observe(this, result -> {
            if (result.success) {
                getSheetState().getTarget().setDefaultParking(true);
                binding.setHomeSelection(sheetState);
                showDefaultSuccess();
            } else {
                showResultError(result);
            }
            hideLoading();
        });

    }

    private void observeLocation() {
        // Details the view model pushes refresh the card through showParking.
        parkingViewModel.getParkingDetails().observe(this, this::showParking);
    }

    public void clearSearch() {
        // Resets the timer, removes the search marker and recenters on the last search location;
        // the location stays in searchParams.
        parkingViewModel.resetRefreshTimer();
        mapFragment.clearSearchMarker();
        LatLng searchLoc = getSearchLocation();
        if (searchLoc != null) {
            mapFragment.showLocation(searchLoc.latitude, searchLoc.longitude, 0, 0);
        }
        // A null address makes the ready menu show the search icon and the default title.
        addressText = null;
        // Set menu state
        setStateReady();
        showDefaultState();
    }

    /**
     * Lazily creates the single card config. Callers mutate this one object and must rebind it to
     * show changes.
     */
    public HomeCardConfig getSheetState() {
        if (sheetState == null) {
            sheetState = new HomeCardConfig();
        }
        return sheetState;
    }

    public void setStateReady() {
        menuState = SEARCH_STATE_READY;
        invalidateOptionsMenu();
    }

    public void setStateActive() {
        menuState = SEARCH_STATE_ACTIVE;
        invalidateOptionsMenu();
    }

    /**
     * The address state shows the same items as ready but leaves the title unchanged.
     */
    public void setStateRoute() {
        menuState = SEARCH_STATE_ADDRESS;
        invalidateOptionsMenu();
    }

    /**
     * The empty state hides search, filter and notification; the title comes from setParkingMode.
     */
    public void setStateEmpty() {
        menuState = SEARCH_STATE_EMPTY;
        invalidateOptionsMenu();
    }

    public void minimizeSearch() {
        // Collapses the card and rebinds it.
        getSheetState().setExpanded(false);
        binding.setHomeSelection(sheetState);
    }

    @Override
    public void onRefresh() {
        // HomeView callback; raises the floating buttons again.
        applyBottomMargin();
    }

    @Override
    public void onLocationSelected(double lat, double lng) {
        // Show map at clicked location
        if (!AppUtils.isNetworkConnected(getApplicationContext())) {
            showLongToast(getString(R.string.no_internet_try_again));
            return;
        }
        mapFragment.showLocation(lat, lng, 0, 0);
        searchParams.put("location", new LatLng2(lat, lng));
        requestLocationUpdate(true);
        clearBottomMargin();
    }

    @Override
    public void onLocationUpdated(Location location) {
        // Both fields take every fix, even off the parking tab.
        currentLocation = location;
        previousLocation = location;

        // Off the parking tab nothing else happens, and pendingRequestCode stays set until a fix
        // arrives there.
        if (binding.navBarBinding.contentMain.tabGroup.getCheckedRadioButtonId()
                != R.id.parkingRadioButton) {
            // Do not update anything in home view since not in home tab
            return;
        }

        // Example: current location tapped with no fix → DEFAULT request → settings pass → first
        // fix → secondary button clicked again, and with currentLocation now set its handler takes
        // the camera branch.
        if (pendingRequestCode == LOCATION_PERMISSION_REQUEST_DEFAULT) {
            pendingRequestCode = -1;
            // Location updates work now, now request parking locations
            binding.navBarBinding.fabButtonSecondary.performClick();
        } else if (pendingRequestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            pendingRequestCode = -1;
            // Location updates work now, now request parking locations
            binding.navBarBinding.contentMain.locateButton.performClick();
        } else if (pendingRequestCode == LOCATION_PERMISSION_REQUEST_CODE_SHOW_ROUTE) {
            pendingRequestCode = -1;
            // Zoom to selected parking now
            showSelectedParking();
        } else if (!mapFragment.hasMarkers() && shouldUpdateLocation &&
                // User didn't set a location already
                mapFragment.isMapReady()) {
            // Show user location with parking
            mapFragment.showLocation(location.getLatitude(),
                    location.getLongitude(), R.mipmap.ic_user, 0);
            showDefaultState();
        } else {
            LogUtils.debug(SCREEN, "Skipping live location update as either map is not in the " +
                    "current location or a search is on-going.");
        }
    }

    @Override
    public void showRoute(ParkingFacility parking, LatLng start, LatLng end) {
        // A null parking is ignored. Without a self href, the selection changes but nothing is
        // loaded.
        if (parking != null) {
            selectedParking = parking;
            if (parking.getLinks() != null && parking.getLinks().getSelf() != null &&
                    parking.getLinks().getSelf().getHref() != null) {
                showLoadingCancellable(false);
                // Load route to selected parking
                loadParking(parking.getLinks().getSelf().getHref(), start, end, false);
            }
        }
    }

    @Override
    public void onVehicleSelected(VehicleList.Vehicle vehicle) {
        // Ignored without vehicle support or with a null vehicle.
        if (hasVehicleSupport && vehicle != null) {
            Category vehicleType = vehicle.getVehicleType();
            String vehicleCode = vehicleType.getName();
            String vehicleId = vehicleType.getUid();
            // Saving the id lets the next loadVehicleTypes pick this vehicle again.
            saveSelectedVehicle(vehicle.getId());
            searchParams.put("selectedVehicleType", vehicleId);
            searchParams.put("vehicleTypes", Collections.singletonList(vehicleId));

            getSheetState().setVehicleCode(vehicleCode)
                    .setVehicleTypeId(vehicleId)
                    .setVehicleName(vehicle.getName())
                    .setVehicleId(vehicle.getId())
                    .setTrailingIconRes(parkingViewModel.getVehicleIcon(vehicleCode, true))
                    .setLabel(vehicleCode)
                    .setShowDivider(false);
            binding.setHomeSelection(sheetState);
            // Update parking locations
            if (!getSheetState().isShowDivider()) {
                updateLocation(false);
            }
        }
    }

    @Override
    public void showAddressTitle(String title) {
        // A null title keeps addressText, and setTitleText(null) shows the default title.
        if (title != null) {
            addressText = title;
        }
        setTitleText(title);
    }

    @Override
    public void hideProgress() {
        // Clears the card's loading flag and rebinds the card.
        getSheetState().setLoading(false);
        binding.setHomeSelection(sheetState);
    }

    @Override
    public void showLocation(double lat, double lon) {
        // Only stored; requestLocationUpdate geocodes these later.
        latitude = lat;
        longitude = lon;
        LogUtils.debug(SCREEN, "onParkingLocationUpdateRequired: ");
    }

    @Override
    public void showAddress(String address) {
        // Hides the soft keyboard, hides the card's address section and switches the menu to the
        // address state.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getSheetState().setAddressVisible(false);
        binding.setHomeSelection(sheetState);
        setStateRoute();
    }

    public class ClickHandler {
        public void onBackClick(View view) {
            handleBack();
        }

        public boolean onMapTouch(View v, MotionEvent event) {
            // Returns true for every event, so the view consumes the whole gesture; only lifting
            // the finger opens quick info.
            if (MotionEvent.ACTION_UP == event.getAction()) {
                onQuickInfoClick(v); // Process touch event here
            }
            return true;
        }

        public void onClearSearchClick(View view) {
            getSheetState().setShowDivider(false);
            binding.setHomeSelection(sheetState);
            // Fits the camera to the stations around the search location, which is null when
            // nothing has been searched.
            mapFragment.fitStations(getSearchLocation());
        }

        public void onLocateClick(View view) {
            if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                showLongToast(getString(R.string.no_internet_try_again));
                return;
            }
            // Without a fix: the loader is shown and a CODE request is made, which clicks the
            // locate button again after the first fix.
            if (currentLocation == null) {
                showLoading();
                requestLocationPermissions(LOCATION_PERMISSION_REQUEST_CODE);
            } else {
                clearBottomMargin();
                HomeCardConfig config = getSheetState().setDefaultCardVisible(false);
                binding.setHomeSelection(config);

                // Location already available
                latitude = currentLocation.getLatitude();
                longitude = currentLocation.getLongitude();

                mapFragment.showLocation(latitude, longitude, R.mipmap.ic_user, 0);
                searchParams.put("location", new LatLng2(latitude, longitude));
                // false stores only the locality name and fits the camera to the results.
                requestLocationUpdate(false);
            }
        }

        public void onCurrentLocationClick(View view) {
            // With a searched address, live fixes stay blocked from moving the map.
            shouldUpdateLocation = TextUtils.isEmpty(addressText);
            if (currentLocation == null) {
                showLoading();
                requestLocationPermissions(LOCATION_PERMISSION_REQUEST_DEFAULT);
            } else {
                // User clicked gps icon, move to current location
                mapFragment.moveToCoordinates(currentLocation.getLatitude(), currentLocation.getLongitude());
                hideLoading();
            }
        }

        public void onRadiusToggleClick(View view) {
            // Enabled means the radius locator is on, so this branch turns it off.
            if (getSheetState().isRadiusEnabled()) {
                // Mode switch
                binding.navBarBinding.fabButton.setBackgroundTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(),
                                R.color.white)));
                binding.navBarBinding.fabButton.setImageResource(R.drawable.ic_disable_radius_locator);
                // mutate() makes the tint apply to this drawable only, not to others sharing its
                // state.
                binding.navBarBinding.fabButton.
                        getDrawable().mutate().
                        setTint(ContextCompat.getColor(getApplicationContext(), R.color.black));
                // Disable radius
                showRadiusMode();
                getSheetState().setRadiusEnabled(false);
            } else {
                binding.navBarBinding.fabButton.setBackgroundTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(),
                                R.color.blue)));
                binding.navBarBinding.fabButton.setImageResource(R.drawable.ic_enable_radius_locator);
                binding.navBarBinding.fabButton.
                        getDrawable().mutate().
                        setTint(ContextCompat.getColor(getApplicationContext(), R.color.white));

                showRadiusState();
                getSheetState().setRadiusEnabled(true);
            }
            binding.setHomeSelection(sheetState);
        }

        public void onVehicleClick(View view) {
            if (hasVehicleSupport) {
                if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                    showLongToast(getString(R.string.no_internet_try_again));
                    return;
                }
                showLoading();
                parkingViewModel.getVehicles().observe(HomeActivity.this, result -> {
                    hideLoading();
                    if (result.success) {
                        List<VehicleList.Vehicle> vehicles = result.data != null ?
                                (List<VehicleList.Vehicle>) result.data : new ArrayList<>();
                        if (vehicles.size() > 0) {
                            VehiclePickerDialog vehiclePickerDialog = new VehiclePickerDialog();
                            vehiclePickerDialog.setSelectionListener(HomeActivity.this);
                            vehiclePickerDialog.setVehicles(vehicles, sheetState.getVehicleId());
                            vehiclePickerDialog.show(
                                    HomeActivity.this.getSupportFragmentManager(), "dialog");
                        } else {
                            NoVehiclesDialog newVehicleDialog = new NoVehiclesDialog();
                            newVehicleDialog.show(
                                    HomeActivity.this.getSupportFragmentManager(), "dialog");
                        }
                    } else {
                        showResultError(result);
                    }
                });
            }
        }

        public void onDefaultParkingClick(View view) {
            new AlertDialogFragment.Builder(HomeActivity.this).
                    setMessage(R.string.make_default_parking_confirmation_msg).
                    setPrimaryButton(R.string.ok, view1 -> makeDefaultParking()).
                    setSecondaryButton(R.string.pz_cancel, null)
                    .show(getSupportFragmentManager());
        }

        public void onNavigateClick(View view) {
            // A missing selection or location is only logged.
            if (selectedParking == null) {
                LogUtils.debug(SCREEN,
                        "Unable to navigate as selected parking object is null.");
                return;
            }
            ParkingFacility.Coordinates parkingLocation = selectedParking.getLocation();
            if (parkingLocation == null) {
                LogUtils.debug(SCREEN,
                        "Unable to navigate as selected parking location is null.");
                return;
            }
            // Hands the parking's coordinates to MapNavigator.
            MapNavigator.navigateTo(HomeActivity.this,
                    parkingLocation.getLat(), parkingLocation.getLng());
        }

        // The layouts' click targets: the radius and current-location buttons, the filter
        // showcase, and the parking card's navigate, close, default-parking and details views.
        public void onFabClick(View view) {
            onRadiusToggleClick(view);
        }

        public void onSecondaryFabClick(View view) {
            onCurrentLocationClick(view);
        }

        public void onShowCaseFilterClick(View view) {
            showFilterFragment();
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }

        public void onStatusClick(View view) {
            onNavigateClick(view);
        }

        public void onBookClick(View view) {
            onClearSearchClick(view);
        }

        public void onRatingClick(View view) {
            onDefaultParkingClick(view);
        }

        public void onDetailsClick(View view) {
            onQuickInfoClick(view);
        }

        public void onQuickInfoClick(View view) {
            if (selectedParking == null) {
                LogUtils.debug(SCREEN, "Failed to show quick info as parkingObject is null.");
                return;
            }

            // If any details not available show error dialog, else show quick info
            if (hasVehicleSupport &&
                    !AppUtils.isNetworkConnected(getApplicationContext())) {
                showLongToast(getString(R.string.no_internet_try_again));
                return;
            }

            // Quick info needs loaded details with links and an id, which a successful loadParking
            // or the favorite path provides.
            if (selectedParking.getParkingDetails() == null || selectedParking.getParkingDetails().getLinks() == null ||
                    selectedParking.getId() == null) {
                LogUtils.debug(SCREEN, "Failed to show quick info as parkingObject is null.");
                return;
            }
            QuickInfoDialogFragment.newInstance(selectedParking.getParkingDetails().getLinks()).
                    show(getSupportFragmentManager(), null);
        }
    }
}
