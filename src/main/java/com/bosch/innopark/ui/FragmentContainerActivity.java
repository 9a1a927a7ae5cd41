/*
 * Provides one activity that hosts a single screen, chosen by an integer type in its intent,
 * inside a layout with a shared toolbar. createIntent or createIntentWithBooking build the intent,
 * and onCreate reads the optional booking and then maps the type to a fragment and toolbar title.
 * An unknown or missing type finishes the activity at once. replaceFragment swaps the content of
 * fragmentContainer and is public, so hosted fragments can call it.
 */
package com.bosch.innopark.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Slide;

import com.bosch.innopark.R;
import com.bosch.innopark.data.booking.Booking;
import com.bosch.innopark.databinding.HeaderContainerBinding;
import com.bosch.innopark.ui.home.profile.UserDetailsFragment;
import com.bosch.innopark.ui.home.profile.pinvehicle.PinMyVehicleFragment;
import com.bosch.innopark.ui.mybooking.BookingDetailsFragment;
import com.bosch.innopark.ui.mybooking.CheckInOutFragment;
import com.bosch.innopark.ui.mybooking.QrScannerFragment;
import com.bosch.innopark.ui.geofence.NotificationSettingsFragment;
import com.bosch.innopark.ui.overnight.OvernightRequestListFragment;
import com.bosch.innopark.ui.splash.TermsConditionsFragment;

public class FragmentContainerActivity extends BaseActivity {

    /**
     * Screen type codes stored under KEY_FRAGMENT_TYPE. They are compared only inside
     * showFragmentForType.
     */
    public static final int FRAGMENT_OVERNIGHT_REQUEST = 5001;
    public static final int FRAGMENT_GEOFENCE_SETTINGS = 5000;
    public static final int FRAGMENT_PROFILE = 5002;
    public static final int FRAGMENT_LEGAL = 5003;
    public static final int FRAGMENT_CHECK_IN = 5004;
    public static final int FRAGMENT_BOOKING_DETAILS = 5008;
    public static final int FRAGMENT_QR_SCANNER = 5009;
    public static final int FRAGMENT_PIN_MY_VEHICLE = 5010;
    private static final String KEY_FRAGMENT_TYPE = "fragment_type";
    private static final String KEY_BOOKING = "booking";
    private HeaderContainerBinding binding;

    /**
     * Booking handed to this screen in the intent extras, so a screen that the system starts
     * again from its intent gets its own booking back.
     */
    private Booking pendingBookingDetails;

    public static Intent createIntent(Context ctx, int fragmentType) {
        Intent intent = new Intent(ctx, FragmentContainerActivity.class);
        intent.putExtra(KEY_FRAGMENT_TYPE, fragmentType);
        return intent;
    }

    /**
     * The booking goes into the intent. Only the CHECK_IN, BOOKING_DETAILS and QR_SCANNER types
     * read it.
     */
    public static Intent createIntentWithBooking(Context ctx, int fragmentType, Booking booking) {
        Intent intent = new Intent(ctx, FragmentContainerActivity.class);
        intent.putExtra(KEY_FRAGMENT_TYPE, fragmentType);
        intent.putExtra(KEY_BOOKING, booking);
        return intent;
    }

    private void showFragmentWithTitle(Fragment f, @StringRes int title) {
        setToolbarTitle(title);
        replaceFragment(f, false);
    }

    /**
     * Each case picks a fragment and title. A missing extra arrives as -1, which falls to default,
     * finishes the activity and shows nothing.
     */
    private void showFragmentForType(int fragmentType) {
        BaseFragment fragment;
        @StringRes int title;
        switch (fragmentType) {
            case FRAGMENT_OVERNIGHT_REQUEST:
                fragment = new OvernightRequestListFragment();
                title = R.string.overnight_parking;
                break;
            case FRAGMENT_GEOFENCE_SETTINGS:
                fragment = new NotificationSettingsFragment();
                title = R.string.action_notification;
                break;
            case FRAGMENT_PROFILE:
                fragment = new UserDetailsFragment();
                title = R.string.user_details;
                break;
            case FRAGMENT_LEGAL:
                fragment = TermsConditionsFragment.newInstance("pz_eula_text");
                title = R.string.legal;
                break;
            case FRAGMENT_CHECK_IN:
                // pendingBookingDetails is null when the intent was built with createIntent, and
                // that null is passed to the fragment as is.
                fragment = CheckInOutFragment.newInstance(pendingBookingDetails);
                title = R.string.check_in;
                break;
            case FRAGMENT_BOOKING_DETAILS:
                fragment = BookingDetailsFragment.newInstance(pendingBookingDetails);
                title = R.string.booking_details;
                break;
            case FRAGMENT_QR_SCANNER:
                fragment = QrScannerFragment.newInstance(pendingBookingDetails);
                title = R.string.scan_qr_code;
                break;

            case FRAGMENT_PIN_MY_VEHICLE:
                fragment = new PinMyVehicleFragment();
                title = R.string.menu_pin_my_vehicle;
                break;

            default:
                finish();
                return;
        }
        showFragmentWithTitle(fragment, title);
    }

    /**
     * Without a back stack entry, back leaves the activity instead of returning to the previous
     * fragment. With one, the new fragment slides in from the end edge, and only containerView is
     * animated.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentContainer, fragment);

        if (addToBackStack) {
            transaction.addToBackStack(null);
            Slide slide = new Slide(Gravity.END);
            slide.addTarget(R.id.containerView);
            fragment.setEnterTransition(slide);
        }
        transaction.commit();
    }

    public void setToolbarTitle(@StringRes int title) {
        // Goes through BaseActivity.setupToolbar, so every hosted screen gets the back-arrow up
        // icon, which BaseActivity maps to back.
        setupToolbar(binding.header.toolbar, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before showFragmentForType, because setToolbarTitle uses its
        // toolbar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fragment_container);
        setSupportActionBar(binding.header.toolbar);
        // The booking is read before the fragment is chosen, because the booking cases pass it to
        // newInstance.
        pendingBookingDetails = getIntent().getParcelableExtra(KEY_BOOKING);
        showFragmentForType(getIntent().getIntExtra(KEY_FRAGMENT_TYPE, -1));
    }
}
