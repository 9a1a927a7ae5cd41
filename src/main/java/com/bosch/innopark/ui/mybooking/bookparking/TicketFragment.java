/*
 * Shows one booking as a ticket in the shared content layout, with this fragment acting as the
 * listener for its action buttons. The booking arrives as a parcelable argument and is read in
 * onCreate. Cancelling goes through the booking view model scoped to the activity. On success the
 * activity is closed and a toast is shown; on failure the result error is shown. Check-in/out and
 * scan clicks do nothing.
 */
package com.bosch.innopark.ui.mybooking.bookparking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.bosch.innopark.R;
import com.bosch.innopark.data.booking.Booking;
import com.bosch.innopark.databinding.ContentFrameBinding;
import com.bosch.innopark.ui.BaseFragment;
import com.bosch.innopark.ui.mybooking.BookingActionListener;

public class TicketFragment extends BaseFragment implements BookingActionListener {
    private BookParkingViewModel viewModel;

    private Booking booking;

    public static TicketFragment newInstance(Booking booking) {
        Bundle args = new Bundle();
        // onCreate reads the booking back under this same key "b".
        args.putParcelable("b", booking);

        TicketFragment fragment = new TicketFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCheckInOutClick(View view) {

    }

    @Override
    public void onDetailsClick(View view) {
        // Details closes the hosting activity; a successful cancel also goes through here.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCancelClick(final View view) {
        // The loader stays visible until the cancel LiveData sends its first result.
        showLoadingCancellable(false);
        viewModel.cancelBooking(booking).observe(this, result -> {
            hideLoading();
            if (result.success) {
                onDetailsClick(view);
                showToastRes(R.string.booking_cancelled);
            } else {
                showResultError(result);
            }
        });
    }

    @Override
    public void onScanClick(View view) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            booking = args.getParcelable("b");
        }

        // Because the view model is scoped to the activity, this fragment and the activity's other
        // fragments share one instance.
        viewModel = ViewModelProviders.of(requireActivity()).get(BookParkingViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContentFrameBinding bindings = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket, container, false);
        if (booking != null) {
            bindings.contentSection.setBookingInfo(booking);
        }

        // The section is always marked active, even when no booking argument was given.
        bindings.contentSection.setIsActive(true);
        bindings.contentSection.setCustomer(this);

        return bindings.getRoot();
    }
}
