/*
 * Drives the parking booking form: the user picks a vehicle, a start time and an end time, and the
 * form shows the estimated price, the available slots and any validation error. BookingData is the
 * observable state bound to the layout, and its setters notify the bindings. Setting a vehicle or
 * receiving a picked time calls refreshPrice, which prices the period through the activity-scoped
 * BookParkingViewModel, validates it and then fetches availability for it. Vehicles load on start,
 * and times come back from DateTimePickerFragment through onActivityResult. Submitting validates
 * again, including slots, before posting and handing the created booking to BookParkingActivity.
 */
package com.bosch.innopark.ui.mybooking.bookparking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.library.baseAdapters.BR;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.bosch.innopark.R;
import com.bosch.innopark.data.Category;
import com.bosch.innopark.data.ParkingPrice;
import com.bosch.innopark.data.Result;
import com.bosch.innopark.data.VehicleList;
import com.bosch.innopark.data.booking.Booking;
import com.bosch.innopark.data.booking.BookingAvailability;
import com.bosch.innopark.model.parking.ParkingInfo;
import com.bosch.innopark.model.parking.VehicleTypeInfo;
import com.bosch.innopark.databinding.BookParkingBinding;
import com.bosch.innopark.network.ApiClient;
import com.bosch.innopark.network.parsers.entry.PlatformBookingConfig;
import com.bosch.innopark.ui.BaseFragment;
import com.bosch.innopark.ui.home.vehiclepicker.NoVehiclesDialog;
import com.bosch.innopark.ui.home.vehiclepicker.VehiclePickerDialog;
import com.bosch.innopark.utility.DateUtils;
import com.bosch.innopark.utility.LogUtils;
import com.bosch.innopark.utility.SharedPrefUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BookParkingFragment extends BaseFragment
                        implements VehiclePickerDialog.OnVehicleSelectedListener {
    private static final String TAG = "b";
    /**
     * Request codes tell onActivityResult which picker returned a time.
     */
    private static final int BOOKING_START_REQUEST = 200;
    private static final int BOOKING_END_REQUEST = 201;

    /**
     * Created in onCreate only when the arguments hold a parking. The binding and every handler
     * read it, so it must exist before the view is created.
     */
    private BookingData bookingData;
    /**
     * Supplies the minimum and maximum booking duration and the start-time interval, and is read
     * from shared preferences in onCreate.
     */
    private PlatformBookingConfig parkingConfig;
    /**
     * Kept after the first successful load, so loadVehicles skips the request on later onStart
     * calls.
     */
    private List<VehicleList.Vehicle> vehicles;
    private BookParkingViewModel viewModel;

    /**
     * An inner class, not a static one, so its click handlers and setVehicle can call the
     * fragment's methods; the fragment in turn reads its fields directly. A start or end time of 0
     * means not chosen yet.
     */
    public final class BookingData extends BaseObservable {
        private ParkingInfo parking;
        private long startTime;
        private int slots;
        private VehicleList.Vehicle selectedVehicle;
        private String errorMessage;
        private long endTime;
        private float rate;

        BookingData(ParkingInfo parking) {
            this.parking = parking;
        }

        /**
         * Maps the form into the body of the booking POST; the estimated bill is the rate from the
         * last price calculation.
         */
        private Booking toBookingRequest() {
            Booking request = new Booking();
            request.setStartTime(startTime);
            request.setEndTime(endTime);
            request.setEstimatedBill(rate);
            request.setParking(parking);
            request.setVehicle(selectedVehicle);
            return request;
        }

        @Bindable
        public float getRate() {
            return rate;
        }

        void setRate(float rate) {
            this.rate = rate;
            notifyPropertyChanged(BR.rate);
        }

        void setSlots(int slots) {
            this.slots = slots;
            // Notifies slotsCount, the property getSlotsCount binds to, so the layout rereads the
            // count as text.
            notifyPropertyChanged(BR.slotsCount);
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
            notifyPropertyChanged(BR.startTime);
        }

        void setEndTime(long endTime) {
            this.endTime = endTime;
            notifyPropertyChanged(BR.endTime);
        }

        void setError(String errorMessage) {
            this.errorMessage = errorMessage;
            notifyPropertyChanged(BR.errorMessage);
        }

        /**
         * refreshPrice runs before the notification, so a new vehicle starts the price and
         * availability update. getSelectedVehicle and getVehicleName share the "vehicle" property,
         * so both refresh.
         */
        void setVehicle(VehicleList.Vehicle vehicle) {
            this.selectedVehicle = vehicle;
            refreshPrice();
            notifyPropertyChanged(BR.vehicle);
        }

        public void onBillEstimateClicked(View view) {
            showBillEstimate();
        }

        public void onSubmitClicked(View view) {
            submitBooking();
        }

        public void onSlotsClicked(View view) {
            fetchSlotAvailability();
        }

        public String getParkingAddress() {
            return parking != null ? parking.getAddress() : null;
        }

        @Bindable("errorMessage")
        public String getErrorMessage() {
            return errorMessage;
        }

        public String getParkingName() {
            return parking != null ? parking.getName() : null;
        }

        @Bindable("vehicle")
        public VehicleList.Vehicle getSelectedVehicle() {
            return selectedVehicle;
        }

        @Bindable("vehicle")
        public String getVehicleName() {
            return selectedVehicle != null ? selectedVehicle.getName() : null;
        }

        @Bindable("startTime")
        public String getStartTimeText() {
            // An unset time of 0 gives null instead of formatted text, and the same holds for the
            // end time.
            return startTime != 0 ? DateUtils.formatDateTimeLine(startTime) : null;
        }

        @Bindable("endTime")
        public String getEndTimeText() {
            return endTime != 0 ? DateUtils.formatDateTimeLine(endTime) : null;
        }

        @Bindable("slotsCount")
        public String getSlotsCount() {
            return String.valueOf(slots);
        }

        /**
         * Finds the parking's entry for the selected vehicle's category uid, which carries the
         * price info and slot data; it returns null when no vehicle or no category is set.
         */
        VehicleTypeInfo getParkingSlot() {
            if (selectedVehicle == null || selectedVehicle.getCategory() == null)
                return null;
            String vehicleTypeId = selectedVehicle.getCategory().getUid();
            return parking.findVehicleTypeInfo(vehicleTypeId);
        }
    }

    /**
     * Adds interval minus (minute mod interval) minutes and keeps the seconds. Example with
     * interval 15: 10:07 has remainder 7, so 8 is added and the result is 10:15, while 10:30 stays
     * as it is. A time of 0 or less means the current time, and an interval of 0 throws
     * ArithmeticException.
     */
    private long roundUpToInterval(long timeMillis, int interval) {
        Calendar calendar = Calendar.getInstance();
        if (timeMillis > 0) {
            calendar.setTimeInMillis(timeMillis);
        }
        int remainInterval = calendar.get(Calendar.MINUTE) % interval;
        if (remainInterval != 0) {
            calendar.add(Calendar.MINUTE, interval - remainInterval);
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Prefers the first vehicle flagged default and otherwise takes the first in the list. A null
     * or empty list gives null, which leaves no vehicle selected.
     */
    private VehicleList.Vehicle pickDefaultVehicle(List<VehicleList.Vehicle> vehicles) {
        if (vehicles == null || vehicles.isEmpty())
            return null;
        for (VehicleList.Vehicle vehicle : vehicles) {
            if (vehicle.isDefault()) {
                return vehicle;
            }
        }
        return vehicles.get(0);
    }

    /**
     * The picker returns its result to this fragment through onActivityResult, tagged with
     * requestCode.
     */
    private void showTimePicker(@StringRes int titleRes, long minDate, long maxDate,
                                long initialDate, int requestCode) {
        DialogFragment fragment = DateTimePickerFragment.
                newInstance(getString(titleRes), minDate, maxDate, initialDate);
        fragment.setTargetFragment(this, requestCode);
        fragment.show(requireFragmentManager(), null);
    }

    private void bindClicks(BookParkingBinding binding) {
        // The three included breakdown views open the start picker, the end picker and the vehicle
        // sheet, in that order.
        binding.dayPriceBreakdown.getRoot().setOnClickListener(v -> pickStartTime());
        binding.hourPriceBreakdown.getRoot().setOnClickListener(v -> pickEndTime());
        binding.basePriceBreakdown.getRoot().setOnClickListener(v -> showVehicleSheet(vehicles));
    }

    /**
     * Updates the vehicle type's slot count and the count the form shows. A missing
     * "availableSlots" key leaves them unchanged.
     */
    private void handleSlotsResult(Result result, VehicleTypeInfo info) {
        hideLoading();
        // A failed or empty result goes to the shared error display, and both counts stay as they
        // were.
        if (result == null || !result.success || result.data == null) {
            showResultError(result);
            return;
        }
        // Treats the response body as a map of names to counts, the type fetchSlotCounts delivers.
        HashMap<String, Integer> map = (HashMap<String, Integer>) result.data;
        Integer slots = map.get("availableSlots");
        if (slots != null) {
            info.setAvailableSlots(slots);
            bookingData.setSlots(slots);
        }
    }

    /**
     * Chooses the count for the selected vehicle type: "CAR" takes the 4w count and "BIKE" the 2w
     * count. A null availability or missing type info sets 0, which later fails the slot check in
     * validateBooking. Any other type name leaves the shown count unchanged.
     */
    private void applyAvailability(BookingAvailability availability) {
        if (availability == null) {
            bookingData.setSlots(0);
            return;
        }
        VehicleTypeInfo typeInfo = bookingData.getParkingSlot();
        if (typeInfo == null) {
            bookingData.setSlots(0);
            return;
        }
        if ("CAR".equals(typeInfo.getVehicleType().getName())) {
            bookingData.setSlots(availability.getBookingAvailabilityCount4w());
        } else if ("BIKE".equals(typeInfo.getVehicleType().getName())) {
            bookingData.setSlots(availability.getBookingAvailabilityCount2w());
        }
    }

    /**
     * The summary can only be shown by BookParkingActivity; under any other host the created
     * booking is not passed on.
     */
    private void forwardBooking(Booking booking) {
        if (getActivity() instanceof BookParkingActivity) {
            ((BookParkingActivity) getActivity()).showBookingSummary(booking);
        }
    }

    /**
     * A null or empty list shows NoVehiclesDialog instead. The picker receives the current
     * selection's id to mark it and calls back onVehicleSelected, so a vehicle must already be
     * selected here.
     */
    private void showVehicleSheet(List<VehicleList.Vehicle> vehicles) {
        if (vehicles == null || vehicles.isEmpty()) {
            new NoVehiclesDialog().show(requireFragmentManager(), null);
            return;
        }

        Bundle args = new Bundle();
        args.putBoolean("is_from_bookings", true);

        VehiclePickerDialog dialog = new VehiclePickerDialog();
        dialog.setArguments(args);
        dialog.setVehicles(vehicles, bookingData.getSelectedVehicle().getId());
        dialog.setSelectionListener(this);
        dialog.show(requireFragmentManager(), null);
    }

    /**
     * Checks in this order: both times set with start before end, a duration of at least the
     * minimum minutes, a duration of at most the maximum hours, a chosen vehicle, and slots above
     * 0 only when validateAvailability is true. The first failure puts its message on bookingData
     * and returns false; a pass clears the error. Example with a 30-minute minimum and a 4-hour
     * maximum: 10:00 to 10:20 fails the minimum, 10:00 to 14:00 passes, and 10:00 to 14:01 fails
     * the maximum.
     */
    private boolean validateBooking(boolean validateAvailability) {
        if (bookingData.startTime == 0 || bookingData.endTime == 0
                || bookingData.startTime >= bookingData.endTime) {
            bookingData.setError(getString(R.string.booking_error_invalid_time_slots));
            return false;
        }
        long duration = bookingData.endTime - bookingData.startTime;
        if (duration < TimeUnit.MINUTES.toMillis(parkingConfig.minimumBookingDurationInMins)) {
            bookingData.setError(getString(R.string.booking_error_min_duration_not_met,
                    parkingConfig.minimumBookingDurationInMins));
            return false;
        }
        if (duration > TimeUnit.HOURS.toMillis(parkingConfig.maximumBookingDurationInHrs)) {
            bookingData.setError(getString(R.string.booking_error_max_duration_exceeded,
                    parkingConfig.maximumBookingDurationInHrs));
            return false;
        }
        if (bookingData.selectedVehicle == null) {
            bookingData.setError(getString(R.string.booking_error_vehicle_not_selected));
            return false;
        }
        if (validateAvailability && bookingData.slots <= 0) {
            bookingData.setError(getString(R.string.booking_error_slots_not_available));
            return false;
        }
        bookingData.setError(null);
        return true;
    }

    private void submitBooking() {
        // Submitting needs a free slot, so availability is checked here. The price refresh skips
        // that check because it fetches slots only after validating.
        if (!validateBooking(true))
            return;
        showLoadingCancellable(false);
        // Each submit gets a new LiveData, observed with the fragment's lifecycle. On success the
        // data is the created booking, which the summary screen shows.
        viewModel.submitBooking(bookingData.toBookingRequest()).observe(this, result -> {
            hideLoading();
            if (result == null) {
                bookingData.setError(getString(R.string.something_went_wrong));
                return;
            }
            if (result.success) {
                bookingData.setError(null);
                forwardBooking((Booking) result.data);
            } else {
                showResultToast(result);
            }
        });
    }

    /**
     * Does nothing without vehicle type info and both times. calculatePrice also publishes the
     * breakdown shown by BillEstimateFragment. Availability is requested only after the period and
     * vehicle pass validation without the slot check, so an invalid period never triggers the
     * request.
     */
    private void refreshPrice() {
        VehicleTypeInfo typeInfo = bookingData.getParkingSlot();
        if (typeInfo == null || bookingData.startTime == 0 || bookingData.endTime == 0)
            return;
        ParkingPrice price = typeInfo.getPriceInfo();
        long duration = bookingData.endTime - bookingData.startTime;
        bookingData.setRate(viewModel.calculatePrice(price, duration));
        validateBooking(false);
        if (!validateBooking(false))
            return;
        fetchAvailability();
    }

    /**
     * Sends the parking id and the start and end times as millisecond timestamps; the answer sets
     * the slot count through applyAvailability.
     */
    private void fetchAvailability() {
        showLoadingCancellable(false);
        // api for fetching slotAvailability.
        String url = String.format(ApiClient.serverUrl("https://api.example/booking-service/api/v1/bookingAvaialbleCount?parkingIds=%s&fromTime=%s&toTime=%s"),
                bookingData.parking.getParkingId(),
                bookingData.startTime, bookingData.endTime);
        viewModel.fetchAvailableSlots(url).observe(this, result -> {
            hideLoading();
            if (result == null) {
                bookingData.setError(getString(R.string.something_went_wrong));
                return;
            }
            if (result.success) {
                applyAvailability((BookingAvailability) result.data);
            } else {
                showResultToast(result);
            }
        });
    }

    /**
     * End choices run from the start plus the minimum duration to that point plus the maximum
     * hours. Example: a 10:00 start with a 30-minute minimum and a 4-hour maximum gives 10:30 to
     * 14:30. The picker opens at the earlier end choice, or at the earliest end if none was made.
     */
    private void pickEndTime() {
        if (bookingData.startTime == 0) {
            showToastRes(R.string.booking_error_invalid_start_time);
            return;
        }
        long interval = TimeUnit.MINUTES.toMillis(parkingConfig.minimumBookingDurationInMins);
        long minDate = bookingData.startTime + interval;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(minDate);
        calendar.add(Calendar.HOUR, parkingConfig.maximumBookingDurationInHrs);
        long maxDate = calendar.getTimeInMillis();
        long initialDate = bookingData.endTime != 0 ? bookingData.endTime : minDate;
        showTimePicker(R.string.to, minDate, maxDate, initialDate, BOOKING_END_REQUEST);
    }

    /**
     * Start choices run from now, rounded up by the booking interval, to one day later. Example:
     * at 10:07 with interval 15 the window is 10:15 today to 10:15 tomorrow.
     */
    private void pickStartTime() {
        long minutes = roundUpToInterval(System.currentTimeMillis(),
                parkingConfig.bookingIntervalInMins);
        long minDate = minutes;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(minDate);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        long maxDate = calendar.getTimeInMillis();
        long initialDate = bookingData.startTime != 0 ? bookingData.startTime : minDate;
        showTimePicker(R.string.from, minDate, maxDate, initialDate, BOOKING_START_REQUEST);
    }

    /**
     * Runs on every onStart but fetches only while no vehicles are kept. Selecting the default
     * vehicle reprices the form when both times are already set.
     */
    private void loadVehicles() {
        if (vehicles != null && !vehicles.isEmpty()) return;
        showLoadingCancellable(false);
        viewModel.fetchVehicles().observe(this, result -> {
            hideLoading();
            if (result != null && result.success) {
                vehicles = (List<VehicleList.Vehicle>) result.data;
                bookingData.setVehicle(pickDefaultVehicle(vehicles));
            } else {
                showResultError(result);
            }
        });
    }

    /**
     * The request URL is the parking's slot-availability link with the vehicle type's uid
     * appended. If the link, the type info or the type is missing, it logs and shows a generic
     * error instead.
     */
    private void fetchSlotAvailability() {
        if (bookingData.parking.getLinks() != null) {
            String baseUrl = bookingData.parking.getLinks().getSlotAvailability();
            if (!TextUtils.isEmpty(baseUrl)) {
                VehicleTypeInfo typeInfo = bookingData.getParkingSlot();
                if (typeInfo != null) {
                    Category vehicleType = typeInfo.getVehicleType();
                    if (vehicleType != null) {
                        String url = baseUrl + vehicleType.getUid();
                        showLoadingCancellable(false);
                        // typeInfo is passed along, so the result updates that type's stored slot
                        // count as well as the form.
                        viewModel.fetchSlotCounts(url).observe(this, result -> handleSlotsResult(result, typeInfo));
                        return;
                    }
                }
            }
        }
        LogUtils.error(TAG, "Failed to get the slot Availability Url.");
        showToastRes(R.string.something_went_wrong);
    }

    private void showBillEstimate() {
        new BillEstimateFragment().show(requireFragmentManager(), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker changes nothing, and an unknown request code returns before any
        // repricing.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case BOOKING_START_REQUEST:
                // Falls back to the current time when the picker sent no value, and the same
                // applies to the end time.
                long startTime = data.getLongExtra("date_time", System.currentTimeMillis());
                bookingData.setStartTime(startTime);
                break;
            case BOOKING_END_REQUEST:
                long endTime = data.getLongExtra("date_time", System.currentTimeMillis());
                bookingData.setEndTime(endTime);
                break;
            default:
                return;
        }
        // Any newly picked time reprices and revalidates the period.
        refreshPrice();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(requireActivity()).
                get(BookParkingViewModel.class);

        Bundle args = getArguments();
        // The key matches the extra set by BookParkingActivity.newIntent. A present key with a
        // null parcel finishes the activity, since there is no parking to book.
        if (args != null && args.containsKey("parking_details")) {
            ParkingInfo parking = args.getParcelable("parking_details");
            if (parking == null) {
                requireActivity().finish();
                return;
            }
            bookingData = new BookingData(parking);
        }
        parkingConfig = SharedPrefUtils.getBookingConfig();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        BookParkingBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_book_parking, container, false);
        // The layout binds to bookingData both for its values and for the click handlers it
        // exposes.
        binding.setBookParking(bookingData);
        bindClicks(binding);
        return binding.getRoot();
    }

    @Override
    public void onVehicleSelected(VehicleList.Vehicle vehicle) {
        bookingData.setVehicle(vehicle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading in onStart means a failed vehicle load is tried again whenever the screen comes
        // back.
        loadVehicles();
    }
}
