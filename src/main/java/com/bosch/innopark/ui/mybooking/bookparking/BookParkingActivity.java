/*
 * Hosts the parking booking flow in one fragment container: it first shows the booking form and,
 * once a booking is created, replaces the form with the ticket summary. The parking to book
 * travels as an Intent extra under "parking_details". The whole extras Bundle becomes the form
 * fragment's arguments, and BookParkingFragment reads the parking under the same key.
 */
package com.bosch.innopark.ui.mybooking.bookparking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bosch.innopark.R;
import com.bosch.innopark.data.booking.Booking;
import com.bosch.innopark.model.parking.ParkingInfo;
import com.bosch.innopark.databinding.MainBindingBase;
import com.bosch.innopark.ui.BaseActivity;

public class BookParkingActivity extends BaseActivity {
    public static Intent newIntent(Context context, ParkingInfo parking) {
        Intent intent = new Intent(context, BookParkingActivity.class);
        intent.putExtra("parking_details", parking);
        return intent;
    }

    /**
     * Replaces without adding to the back stack, so Back leaves the activity instead of returning
     * to an earlier fragment.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commit();
    }

    private void showBookParkingFragment() {
        Fragment fragment = new BookParkingFragment();
        fragment.setArguments(getIntent().getExtras());
        showFragment(fragment);
    }

    /**
     * Called by BookParkingFragment after a successful submit, which swaps the form for the
     * summary and turns the up indicator into the close drawable.
     */
    public void showBookingSummary(Booking booking) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.close);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        showFragment(TicketFragment.newInstance(booking));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainBindingBase binding = DataBindingUtil.setContentView(this, R.layout.activity_with_fragment_container);
        setupToolbar(binding.toolbar, R.string.booking);
        // On recreation the fragment manager restores the shown fragment itself; replacing it
        // again would throw away a restored ticket summary or form for a fresh form.
        if (savedInstanceState == null) {
            showBookParkingFragment();
        }
    }
}
