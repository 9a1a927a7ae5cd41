/*
 * Dialog summarising a checked-in booking: parking name, start time, status in its status colour,
 * slot number and check-in time. The booking and the confirm listener come in through setters, not
 * fragment arguments. The primary button dismisses the dialog. The secondary button calls the
 * listener and leaves the dialog open.
 */
package com.bosch.innopark.ui.mybooking;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bosch.innopark.R;
import com.bosch.innopark.data.booking.Booking;
import com.bosch.innopark.databinding.TicketSummaryBinding;
import com.bosch.innopark.utility.AppUtils;
import com.bosch.innopark.utility.DateUtils;

public class CheckOutPopupDialog extends DialogFragment {
    private TicketSummaryBinding binding;
    private Booking booking;
    private ConfirmListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style applies before the dialog window is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.check_out_popup, null, false);
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets the layout's own background define the dialog's
            // visible shape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // setBooking must have been called before the view is created, because bindBooking reads
        // the booking directly.
        bindBooking(booking);

        return binding.getRoot();
    }

    /**
     * The booking's parking, status and check-in/out details must be non-null; the status supplies
     * both the display text and a colour name resolved through AppUtils.
     */
    private void bindBooking(Booking bookingItem) {
        binding.detailLabel.setText(bookingItem.getParking().getName());
        binding.subtitleLabel.setText(DateUtils.formatDateTimeLine(bookingItem.getStartTime()));
        binding.valueLabel.setText(bookingItem.getBookingStatus().getDisplayName());
        binding.valueLabel.setTextColor(AppUtils.getColorByName(requireContext(), bookingItem.getBookingStatus().getColor()));
        binding.footerLabel.setText(bookingItem.getCheckInCheckOutDto().getSlotNo());
        binding.titleLabel.setText(DateUtils.formatDateTimeLine(bookingItem.getCheckInCheckOutDto().getCheckInTime()));
        binding.primaryButton.setOnClickListener(v -> dismiss());
        // setListener must have been called before this button is tapped.
        binding.secondaryButton.setOnClickListener(v -> listener.onConfirm());
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
