/*
 * Confirms a finished check-in or check-out. The boolean extra is_check_in selects the success
 * text for both the header and the body, and the Booking extra, when present, is bound to the
 * layout. The action button and the back button both open MyBookingActivity with CLEAR_TOP; back
 * never finishes this screen.
 */
package com.bosch.innopark.ui.mybooking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.bosch.innopark.R;
import com.bosch.innopark.data.booking.Booking;
import com.bosch.innopark.databinding.SelectionDialogBinding;
import com.bosch.innopark.ui.BaseActivity;

public class CheckInOutSuccessScreenActivity extends BaseActivity {
    protected SelectionDialogBinding binding;

    private void populateView(SelectionDialogBinding binding) {
        Intent intent = getIntent();
        // The launching intent must carry extras; getExtras() returning null would throw here.
        boolean isCheckIn = intent.getExtras().getBoolean("is_check_in");
        showMessage(isCheckIn ? R.string.check_in_successful : R.string.check_out_successful);
        Booking checkInOutBookingDetails = intent.getParcelableExtra("checkInOutBookingDetails");
        if (checkInOutBookingDetails != null) {
            binding.setSelection(checkInOutBookingDetails);
        }
        binding.contentView.setText(isCheckIn ? R.string.check_in_successful : R.string.check_out_successful);
        binding.actionButton.setOnClickListener(v -> openMyBookings());
    }
    /**
     * Uses the binding field, so it must run after setContentView in onCreate.
     */
    private void showMessage(@StringRes int message) {
        binding.header.headerIcon.setVisibility(View.VISIBLE);
        binding.header.headerText.setVisibility(View.VISIBLE);
        binding.header.headerText.setText(message);
    }

    private void openMyBookings() {
        Intent intent = new Intent(this, MyBookingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        openMyBookings();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_in_out_success_screen);
        populateView(binding);
    }

}
