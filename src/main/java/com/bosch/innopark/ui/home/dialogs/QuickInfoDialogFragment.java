/*
 * Shows one selected parking's details in a full-screen dialog, built from data the
 * ServiceViewModel fetches through links carried by the ParkingDetails handed to newInstance.
 * setupViews wires the toolbar, vehicle labels, click handler, rating bar and chart filters once
 * the view is inflated. onStart then starts the detail, image, facility, service and rating loads,
 * but only while no ParkingInfo has arrived yet. The loaded ParkingInfo fills ratesByVehicleType,
 * which feeds both the price panel and the chart's upper bound. A HomeViewModel refresh signal
 * later reloads the details without a loader for device-coupled parkings.
 */
package com.bosch.innopark.ui.home.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.HomeItemBinding;
import com.bosch.innopark.entities.Rating;
import com.bosch.innopark.data.Category;
import com.bosch.innopark.data.DailyRate;
import com.bosch.innopark.data.HourlySlots;
import com.bosch.innopark.data.ParkingPrice;
import com.bosch.innopark.model.details.ImageList;
import com.bosch.innopark.model.details.ParkingDetails;
import com.bosch.innopark.model.parking.ParkingInfo;
import com.bosch.innopark.model.parking.VehicleTypeInfo;
import com.bosch.innopark.model.search.SearchEmbedded;
import com.bosch.innopark.model.search.SearchResponse;
import com.bosch.innopark.model.search.SearchResult;
import com.bosch.innopark.ui.AlertDialogFragment;
import com.bosch.innopark.ui.BaseDialogFragment;
import com.bosch.innopark.ui.home.HomeViewModel;
import com.bosch.innopark.ui.mybooking.bookparking.BookParkingActivity;
import com.bosch.innopark.utility.AppUtils;
import com.bosch.innopark.utility.DateUtils;
import com.bosch.innopark.utility.LovDataUtils;
import com.bosch.innopark.utility.MapNavigator;
import com.bosch.innopark.utility.SharedPrefUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class QuickInfoDialogFragment extends BaseDialogFragment implements RatingDialog.RatingListener {

    /**
     * Assigned in onCreateView; every bind and show method below writes into its panels, so none
     * of them may run before the view is created.
     */
    private HomeItemBinding binding;
    /**
     * Activity-scoped, so the details pushed into it in bindParkingDetails and its refresh trigger
     * are shared with the home screen.
     */
    private HomeViewModel homeViewModel;
    /**
     * Null until the first successful detail load; onStart uses that null to decide whether
     * loading is still needed, and the click handlers read it once it is set.
     */
    private ParkingInfo parkingDetails;
    private List<Category> vehicleTypes;
    /**
     * Fragment-scoped source of every network LiveData observed here.
     */
    private ServiceViewModel viewModel;
    /**
     * Keyed by the lowercased vehicle type name, such as "car", and refilled on each detail load.
     * The radio handler, the default selection and updateChartMaximum all look up entries with
     * lowercased keys, so a name differing only in case still matches.
     */
    private final HashMap<String, VehicleTypeInfo> ratesByVehicleType = new HashMap<>();
    /**
     * Set only through setSelectedParking; its links drive every request and the report and rating
     * dialogs.
     */
    private ParkingDetails selectedParking;
    private BarChart chart;
    /**
     * Vehicle type shown in the utilization chart; setupFilters sets it to the car entry and the
     * vehicle dropdown replaces it.
     */
    private Category selectedVehicleType;
    /**
     * Last confirmed rating, from the server or from the rating dialog. The rating bar is snapped
     * back to it whenever the user touches the bar, so a new value only sticks after
     * onRatingSelected.
     */
    private float rating = 0;

    /**
     * Handed to the binding in setupViews; its methods take the clicked View and act on the loaded
     * parkingDetails.
     */
    public class ActionHandler {

        public void onBookClick(View view) {
            // Booking opens only for parkings that report a booking facility; otherwise a toast
            // explains it is unsupported.
            if (parkingDetails.isBookingFacility()) {
                startActivity(BookParkingActivity.newIntent(getActivity(), parkingDetails));
            } else {
                showToastRes(R.string.booking_not_supported);
            }
        }

        public void onDirectionsClick(View view) {
            MapNavigator.openDirections(
                    getActivity(),
                    parkingDetails.getLocation().getLatitude(),
                    parkingDetails.getLocation().getLongitude());
        }

        public void onPriceInfoClick(View view) {
            if (getActivity() == null) {
                return;
            }
            OperatingHoursDialog dialog = new OperatingHoursDialog();
            dialog.setHours(parkingDetails.getOperatingHoursInfo());
            dialog.show(getActivity().getSupportFragmentManager(), null);
        }

        public void onVehicleTypeChecked(View view) {
            // Radio buttons also notify when they become unchecked; returning early keeps that
            // event from rebinding the wrong vehicle's rates.
            if (!((RadioButton) view).isChecked()) {
                return;
            }
            switch (view.getId()) {
                case R.id.carRadioButton:
                    // Car and fleet both show the four-wheeler available count, bike the
                    // two-wheeler one. A type missing from the map yields null, which
                    // bindVehicleDetails renders as not applicable.
                    bindVehicleDetails(ratesByVehicleType.get("CAR".toLowerCase()),
                            parkingDetails.isGatewayOutOfSync(), parkingDetails.getPavCount4w());
                    break;
                case R.id.bikeRadioButton:
                    bindVehicleDetails(ratesByVehicleType.get("BIKE".toLowerCase()),
                            parkingDetails.isGatewayOutOfSync(), parkingDetails.getPavCount2w());
                    break;
                case R.id.fleetRadioButton:
                    bindVehicleDetails(ratesByVehicleType.get("FLEET".toLowerCase()),
                            parkingDetails.isGatewayOutOfSync(), parkingDetails.getPavCount4w());
                    break;
            }
        }

        public void onMoreDetailsClick(View view) {
            if (getActivity() == null) {
                return;
            }

            // Opens the report dialog only when the parking carries a report link.
            if (selectedParking != null && selectedParking.getReportIssue() != null) {
                ReportDialog dialog = new ReportDialog();
                dialog.setParkingId(selectedParking.getReportIssue().getHref());
                dialog.show(getParentFragmentManager(), null);
            }
        }

        public void onDescriptionClick(View view) {
            if (getActivity() == null) {
                return;
            }
            // Shows the complete description, since the panel text is capped at three lines by
            // bindParkingDetails.
            new AlertDialogFragment.Builder(getActivity()).setTitle(R.string.parking_description).setMessage(parkingDetails.getDescription()).setShowCloseButton(true).setGravity(Gravity.START).setTextSize(R.dimen.h4).show(getChildFragmentManager());
        }
    }

    /**
     * Formats the string resource with the arguments first, then parses the result as compact HTML
     * so markup in the resource is rendered.
     */
    private Spanned getHtml(@StringRes int res, Object... args) {
        return HtmlCompat.fromHtml(getString(res, args), HtmlCompat.FROM_HTML_MODE_COMPACT);
    }

    /**
     * Puts the preselected text in place before attaching the adapter. A click opens the list
     * directly instead of waiting for typed input, and the same view is returned so callers can
     * add an item listener.
     */
    private AppCompatAutoCompleteTextView setupDropdown(AppCompatAutoCompleteTextView dropdown, List<String> dropData, String selected) {
        dropdown.setText(selected);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.spinner_drop_down_small, dropData);
        adapter.setDropDownViewResource(R.layout.drop_list_layout);
        dropdown.setAdapter(adapter);
        dropdown.setOnClickListener(view -> dropdown.showDropDown());
        return dropdown;
    }

    /**
     * The parking travels by setter rather than through the argument bundle, so it lives only in
     * this instance's field.
     */
    public static QuickInfoDialogFragment newInstance(ParkingDetails selectedParking) {
        QuickInfoDialogFragment details = new QuickInfoDialogFragment();
        details.setSelectedParking(selectedParking);
        return details;
    }

    /**
     * Each slot becomes one bar with the hour on the x axis and the occupied count as its height,
     * for example hour 14 with 35 occupied giving the bar (14, 35).
     */
    private ArrayList<BarEntry> toBarEntries(List<HourlySlots> list) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (HourlySlots hourlySlots : list) {
            entries.add(new BarEntry(hourlySlots.getHour(), hourlySlots.getOccupiedSlots()));
        }
        return entries;
    }

    private void showRatingDialog(float rating) {
        if (getActivity() != null) {
            RatingDialog dialog = new RatingDialog();
            // Registering this fragment lets the dialog report the chosen value back through
            // onRatingSelected.
            dialog.setListener(this);
            // Passes the review link with the star value the user touched, so the dialog starts
            // from that value.
            dialog.setRatingDetails(selectedParking.getParkingReview().getHref(), rating);
            dialog.show(getActivity().getSupportFragmentManager(), null);
        }
    }

    private void setupToolbar(Toolbar toolbar, String title) {
        if (toolbar == null) {
            return;
        }
        if (getActivity() != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.boschWhite));
            toolbar.setTitle(title);
            toolbar.setNavigationIcon(R.drawable.bosch_ic_back_left);
            toolbar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.boschBlack));
            // Back navigation closes the dialog instead of the activity.
            toolbar.setNavigationOnClickListener(v -> dismiss());
        }
    }

    /**
     * Matches names case-insensitively after trimming, so " car " fills the first option. Each
     * option also keeps its Category as the tag; names other than car, bike and fleet are ignored
     * and leave their options untouched.
     */
    private void bindVehicleTypes(HomeItemBinding toolbarLayoutBinding) {
        for (Category vehicleType : vehicleTypes) {
            switch (vehicleType.getName().toUpperCase().trim()) {
                case "CAR":
                    toolbarLayoutBinding.seventhPanel.firstOption.setText(AppUtils.capitalize(vehicleType.getName()));
                    toolbarLayoutBinding.seventhPanel.firstOption.setTag(vehicleType);
                    break;
                case "BIKE":
                    toolbarLayoutBinding.seventhPanel.secondOption.setText(AppUtils.capitalize(vehicleType.getName()));
                    toolbarLayoutBinding.seventhPanel.secondOption.setTag(vehicleType);
                    break;
                case "FLEET":
                    toolbarLayoutBinding.seventhPanel.thirdOption.setText(AppUtils.capitalize(vehicleType.getName()));
                    toolbarLayoutBinding.seventhPanel.thirdOption.setTag(vehicleType);
                    break;
            }
        }
    }

    /**
     * Facilities appear as a compact horizontal list in the second panel; a missing embedded block
     * or empty result hides the whole container.
     */
    private void showCompactServices(SearchResponse data) {
        List<SearchResult> results = null;

        SearchEmbedded embedded = data.getEmbedded();
        if (embedded != null) {
            results = embedded.getResults();
        }

        if (results == null || results.isEmpty()) {
            binding.secondPanel.nearbyContainer.setVisibility(View.GONE);
        } else {
            binding.secondPanel.nearbyContainer.setVisibility(View.VISIBLE);
            ServiceAdapter adapter = new ServiceAdapter(results, true);
            binding.secondPanel.nearbyList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
            binding.secondPanel.nearbyList.setAdapter(adapter);
        }
    }

    private void showImages(ImageList imageList) {
        ArrayList<DailyRate> links;
        // A null image list is treated like an empty one, so the check below covers both.
        if (imageList == null) {
            links = new ArrayList<>();
        } else {
            links = imageList.getImageLinks();
        }
        if (links.isEmpty()) {
            // With no links the adapter still gets four items, all the same empty DailyRate, so
            // the image strip keeps its size instead of collapsing.
            DailyRate dailyRate = new DailyRate();
            links.add(dailyRate);
            links.add(dailyRate);
            links.add(dailyRate);
            links.add(dailyRate);
        }
        ImageAdapter adapter = new ImageAdapter(getContext(), links);
        binding.setItemState(adapter);
    }

    private void bindParkingDetails(ParkingInfo details) {
        // Runs inside LiveData callbacks, where the fragment may already be detached; colors and
        // strings below need the activity.
        if (getActivity() == null) {
            return;
        }
        binding.fourthPanel.distanceText.setText(details.getName());
        binding.fourthPanel.addressText.setText(details.getAddress());
        binding.fourthPanel.ratingBar.setRating(details.getRating());
        // The same numeric rating drives both the stars and the formatted label beside them.
        binding.fourthPanel.nameText.setText(getString(R.string.rating_count, details.getRating()));
        binding.fourthPanel.countText.setText(getString(R.string.user_ratings, details.getTotalRatings()));

        // Publishing to the shared view model lets other screens see the latest loaded parking.
        homeViewModel.setParkingDetails(details);
        if (details.isOpenNow()) {
            binding.fourthPanel.priceText.setText(getString(R.string.open_now));
            binding.fourthPanel.priceText.setTextColor(ContextCompat.getColor(getActivity(), R.color.pzLightGreen));
            binding.fourthPanel.ratingText.setText(details.getClosingTime());
        } else {
            binding.fourthPanel.priceText.setText(getString(R.string.closed));
            binding.fourthPanel.priceText.setTextColor(ContextCompat.getColor(getActivity(), R.color.pzRed));
            binding.fourthPanel.ratingText.setText(details.getOpeningTime());
        }

        if (details.isVerified()) {
            binding.fourthPanel.thumbImage.setVisibility(View.VISIBLE);
        } else {
            binding.fourthPanel.thumbImage.setVisibility(View.GONE);
        }

        //Selecting Default Car
        if (details.getVehicleTypeInfo().size() > 0) {
            // Cleared first so a vehicle type removed on the server does not keep stale rates from
            // an earlier load.
            ratesByVehicleType.clear();
            for (VehicleTypeInfo vehicle : details.getVehicleTypeInfo()) {
                ratesByVehicleType.put(vehicle.getVehicleType().getName().toLowerCase(), vehicle);
            }
            // The checked button's rates, bike's when neither car nor fleet is checked. As in
            // onVehicleTypeChecked, only the bike binds the two-wheeler count.
            String category = binding.seventhPanel.firstOption.isChecked() ? "CAR"
                    : binding.seventhPanel.thirdOption.isChecked() ? "FLEET" : "BIKE";
            int availableSlots = "BIKE".equals(category) ? details.getPavCount2w() : details.getPavCount4w();

            bindVehicleDetails(ratesByVehicleType.get(category.toLowerCase()), details.isGatewayOutOfSync(), availableSlots);
        }

        if (details.getDescription() == null || details.getDescription().isEmpty()) {
            binding.firstPanel.descriptionGroup.setVisibility(View.GONE);
            binding.firstPanel.titleText.setVisibility(View.GONE);
        } else {
            // The line limit is lifted before measuring so getLineCount sees the full text. The
            // title is shown only when the text runs past three lines, and the cap of three is
            // restored after the check.
            binding.firstPanel.descriptionText.setMaxLines(Integer.MAX_VALUE);
            binding.firstPanel.descriptionText.setText(details.getDescription());
            binding.firstPanel.titleText.setVisibility(binding.firstPanel.descriptionText.getLineCount() <= 3 ?
                    View.GONE : View.VISIBLE);
            binding.firstPanel.descriptionText.setMaxLines(3);
        }
    }

    private void bindVehicleDetails(VehicleTypeInfo vehicleTypeInfo, boolean outOfSync, int availableSlots) {
        // A type without rates shows not applicable, disables the count and price texts and hides
        // the rate, extras, vehicle count and hint groups.
        if (vehicleTypeInfo == null) {
            binding.seventhPanel.titleText.setText(R.string.not_applicable);
            binding.seventhPanel.priceText.setText(R.string.not_applicable);
            binding.seventhPanel.titleText.setEnabled(false);
            binding.seventhPanel.priceText.setEnabled(false);
            setTotalCountCentered(false);
            binding.seventhPanel.ratesGroup.setVisibility(View.GONE);
            binding.seventhPanel.extrasGroup.setVisibility(View.GONE);
            binding.seventhPanel.vehicleGroup.setVisibility(View.GONE);
            binding.seventhPanel.hintText.setVisibility(View.GONE);
        } else {
            binding.seventhPanel.ratesGroup.setVisibility(View.VISIBLE);
            binding.seventhPanel.hintText.setVisibility(View.VISIBLE);
            // Each price helper accepts a null price object and falls back to free or hidden on
            // its own.
            ParkingPrice priceInfo = vehicleTypeInfo.getPriceInfo();
            bindBasePrice(priceInfo, binding.seventhPanel.ratesLabel, binding.seventhPanel.priceText);
            bindHourlyPrice(priceInfo, binding.seventhPanel.subtitleText, binding.seventhPanel.detailText);
            bindLongTermPrice(priceInfo, binding.seventhPanel.dateText, binding.seventhPanel.footerText);

            // Counts are shown only for a positive total capacity, such as 40 total with 12
            // available. With zero or less, the count views keep their previous state.
            if (vehicleTypeInfo.getTotalSlots() > 0) {
                setTotalCountCentered(true);
                binding.seventhPanel.vehicleGroup.setVisibility(View.VISIBLE);
                binding.seventhPanel.statusText.setEnabled(true);
                binding.seventhPanel.statusText.setText(String.valueOf(availableSlots));
                binding.seventhPanel.titleText.setText(String.valueOf(vehicleTypeInfo.getTotalSlots()));
                binding.seventhPanel.titleText.setEnabled(true);
            }
        }
    }

    private void bindHourlyPrice(ParkingPrice priceInfo, TextView hourlyPriceLabel, TextView hourlyPriceText) {
        // A null price object or a non-positive additional-hour price both show free; otherwise
        // the label receives the additional hours and the amount receives the price.
        if (priceInfo == null || priceInfo.getAdditionalHourPrice() <= 0) {
            hourlyPriceLabel.setText(getHtml(R.string.additional_hour_price_free));
            hourlyPriceText.setText(getString(R.string.free));
        } else {
            hourlyPriceLabel.setText(getHtml(R.string.additional_hour_price_value, priceInfo.getAdditionalHours()));
            hourlyPriceText.setText(getString(R.string.rs, priceInfo.getAdditionalHourPrice()));
        }
    }

    private void bindBasePrice(ParkingPrice priceInfo, TextView basePriceLabel, TextView basePriceText) {
        // Both views are forced visible first because this method has no branch that hides them.
        basePriceLabel.setVisibility(View.VISIBLE);
        basePriceText.setVisibility(View.VISIBLE);
        // For example, a base price of 20 over 2 base hours fills the label with 2 and the amount
        // with 20; zero or a negative price shows free.
        if (priceInfo == null || priceInfo.getBasePrice() <= 0) {
            basePriceLabel.setText(getHtml(R.string.base_price_free));
            basePriceText.setText(getString(R.string.free));
        } else {
            basePriceLabel.setText(getHtml(R.string.base_price_value, priceInfo.getBaseHours()));
            basePriceText.setText(getString(R.string.rs, priceInfo.getBasePrice()));
        }
        basePriceText.setEnabled(true);
    }

    private void bindLongTermPrice(ParkingPrice priceInfo, TextView longTermLabel, TextView longTermAmount) {
        if (priceInfo == null) {
            binding.seventhPanel.extrasGroup.setVisibility(View.GONE);
        } else {
            binding.seventhPanel.extrasGroup.setVisibility(View.VISIBLE);
            // Only one long-term rate is shown, chosen in the order daily, weekly, monthly. With
            // daily 0, weekly 500 and monthly 1500, the weekly rate wins; with all three at zero
            // or below, the extras group is hidden.
            if (priceInfo.getDailyPrice() > 0) {
                longTermLabel.setText(getHtml(R.string.long_term_price_day_value));
                longTermAmount.setText(getHtml(R.string.rs, priceInfo.getDailyPrice()));
            } else if (priceInfo.getWeeklyPrice() > 0) {
                longTermLabel.setText(getHtml(R.string.long_term_price_week_value));
                longTermAmount.setText(getHtml(R.string.rs, priceInfo.getWeeklyPrice()));
            } else if (priceInfo.getMonthlyPrice() > 0) {
                longTermLabel.setText(getHtml(R.string.long_term_price_month_value));
                longTermAmount.setText(getHtml(R.string.rs, priceInfo.getMonthlyPrice()));
            } else {
                binding.seventhPanel.extrasGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * true anchors the total count after the separator with start gravity; false anchors it to the
     * parent start with center gravity. Cloning the current constraints first keeps every other
     * constraint in the container unchanged.
     */
    private void setTotalCountCentered(boolean centered) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.seventhPanel.optionsContainer);
        int gravity;
        if (centered) {
            constraintSet.connect(R.id.totalCount, ConstraintSet.START, R.id.countSeparator, ConstraintSet.END);
            gravity = Gravity.START;
        } else {
            constraintSet.connect(R.id.totalCount, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            gravity = Gravity.CENTER;
        }
        constraintSet.applyTo(binding.seventhPanel.optionsContainer);
        binding.seventhPanel.titleText.setGravity(gravity);
        binding.seventhPanel.hintText.setGravity(gravity);
    }

    private void showRatingStatus(int rating) {
        // The caller's int cast truncates fractions, so 3.5 maps to 3 and shows good; values
        // outside 1 to 5 leave the status text unchanged.
        switch (rating) {
            case 1:
                binding.ratingPanel.ratingText.setText(R.string.rating_status_very_bad);
                break;
            case 2:
                binding.ratingPanel.ratingText.setText(R.string.rating_status_bad);
                break;
            case 3:
                binding.ratingPanel.ratingText.setText(R.string.rating_status_good);
                break;
            case 4:
                binding.ratingPanel.ratingText.setText(R.string.rating_status_very_good);
                break;
            case 5:
                binding.ratingPanel.ratingText.setText(R.string.rating_status_excellent);
                break;
        }
    }

    /**
     * Online services go to the fifth panel as a horizontal list, hidden when the response has no
     * embedded results.
     */
    private void showServices(SearchResponse data) {
        List<SearchResult> results = null;

        SearchEmbedded embedded = data.getEmbedded();
        if (embedded != null) {
            results = embedded.getResults();
        }

        if (results == null || results.isEmpty()) {
            binding.fifthPanel.onlineContainer.setVisibility(View.GONE);
        } else {
            binding.fifthPanel.onlineContainer.setVisibility(View.VISIBLE);
            binding.fifthPanel.onlineList.setVisibility(View.VISIBLE);
            ServiceAdapter adapter = new ServiceAdapter(results);
            binding.fifthPanel.onlineList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
            binding.fifthPanel.onlineList.setAdapter(adapter);
        }
    }

    private void loadUtilization(String parkingId, String dayOfWeek) {
        if (getActivity() == null) {
            return;
        }
        showLoading();
        // Builds the request from the stored utilization link. For example, day "Monday" with
        // vehicle uid 2 becomes the link followed by ?DayOfWeek=MONDAY&vehicleTypeId=2, and a null
        // vehicle type sends 1.
        String header = SharedPrefUtils.getParkingUrl("utilizationTrend", parkingId);
        viewModel.getUtilizationTrends(String.format(
                "%s?DayOfWeek=%s&vehicleTypeId=%s", header,
                dayOfWeek.toUpperCase(),
                selectedVehicleType == null ? Integer.valueOf(1) : selectedVehicleType.getUid()))
                .observe(getViewLifecycleOwner(), data -> {
                    // The chart bound is taken from the vehicle type selected when the response
                    // arrives, which can differ from the one requested if the dropdown changed
                    // meanwhile.
                    if (data.success) {
                        updateChart((List<HourlySlots>) data.data, selectedVehicleType);
                    } else {
                        showResultToast(data);
                    }
                    // The loader is hidden on both success and failure.
                    hideLoading();
                });
    }

    /**
     * showLoader also decides whether the utilization chart reloads. Silent refreshes update the
     * details only, leaving the chart as it is.
     */
    private void loadParkingDetails(boolean showLoader) {
        if (getActivity() == null) {
            return;
        }
        if (showLoader) {
            showLoading();
        }
        viewModel.getServiceDetail(selectedParking.getQuickInfo().getHref())
                .observe(getViewLifecycleOwner(), data -> {
                    if (data.success) {
                        // Stored before binding, so the click handlers and onStart's guard see the
                        // new details.
                        parkingDetails = (ParkingInfo) data.data;
                        bindParkingDetails(parkingDetails);
                        //Utilization chart is loaded only when the loader is shown
                        if (showLoader) {
                            // Parkings without a coupled device have no utilization data, so the
                            // chart card is hidden instead of requested.
                            if (parkingDetails.isDeviceCoupled()) {
                                loadUtilization(parkingDetails.getParkingId(), DateUtils.getCurrentDayName());
                            } else {
                                binding.sixthPanel.chartCard.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        showResultToast(data);
                    }
                    hideLoading();
                });
    }

    private void setupFilters() {
        // Day names come from the resource array, and the dropdown starts at today's name; a
        // picked position indexes the same list.
        List<String> dayNames = Arrays.asList(getResources().getStringArray(R.array.days));
        AppCompatAutoCompleteTextView daysDropdown = setupDropdown(binding.sixthPanel.fromField,
                dayNames, DateUtils.getCurrentDayName());
        daysDropdown.setOnItemClickListener((adapterView, view, i, l) -> {
            loadUtilization(parkingDetails.getParkingId(), dayNames.get(i));
        });
        //Vehicle dropdown
        List<Category> vehicles = LovDataUtils.getVehicles();
        List<String> vehicleNames = new ArrayList<>();
        for (Category vehicle : vehicles) {
            // The car entry becomes the default chart vehicle; the vehicle dropdown below reads
            // its name, so the vehicle list must contain a car entry.
            if (vehicle.getName().equalsIgnoreCase("CAR")) {
                selectedVehicleType = vehicle;
            }
            // Fleet is excluded from the chart's choices while car and bike remain.
            if (!vehicle.getName().equalsIgnoreCase("FLEET")) {
                vehicleNames.add(vehicle.getName());
            }
        }

        AppCompatAutoCompleteTextView vehicleDropdown = setupDropdown(binding.sixthPanel.toField,
                vehicleNames, selectedVehicleType.getName());

        vehicleDropdown.setOnItemClickListener((adapterView, view, i, l) -> {
            // The picked name is resolved back to its Category, and the day is read from the
            // dropdown's current text rather than stored separately.
            selectedVehicleType = LovDataUtils.findVehicleByName(vehicleNames.get(i));
            loadUtilization(parkingDetails.getParkingId(), daysDropdown.getText().toString());
        });

        // Configures the chart after both filters exist, ahead of any data.
        setupChart();
    }

    private void setupChart() {
        chart = binding.sixthPanel.chart;

        chart.setDrawBarShadow(false);
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setHighlightFullBarEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.setFitBars(false);
        chart.getLegend().setEnabled(false);
        chart.setScaleEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        // Turns an hour value into a 12-hour label: 0 gives 12a, 9 gives 9a, 12 gives 12p and 15
        // gives 3 after the modulo, so 3p.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if (value == 0) {
                    return "12a";
                } else if (value == 12) {
                    return (int) value + "p";
                } else if (value > 12) {
                    return ((int) value % 12) + "p";
                } else {
                    return ((int) value) + "a";
                }
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // The y axis starts at zero; its upper bound is later replaced by the selected vehicle's
        // total slots in updateChartMaximum.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(700f);
    }

    void updateChartMaximum(Category vehicleType) {
        // Uses the same lowercased key as ratesByVehicleType. Without an entry, the previous
        // maximum stays in place.
        VehicleTypeInfo selectedVehicleInfo = ratesByVehicleType.get(vehicleType.getName().toLowerCase());
        YAxis leftAxis = chart.getAxisLeft();

        if (selectedVehicleInfo != null) {
            leftAxis.setAxisMaximum((float) selectedVehicleInfo.getTotalSlots());
        }
    }

    @Override
    public void onRatingSelected(String parkingId, float rating) {
        // The status text, the stored rating and the bar are all updated before reloading, and the
        // full reload with loader also refreshes the chart for device-coupled parkings.
        showRatingStatus((int) rating);
        this.rating = rating;
        binding.ratingPanel.ratingBar.setRating(this.rating);
        loadParkingDetails(true);
    }

    void updateChart(List<HourlySlots> data, Category vehicleType) {
        // Clearing first removes the previous day's or vehicle's bars before the new set is
        // applied.
        chart.clear();
        updateChartMaximum(vehicleType);

        if (data.size() > 0) {
            BarDataSet dataSet = new BarDataSet(toBarEntries(data), null);
            BarData barData = new BarData(dataSet);

            chart.setData(barData);
            // Colors are set after attaching the data set, and value labels above the bars are
            // turned off.
            dataSet.setColors(getResources().getColor(R.color.Bosch_Dark_Blue));

            barData.setDrawValues(false);
        } else {
            // An empty list leaves the cleared chart showing the no-data message in dark blue.
            chart.invalidate();
            chart.setNoDataText(getResources().getString(R.string.no_data_found));
            chart.setNoDataTextColor(getResources().getColor(R.color.boschDarkBlue));
        }
    }

    public void setSelectedParking(ParkingDetails selectedParking) {
        this.selectedParking = selectedParking;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The normal style with a custom theme makes the dialog use the app theme instead of a
        // floating frame.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
        viewModel = new ViewModelProvider(this).get(ServiceViewModel.class);
        // Scoped to the activity so this dialog and the home screen share one HomeViewModel.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // The animation, no-title flag and transparent background must be set on the window
            // before the dialog's content is shown.
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attaches the inflated layout directly to the container before returning its root.
        binding = DataBindingUtil.inflate(inflater, R.layout.quick_info_dialog_fragment, container, true);
        setupViews();
        return binding.getRoot();
    }

    private void setupViews() {
        setupToolbar(binding.headerView.toolbar, getResources().getString(R.string.pz_parking_space_details));
        // Vehicle labels need the vehicle list loaded before bindVehicleTypes runs.
        vehicleTypes = LovDataUtils.getVehicles();
        bindVehicleTypes(binding);
        binding.setItemDetailState(new ActionHandler());
        binding.ratingPanel.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> showRatingStatus((int) rating));
        binding.ratingPanel.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Changes made by code, such as the snap-back below, are ignored. A user touch
            // restores the confirmed rating and opens the dialog with the touched value.
            if (!fromUser) {
                return;
            }
            binding.ratingPanel.ratingBar.setRating(this.rating);
            showRatingDialog(rating);
        });
        setupFilters();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The window animation is only changed when the fragment is added and both dialog and
        // window exist.
        if (isAdded() && getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(-1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A non-null parkingDetails means the loads already ran, so returning to the dialog does
        // not fetch everything again.
        if (parkingDetails != null || getActivity() == null) {
            return;
        }
        loadParkingDetails(true);

        viewModel.getParkingImages(selectedParking.getParkingImages().getHref()).observe(getViewLifecycleOwner(), data -> {
            if (data.success) {
                showImages((ImageList) data.data);
            } else {
                showResultToast(data);
            }
        });
        viewModel.getServices(selectedParking.getFacilities().getHref()).observe(getViewLifecycleOwner(), data -> {
            if (data.success) {
                showCompactServices((SearchResponse) data.data);
            } else {
                showResultToast(data);
            }
        });
        viewModel.getServicesOnline(selectedParking.getServices().getHref()).observe(getViewLifecycleOwner(), data -> {
            if (data.success) {
                showServices((SearchResponse) data.data);
            } else {
                showResultToast(data);
            }
        });
        // A null result is skipped; a failed one changes nothing and shows no toast, unlike the
        // other loads.
        viewModel.getRating(selectedParking.getParkingReview().getHref()).observe(getViewLifecycleOwner(), data -> {
            if (data == null) {
                return;
            }
            if (data.success) {
                Rating newRating = (Rating) data.data;
                int ratingValue;
                // A positive rating from the server becomes the confirmed value. Zero or below
                // shows five stars as the starting display without changing the stored rating.
                if (newRating.getRating() > 0) {
                    rating = newRating.getRating();
                    binding.ratingPanel.ratingBar.setRating(newRating.getRating());
                    ratingValue = newRating.getRating();
                } else {
                    binding.ratingPanel.ratingBar.setRating(5);
                    ratingValue = 5;
                }
                showRatingStatus(ratingValue);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An anonymous Observer is used so it can pass itself to removeObserver.
        homeViewModel.getRefreshTrigger().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String value) {
                // Signals before the first load are ignored. After it, a parking without a coupled
                // device stops listening for good, while a coupled one reloads its details
                // silently on each signal.
                if (parkingDetails != null) {
                    if (!parkingDetails.isDeviceCoupled()) {
                        homeViewModel.getRefreshTrigger().removeObserver(this);
                    } else {
                        loadParkingDetails(false);
                    }
                }
            }
        });
    }
}
