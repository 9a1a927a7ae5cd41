/*
 * Shows one booking and lets the user check out, cancel it or scan a QR code for it. The booking
 * arrives as a parcelable argument and is bound at once, then replaced by a fresh copy fetched
 * from its self URL; the booking field is the state every action reads. Cancel and check-out each
 * pass through a confirmation dialog (AlertDialogFragment, or CheckOutPopupDialog calling
 * onConfirm). They then call the activity-scoped view model and observe the returned LiveData,
 * navigating away on success and showing the error otherwise. Scanning needs the camera permission
 * first.
 */
package com.bosch.innopark.ui.mybooking;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.bosch.innopark.R;
import com.bosch.innopark.data.booking.Booking;
import com.bosch.innopark.data.booking.CheckInOutDetails;
import com.bosch.innopark.data.booking.ParkingSlotDetails;
import com.bosch.innopark.databinding.BookingDetailsBinding;
import com.bosch.innopark.ui.AlertDialogFragment;
import com.bosch.innopark.ui.BaseFragment;
import com.bosch.innopark.ui.FragmentContainerActivity;

public class BookingDetailsFragment extends BaseFragment implements BookingActionListener, CheckOutPopupDialog.ConfirmListener {

    /**
     * Set from the "b" argument in onCreate and overwritten by the fetched booking in bindLayout;
     * check-out also changes its check-in details before passing it on.
     */
    private Booking booking;
    /**
     * Scoped to the host activity, so fragments of that activity share one instance.
     */
    private BookingViewModel viewModel;

    /**
     * Stores the booking under key "b", which onCreate reads back.
     */
    public static BookingDetailsFragment newInstance(Booking booking) {
        Bundle args = new Bundle();
        args.putParcelable("b", booking);
        BookingDetailsFragment fragment = new BookingDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindLayout(BookingDetailsBinding binding) {
        showLoadingCancellable(false);
        // The fresh booking replaces the field only when the fetch succeeds with a body; otherwise
        // the argument copy stays on screen and no error is shown.
        viewModel.fetchBookingById(booking.getSelfUrl()).observe(this, result -> {
            hideLoading();
            if (result != null && result.success) {
                if ((booking = (Booking) result.data) != null) {
                    // Cancel shows for a booking that is not cancelled and not both checked in and
                    // out; e.g. checked in but not out keeps it visible, while checked in and out
                    // hides it.
                    binding.cancelButton.setVisibility(!booking.getBookingStatus().isCancelled() && (!booking.getCheckedIn() || !booking.getCheckedOut()) ? View.VISIBLE : View.GONE);
                    binding.setBookingItem(booking);
                    binding.header.titleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.boschRed));
                }
            }
        });
    }

    /**
     * Runs only from the OK button of the cancel confirmation.
     */
    private void cancelBooking() {
        showLoadingCancellable(false);
        viewModel.cancelBooking(booking).observe(this, result -> {
            hideLoading();
            if (result.success) {
                // Bumps the shared refresh trigger so the booking lists reload before the user
                // returns to them.
                viewModel.refresh();
                showToastRes(R.string.booking_cancelled);
                Intent upcomingBookingIntent = new Intent(getActivity(), MyBookingActivity.class);
                // CLEAR_TOP brings back an existing MyBookingActivity instead of stacking a new
                // one, and popping the back stack drops this details screen.
                upcomingBookingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(upcomingBookingIntent);
                getParentFragmentManager().popBackStack();
            } else {
                showResultError(result);
            }
        });
    }

    /**
     * Called by CheckOutPopupDialog once the user confirms; sends the check-out for the booking's
     * id.
     */
    @Override
    public void onConfirm() {
        showLoadingCancellable(false);
        viewModel.checkOutBooking(booking.getBookingId()).observe(this, result -> {
            hideLoading();
            if (result != null && result.success) {
                ParkingSlotDetails parkingDetails = (ParkingSlotDetails) result.data;
                // Copies the server's check-out time and slot into the booking's check-in details
                // so the success screen can show them; is_check_in false marks the result as a
                // check-out.
                CheckInOutDetails checkInOutDetails = booking.getCheckInCheckOutDto();
                checkInOutDetails.setCheckOutTime(parkingDetails.getCheckOutTime());
                checkInOutDetails.setSlotNo(parkingDetails.getSlotNo());
                booking.setCheckInCheckOutDto(checkInOutDetails);
                Intent checkoutIntent = new Intent(getActivity(), CheckInOutSuccessScreenActivity.class);
                checkoutIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                checkoutIntent.putExtra("checkInOutBookingDetails", booking);
                checkoutIntent.putExtra("is_check_in", false);
                startActivity(checkoutIntent);
                getParentFragmentManager().popBackStack();
            } else {
                showResultError(result);
            }
        });
    }

    @Override
    public void onCheckInOutClick(View view) {
        // Only check-out is offered here; the dialog calls onConfirm on this fragment when the
        // user confirms.
        CheckOutPopupDialog checkOutPopupDialog = new CheckOutPopupDialog();
        checkOutPopupDialog.setBooking(booking);
        checkOutPopupDialog.setListener(this);
        checkOutPopupDialog.show(requireActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void onDetailsClick(View view) {

    }

    @Override
    public void onCancelClick(View view) {
        // Asks before cancelling: only OK runs cancelBooking, and the secondary button has no
        // action attached.
        new AlertDialogFragment.Builder(view.getContext())
                .setMessage(R.string.cancel_booking_confirmation_msg)
                .setPrimaryButton(R.string.ok, view1 -> cancelBooking())
                .setSecondaryButton(R.string.pz_cancel, null)
                .show(requireActivity().getSupportFragmentManager());
    }

    @Override
    public void onScanClick(View view) {
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // If permission is granted, the scanner screen opens with this booking. Otherwise it
            // is requested with code 201, and onRequestPermissionsResult opens it after the grant.
            startActivity(FragmentContainerActivity.createIntentWithBooking(getActivity(), FragmentContainerActivity.FRAGMENT_QR_SCANNER, booking));
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 201);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only the request made by onScanClick with code 201; an empty result array, which
        // an interrupted request gives, opens nothing.
        if (requestCode == 201 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(FragmentContainerActivity.createIntentWithBooking(getActivity(), FragmentContainerActivity.FRAGMENT_QR_SCANNER, booking));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must exist before onCreateView, because bindLayout uses it there.
        viewModel = ViewModelProviders.of(requireActivity()).get(BookingViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            booking = arguments.getParcelable("b");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BookingDetailsBinding binding = DataBindingUtil.inflate(inflater, R.layout.check_in_check_out_layout, null, false);
        // The argument copy is shown straight away while the fresh fetch runs.
        if (booking != null) {
            binding.setBookingItem(booking);
        }
        binding.setBooked(false);
        // Makes this fragment the binding's presenter, the object that receives its
        // BookingActionListener calls.
        binding.setPresenter(this);
        bindLayout(binding);
        return binding.getRoot();
    }
}
