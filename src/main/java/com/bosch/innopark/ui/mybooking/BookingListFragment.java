/*
 * Shows one tab of the user's bookings. The IS_UPCOMING argument decides whether the activity-wide
 * BookingViewModel is asked for upcoming or past bookings. The list reloads every time the
 * fragment resumes and is copied into the single list the adapter was built on. The search field
 * filters it as the user types, and tapping a booking opens the details screen in
 * FragmentContainerActivity.
 */
package com.bosch.innopark.ui.mybooking;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.R;
import com.bosch.innopark.data.booking.Booking;
import com.bosch.innopark.databinding.BaseSearchListBinding;
import com.bosch.innopark.ui.BaseFragment;
import com.bosch.innopark.ui.FragmentContainerActivity;
import com.bosch.innopark.utility.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BookingListFragment extends BaseFragment implements BookingsAdapter.OnBookingClickListener {
    private BaseSearchListBinding binding;
    private BookingsAdapter adapter;
    private BookingViewModel viewModel;
    private List<Booking> bookings;
    private boolean upcoming;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so both tabs share one BookingViewModel.
        viewModel = ViewModelProviders.of(requireActivity()).get(BookingViewModel.class);
        // This list object is given to the adapter in setupList and later refilled in
        // populateData, so it must exist before onCreateView and must not be replaced.
        bookings = new ArrayList<>();
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, upcoming stays false.
            upcoming = args.getBoolean("IS_UPCOMING");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_bookings, container, false);
        addSearchWatcher(binding.editText);
        setupList(binding.recyclerView);
        return binding.getRoot();
    }

    private void addSearchWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher is attached before setupList creates the adapter, hence the null
                // check.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // do nothing
            }
        });
    }

    private void setupList(RecyclerView rv) {
        adapter = new BookingsAdapter(bookings, this);
        rv.setAdapter(adapter);
    }

    /**
     * With no network only a toast is shown. A null or failed result just hides the loading
     * indicator and leaves the previous list contents on screen.
     */
    private void loadBookings() {
        if (!AppUtils.isNetworkConnected(getActivity())) {
            showToastRes(R.string.no_internet_try_again);
            return;
        }
        showLoadingCancellable(false);
        viewModel.getBookings(upcoming)
                .observe(this, result -> {
                    hideLoading();
                    if (result == null || !result.success) {
                        return;
                    }
                    if (result.data instanceof List) {
                        List<Booking> data = (List<Booking>) result.data;
                        populateData(data);
                    }
                });
    }

    private void populateData(List<Booking> data) {
        // Refills the list in place, since the adapter holds this same reference.
        bookings.clear();
        bookings.addAll(data);
        adapter.notifyDataSetChanged();
        binding.emptyTextView.setVisibility(bookings == null || bookings.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadBookings();
    }

    @Override
    public void onBookingClick(View v, Booking item) {
        if (getFragmentManager() != null) {
            startActivity(FragmentContainerActivity.createIntentWithBooking(getActivity(), FragmentContainerActivity.FRAGMENT_BOOKING_DETAILS, item));
        }
    }
}
