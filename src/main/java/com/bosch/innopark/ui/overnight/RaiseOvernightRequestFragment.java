/*
 * Builds a new overnight parking request in a draft Booking and submits it through the
 * activity-scoped OnpViewModel. While no vehicles are held, onStart runs a chain of loads: reason
 * categories, then cities, then vehicles. Each load starts from the previous one's success and
 * first checks the network. Choosing a city loads that city's parkings into a second dropdown, and
 * choosing a reason, parking, vehicle or end date writes into the draft. submit checks the fields
 * in a fixed order and shows a toast for the first missing one. Only a complete draft with a long
 * enough description is sent, and success opens the success screen and returns to the previous
 * screen.
 */
package com.bosch.innopark.ui.overnight;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.ScrollableFormBinding;
import com.bosch.innopark.databinding.ServiceCardBinding;
import com.bosch.innopark.data.Booking;
import com.bosch.innopark.data.VehicleList.Vehicle;
import com.bosch.innopark.model.parking.ParkingInfo;
import com.bosch.innopark.ui.BaseFragment;
import com.bosch.innopark.ui.PzSuccessScreenActivity;
import com.bosch.innopark.ui.home.vehiclepicker.NoVehiclesDialog;
import com.bosch.innopark.ui.home.vehiclepicker.VehiclePickerDialog;
import com.bosch.innopark.ui.myvehicles.VehicleListViewModel;
import com.bosch.innopark.utility.AppUtils;
import com.bosch.innopark.utility.DateUtils;
import com.bosch.innopark.utility.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RaiseOvernightRequestFragment extends BaseFragment {

    private OnpViewModel viewModel;
    private ScrollableFormBinding binding;
    private List<Vehicle> vehicles;
    private List<ParkingInfo> parkings;
    /**
     * Filled in by every selection. The start and end dates are set in setupViews before any
     * picker opens.
     */
    private final Booking draft = new Booking();

    /**
     * Shared by the city, parking and reason dropdowns. The click listener maps the position of a
     * shown item back to the caller's list.
     */
    private void setupDropdown(AppCompatAutoCompleteTextView dropdown, List<String> items, AdapterView.OnItemClickListener listener) {

        // Create custom dropdown adapters
        ArrayAdapter<String> dropdownAdapter = new ArrayAdapter<>(requireActivity(),
                R.layout.spinner_drop_down, items);
        dropdownAdapter.setDropDownViewResource(R.layout.drop_list_layout);

        // Bind dropdown adapters
        dropdown.setText(null);
        dropdown.setAdapter(dropdownAdapter);
        // The popup spans the full screen width, and a tap opens the list without any typing.
        dropdown.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
        dropdown.setOnItemClickListener(listener);

        dropdown.setOnClickListener(v -> dropdown.showDropDown());
    }

    private void setupDropdownFromArray(AppCompatAutoCompleteTextView dropdown,
                                        String[] items, AdapterView.OnItemClickListener listener) {
        setupDropdown(dropdown, Arrays.asList(items), listener);
    }

    private void setupViews(ScrollableFormBinding view) {
        view.btnCancel.setOnClickListener(view1 -> getParentFragmentManager().popBackStack());
        view.btnConfirm.setOnClickListener(view1 -> submit());

        // Start is now and end is one day later, so the form opens with both dates filled.
        // Example: a draft started at time T ends at T plus 86,400,000 ms.
        draft.setStartDateMillis(System.currentTimeMillis());
        draft.setEndDateMillis(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));

        // summaryCard shows the start and headerCard shows the end. Only the end can be changed,
        // through pickEndDate.
        view.summaryCard.setMessage(draft.getFormattedStartDate());
        view.headerCard.setMessage(draft.getFormattedEndDate());
        view.headerCard.getRoot().setOnClickListener(v -> pickEndDate());
        view.footerCard.getRoot().setOnClickListener(v -> chooseVehicle());
    }

    private void selectParking(ParkingInfo parkingInfo) {
        draft.setParking(parkingInfo);
    }

    private void selectVehicle(Vehicle vehicle) {
        draft.setVehicle(vehicle);
        updateVehicleDetails();
    }

    private boolean isValidDescription(CharSequence description) {
        // Counts characters after trimming, so 19 letters padded with spaces still fail. Null or
        // empty text fails at once.
        return !TextUtils.isEmpty(description) && description.toString().trim().length() >= 20;
    }

    /**
     * Called on each city choice. The parking dropdown is rebuilt and the draft's parking is reset
     * to null, so a parking from the previous city cannot be submitted.
     */
    private void loadParkings(String city) {
        showLoading();
        viewModel.fetchParkingList(city).observe(getViewLifecycleOwner(), result -> {
            if (result.success) {
                parkings = (List<ParkingInfo>) result.data;
                List<String> parkingList = new ArrayList<>();
                for (ParkingInfo space : parkings) {
                    parkingList.add(space.getName());
                }
                setupDropdown(binding.detailsMiddle.autoCompleteInput, parkingList,
                        (parent, view1, position, id) -> selectParking(parkings.get(position)));

                selectParking(null);
            } else {
                showResultError(result, true);
            }
            hideLoading();
        });
    }

    private void selectReason(String category) {
        draft.setReasonCategory(category);
    }

    private void loadCities() {
        // Without a network the error dialog is shown, and the remaining loads in the chain are
        // not started.
        boolean isNetworkAvailable = AppUtils.isNetworkConnected(getActivity());
        if (!isNetworkAvailable) {
            showErrorDialogRes(R.string.error, R.string.no_internet_try_again, true);
            return;
        }

        // The city names arrive as a String array in the result data. On success the vehicle load
        // follows. On failure the loading indicator is hidden here, because loadVehicles will not
        // run.
        viewModel.getStatusLiveData().observe(getViewLifecycleOwner(), result -> {
            if (result.success) {
                String[] cities = (String[]) result.data;
                setupDropdownFromArray(binding.detailsStart.autoCompleteInput, cities,
                        (parent, view1, position, id) -> loadParkings(cities[position]));
                loadVehicles();
            } else {
                hideLoading();
                showResultError(result, true);
            }
        });
    }

    private void loadReasons() {
        boolean isNetworkAvailable = AppUtils.isNetworkConnected(getActivity());
        if (!isNetworkAvailable) {
            showErrorDialogRes(R.string.error, R.string.no_internet_try_again, true);
            return;
        }
        // First link of the chain started from onStart. Success moves on to loadCities.
        viewModel.getReasonCategories().observe(getViewLifecycleOwner(), result -> {
            if (result.success) {
                List<String> categories = (List<String>) result.data;
                setupDropdown(binding.detailsEnd.autoCompleteInput, categories,
                        (parent, view1, position, id) -> selectReason(categories.get(position)));
                loadCities();
            } else {
                hideLoading();
                showResultError(result, true);
            }
        });
    }

    private void loadVehicles() {
        boolean isNetworkAvailable = AppUtils.isNetworkConnected(getActivity());
        if (!isNetworkAvailable) {
            showErrorDialogRes(R.string.error, R.string.no_internet_try_again, true);
            return;
        }
        // Scoped to this fragment and observed with the fragment, rather than its view, as owner.
        VehicleListViewModel vehicleListViewModel = new ViewModelProvider(this).get(VehicleListViewModel.class);
        vehicleListViewModel.getVehicles().observe(this, result -> {
            if (result.success) {

                vehicles = (List<Vehicle>) result.data;
                // A null or empty list opens the dialog saying there are no vehicles. Otherwise
                // the default vehicle is preselected, and that may be none.
                if (vehicles == null || vehicles.isEmpty()) {
                    showNoVehiclesDialog();
                } else {
                    selectVehicle(findDefaultVehicle());
                }

            } else {
                showResultError(result, true);
            }
            // Hides the loading indicator that onStart showed for the whole chain.
            hideLoading();
        });
    }

    /**
     * Returns the first vehicle marked default, or null when none is marked or the list is not
     * loaded.
     */
    private Vehicle findDefaultVehicle() {
        if (vehicles != null) {
            for (Vehicle vehicle : vehicles) {
                if (vehicle.isDefault()) {
                    return vehicle;
                }
            }
        }
        return null;
    }

    private void submit() {
        // Checked in this order: city text, parking, reason, start date, end date, vehicle, then
        // description. Only the first failure gets a toast. The city is read from the field text
        // because the draft holds no city.
        if (TextUtils.isEmpty(binding.detailsStart.autoCompleteInput.getText())) {
            showToastRes(R.string.error_onp_no_city_selected);
        } else if (draft.getParking() == null) {
            showToastRes(R.string.error_onp_no_parking_selected);
        } else if (draft.getReasonCategory() == null) {
            showToastRes(R.string.error_onp_no_reason_selected);
        } else if (draft.getStartDate() == null) {
            showToastRes(R.string.error_onp_no_start_date_selected);
        } else if (draft.getEndDate() == null) {
            showToastRes(R.string.error_onp_no_end_date_selected);
        } else if (draft.getVehicle() == null) {
            showToastRes(R.string.error_onp_no_vehicle_selected);
        } else if (!isValidDescription(binding.inputField.getText())) {
            showToastRes(R.string.error_onp_invalid_request_description);
        } else {
            // The description text is stored only here, once every check has passed.
            draft.setReasonDescription(binding.inputField.getText().toString());
            submitRequest();
        }
    }

    private void submitRequest() {
        showLoading();
        viewModel.raiseRequest(draft).observe(getViewLifecycleOwner(), result -> {
            // A null result counts as a failure.
            if (result != null && result.success) {
                startActivity(PzSuccessScreenActivity.createIntent(getActivity(),
                        R.string.acknowledgement, R.string.onp_request_success_msg, R.string.pz_home,
                        R.string.my_onp_requests));
                getParentFragmentManager().popBackStack();
            } else {
                showResultError(result);
            }
            hideLoading();
        });
    }

    private void updateVehicleDetails() {
        Vehicle selectedVehicle = draft.getVehicle();
        // Nothing is shown until a vehicle is chosen.
        if (selectedVehicle == null) {
            return;
        }
        ServiceCardBinding footerCard = binding.footerCard;
        footerCard.setMessage(selectedVehicle.getName());
        // The distance title and the icon need the vehicle type. Without it, only the name is
        // updated.
        if (selectedVehicle.getVehicleType() != null) {
            footerCard.setTitle(AppUtils.toKilometers(selectedVehicle.getVehicleType().getDistance()));
            footerCard.setIcon(ResourcesCompat.getDrawable(getResources(),
                    ImageUtils.getVehicleIconRes(selectedVehicle.getVehicleType()), null));
        }
    }

    private void pickEndDate() {
        Long selectedDate = draft.getEndDate() == null ? null :
                DateUtils.parseDateToMillis(draft.getEndDate());
        // The end date may be picked from the start date up to six days later, a seven-day range.
        // The current end date, if any, is preselected.
        long minDate = DateUtils.parseDateToMillis(draft.getStartDate());
        long maxDate = minDate + TimeUnit.DAYS.toMillis(6);
        DatePickerFragment
                .newInstance(R.string.end, minDate, maxDate, selectedDate, "end_date_request_key")
                .show(getParentFragmentManager(), null);
    }

    private void showNoVehiclesDialog() {
        new NoVehiclesDialog().show(getParentFragmentManager(), null);
    }

    private void chooseVehicle() {
        // Checked again at tap time, since the vehicles may still be loading or may have come back
        // empty.
        if (vehicles == null || vehicles.isEmpty()) {
            showNoVehiclesDialog();
        } else {
            VehiclePickerDialog vehiclePicker = new VehiclePickerDialog();
            vehiclePicker.setSelectionListener(this::selectVehicle);
            // With no default vehicle none is chosen yet, and the picker opens with none marked.
            vehiclePicker.setVehicles(vehicles, draft.getVehicle() != null ? draft.getVehicle().getId() : null);
            vehiclePicker.show(getParentFragmentManager(), null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(OnpViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_raise_overnight_request,
                container, false);
        setupViews(binding);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            // Resize mode lets the form shrink above the keyboard while the description is typed.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // The vehicles stay while the fragment instance lives, so coming back to a started form
        // does not repeat the loads. An empty list does repeat them.
        if (vehicles == null || vehicles.isEmpty()) {
            showLoading();
            loadReasons();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The key matches the one pickEndDate passes to the picker. The chosen millis replace the
        // draft's end date and its card text.
        getParentFragmentManager().setFragmentResultListener("end_date_request_key", getViewLifecycleOwner(),
                (requestKey, result) -> {
                    draft.setEndDateMillis(result.getLong("selected_date"));
                    binding.headerCard.setMessage(draft.getFormattedEndDate());
                });
    }
}
