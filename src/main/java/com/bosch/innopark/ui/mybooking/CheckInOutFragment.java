/*
 * Shows a booking's check-in screen from the Booking passed under argument key "b". Tapping scan
 * sends a check-in request through the activity-scoped BookingViewModel. On success it copies the
 * returned check-in time and slot number into the booking's check-in/out details, opens
 * CheckInOutSuccessScreenActivity with the updated booking and pops the parent back stack.
 * Otherwise the result's error is shown. Cancel acts like the back button.
 */
package com.bosch.innopark.ui.mybooking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.bosch.innopark.R;
import com.bosch.innopark.data.booking.Booking;
import com.bosch.innopark.data.booking.CheckInOutDetails;
import com.bosch.innopark.data.booking.ParkingSlotDetails;
import com.bosch.innopark.databinding.BookingDetailsBinding;
import com.bosch.innopark.ui.BaseFragment;

import java.util.HashMap;

public class CheckInOutFragment extends BaseFragment implements BookingActionListener, CheckOutPopupDialog.ConfirmListener {

    private BookingViewModel viewModel;
    private Booking booking;

    /**
     * The booking is stored as a Parcelable in the fragment arguments, which the system restores
     * when the fragment is recreated.
     */
    public static CheckInOutFragment newInstance(Booking bookingItem) {
        Bundle args = new Bundle();
        args.putParcelable("b", bookingItem);
        CheckInOutFragment fragment = new CheckInOutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(requireActivity()).get(BookingViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, booking stays null and onScanClick would throw on its first
            // getter.
            booking = arguments.getParcelable("b");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BookingDetailsBinding binding = DataBindingUtil.inflate(inflater, R.layout.check_in_check_out_layout, null, false);
        if (booking != null) {
            binding.setBookingItem(booking);
        }
        binding.setPresenter(this);
        binding.setBookingItem(booking);
        // Header and button changes apply 500 ms after the view is built. The colour is read
        // through the view, which keeps its context after the fragment is detached.
        new Handler().postDelayed(() -> {
            binding.header.titleView.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.boschRed));
            binding.header.getRoot().setVisibility(View.VISIBLE);
            binding.cancelButton.setText(R.string.cancel);
            binding.confirmButton.setVisibility(View.VISIBLE);
            binding.confirmButton.setText(R.string.confirm);
            binding.confirmButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }, 500);

        return binding.getRoot();
    }

    @Override
    public void onCancelClick(View view) {
        requireActivity().onBackPressed();
    }

    @Override
    public void onScanClick(View view) {
        showLoadingCancellable(false);
        // The booking's parking, vehicle and check-in/out details must all be non-null to build
        // this request.
        HashMap<String, String> checkInData = new HashMap<>();
        checkInData.put("parkingId", booking.getParking().getParkingId());
        checkInData.put("vehicleNo", booking.getVehicle().getVehicleNo());
        checkInData.put("bookingId", booking.getBookingId());
        checkInData.put("slotNo", booking.getCheckInCheckOutDto().getSlotNo());
        viewModel.checkInBooking(checkInData)
                .observe(this, result -> {
                    hideLoading();
                    if (result != null && result.success) {
                        // On success the result data is cast straight to ParkingSlotDetails.
                        ParkingSlotDetails slotDetails = (ParkingSlotDetails) result.data;
                        // The existing details object is updated in place, so the booking passed
                        // to the next screen carries the new check-in time and slot.
                        CheckInOutDetails details = booking.getCheckInCheckOutDto();
                        details.setCheckInTime(slotDetails.getCheckInTime());
                        details.setSlotNo(slotDetails.getSlotNo());
                        booking.setCheckInCheckOutDto(details);
                        Intent intent = new Intent(getActivity(), CheckInOutSuccessScreenActivity.class);
                        // CLEAR_TOP removes any activities above an existing instance of the
                        // success screen in the task instead of stacking a second one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("checkInOutBookingDetails", booking);
                        intent.putExtra("is_check_in", true);
                        startActivity(intent);
                        // Pops the top entry of the parent fragment manager so that returning to
                        // this activity does not show the check-in screen again.
                        getParentFragmentManager().popBackStack();
                    } else {
                        // result may be null here.
                        showResultError(result);
                    }
                });
    }

    @Override
    public void onDetailsClick(View view) {
        // do nothing
    }

    @Override
    public void onCheckInOutClick(View view) {
        // do nothing
    }

    @Override
    public void onConfirm() {
        // do nothing
    }
}
