/*
 * Shows the profile menu as a list and opens the screen each row stands for. onCreateView inflates
 * the layout and builds a fixed list of seven rows, which it hands to ProfileMenuAdapter with this
 * fragment as the click listener. When a row is tapped, the adapter calls onItemClick. That method
 * picks a target by the row's title resource id and starts either a dedicated activity or
 * FragmentContainerActivity with a screen id.
 */
package com.bosch.innopark.ui.home.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.RecyclerBaseBinding;
import com.bosch.innopark.ui.BaseFragment;
import com.bosch.innopark.ui.FragmentContainerActivity;
import com.bosch.innopark.ui.mybooking.MyBookingActivity;
import com.bosch.innopark.ui.myvehicles.MyVehiclesActivity;

import java.util.Arrays;
import java.util.List;

public class ProfileFragment extends BaseFragment
        implements ProfileMenuAdapter.OnItemClickListener {

    private RecyclerBaseBinding binding;

    /**
     * Needs binding to be assigned first, since it sets the adapter on the binding. onCreateView
     * calls it right after inflating.
     */
    private void setupMenu() {
        ProfileMenuAdapter adapter = new ProfileMenuAdapter(buildMenuItems(), this);
        binding.setAdapter(adapter);
    }

    private void showComingSoon() {
        showToastRes(R.string.featureComingSoon);
    }

    /**
     * Rows appear in list order. Arrays.asList returns a fixed-size list, so rows cannot be added
     * or removed at runtime. A new row needs an entry here and a branch in onItemClick.
     */
    private List<ProfileMenuItem> buildMenuItems() {
        return Arrays.asList(
                new ProfileMenuItem(R.drawable.ic_user_details, R.string.user_details),
                new ProfileMenuItem(R.drawable.ic_car_profile, R.string.pz_myvehicles),
                new ProfileMenuItem(R.drawable.ic_booking_ticket, R.string.menu_bookings),
                new ProfileMenuItem(R.drawable.ic_calendar, R.string.overnight_parking),
                new ProfileMenuItem(R.drawable.ic_menu_notification, R.string.action_notification),
                new ProfileMenuItem(R.drawable.ic_menu_legal, R.string.legal),
                new ProfileMenuItem(R.drawable.ic_menu_pin_my_vehicle, R.string.menu_pin_my_vehicle)
        );
    }

    // Screen ids passed to FragmentContainerActivity select the hosted fragment
    @Override
    public void onItemClick(ProfileMenuItem item) {
        Intent intent;
        // Rows are told apart only by titleRes, so two rows with the same title resource would
        // open the same screen. Every row in buildMenuItems has a branch. A row without one shows
        // the coming-soon toast and starts nothing.
        if (item.getTitleRes() == R.string.pz_myvehicles) {
            intent = new Intent(getActivity(), MyVehiclesActivity.class);
        } else if (item.getTitleRes() == R.string.action_notification) {
            intent = FragmentContainerActivity.createIntent(getActivity(), FragmentContainerActivity.FRAGMENT_GEOFENCE_SETTINGS);
        } else if (item.getTitleRes() == R.string.overnight_parking) {
            intent = FragmentContainerActivity.createIntent(getActivity(), FragmentContainerActivity.FRAGMENT_OVERNIGHT_REQUEST);
        } else if (item.getTitleRes() == R.string.user_details) {
            intent = FragmentContainerActivity.createIntent(getActivity(), FragmentContainerActivity.FRAGMENT_PROFILE);
        } else if (item.getTitleRes() == R.string.legal) {
            intent = FragmentContainerActivity.createIntent(getActivity(), FragmentContainerActivity.FRAGMENT_LEGAL);
        } else if (item.getTitleRes() == R.string.menu_bookings) {
            intent = new Intent(getActivity(), MyBookingActivity.class);
        } else if (item.getTitleRes() == R.string.menu_pin_my_vehicle) {
            intent = FragmentContainerActivity.createIntent(getActivity(), FragmentContainerActivity.FRAGMENT_PIN_MY_VEHICLE);
        } else {
            showComingSoon();
            return;
        }
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_page, container,
                false);
        setupMenu();
        return binding.getRoot();
    }

}
