/*
 * Hosts the bookings screen: a toolbar plus a ViewPager with two BookingListFragment tabs. The
 * first tab is built with IS_UPCOMING true and the second with false. Tab labels come in order
 * from the my_booking_tabs string array, so that array needs at least two entries in the same
 * order.
 */
package com.bosch.innopark.ui.mybooking;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.ProfileBaseBinding;
import com.bosch.innopark.ui.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

public class MyBookingActivity extends BaseActivity {


    private void setupTabs(ViewPager viewPager, TabLayout tabLayout) {

        Fragment inFragment = new BookingListFragment();
        Bundle inArgs = new Bundle();
        inArgs.putBoolean("IS_UPCOMING", true);
        inFragment.setArguments(inArgs);

        Fragment outFragment = new BookingListFragment();
        Bundle outArgs = new Bundle();
        outArgs.putBoolean("IS_UPCOMING", false);
        outFragment.setArguments(outArgs);

        // Page order here sets which list each tab label from the string array belongs to.
        List<Fragment> fragments = Arrays.asList(inFragment, outFragment);
        List<String> tabTitles = Arrays.asList(getResources().getStringArray(R.array.my_booking_tabs));
        BookingPagerAdapter pagerAdapter = new BookingPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        viewPager.setAdapter(pagerAdapter);
        // The tabs take their labels from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProfileBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_bookings);
        setupToolbar(binding.toolbar, R.string.mybooking);
        setupTabs(binding.viewPager, binding.tabLayout);
    }
}
