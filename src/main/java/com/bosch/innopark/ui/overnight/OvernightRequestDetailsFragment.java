/*
 * Shows one overnight parking request, held as the selected request in the activity-scoped
 * OnpViewModel, together with its status log, and lets the user cancel or extend it. onCreateView
 * binds the request and loads the log. The primary button leads through a confirmation dialog to
 * cancelCurrentRequest. The secondary button opens a date picker whose answer comes back under the
 * fragment result key "extended_date_request_key" and goes to extendCurrentRequest. Each
 * view-model call returns LiveData observed on the view lifecycle, and the loading indicator is
 * shown before each call.
 */
package com.bosch.innopark.ui.overnight;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.HomeBinding;
import com.bosch.innopark.data.Booking;
import com.bosch.innopark.data.BookingRemark;
import com.bosch.innopark.ui.AlertDialogFragment;
import com.bosch.innopark.ui.BaseFragment;
import com.bosch.innopark.ui.FragmentContainerActivity;
import com.bosch.innopark.ui.PzSuccessScreenActivity;
import com.bosch.innopark.utility.DateUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class OvernightRequestDetailsFragment extends BaseFragment {

    private OnpViewModel viewModel;
    private StatusLogAdapter statusLogAdapter;

    /**
     * Passes the chosen millis to the view model. On success it opens the success screen and pops
     * this fragment, so going back lands on the list. On failure only the error is shown.
     */
    private void extendRequest(long date) {
        showLoading();
        viewModel.extendCurrentRequest(date).observe(getViewLifecycleOwner(), result -> {
            if (result.success) {
                startActivity(PzSuccessScreenActivity.createIntent(getActivity(),
                        R.string.acknowledgement, R.string.onp_extend_request_success_msg,
                        R.string.pz_home, R.string.my_onp_requests));
                getParentFragmentManager().popBackStack();
            } else {
                showResultError(result);
            }
        });
    }

    private void setupViews(HomeBinding binding) {
        statusLogAdapter = new StatusLogAdapter();
        binding.bookingsList.setAdapter(statusLogAdapter);
        binding.primaryButton.setOnClickListener(view -> showCancelConfirmation());
        binding.secondaryButton.setOnClickListener(view -> showExtendDatePicker());
    }

    /**
     * Every change to the selected request is pushed into the layout's data binding, and the
     * detail fields show nothing until it arrives. The status log is then loaded once.
     */
    private void bindStatusLog(HomeBinding binding) {
        viewModel.getSelectedRequest().observe(getViewLifecycleOwner(), binding::setViewModel);
        loadStatusLogs();
    }

    /**
     * A successful cancel reloads the status log, and that reload hides the loading indicator. On
     * failure nothing else hides it, so it is hidden here.
     */
    private void cancelRequest() {
        showLoading();
        viewModel.cancelCurrentRequest().observe(getViewLifecycleOwner(), result -> {
            if (result.success) {
                loadStatusLogs();
                showToastRes(R.string.cancel_onp_remarks);
            } else {
                showResultError(result);
                hideLoading();
            }
        });
    }

    /**
     * Fills the adapter with the remarks returned for the selected request. The loading indicator
     * is hidden whether the call succeeded or not.
     */
    private void loadStatusLogs() {
        showLoading();
        viewModel.loadStatusLogs().observe(getViewLifecycleOwner(), result -> {
            if (result.success) {
                statusLogAdapter.setStatuses((List<BookingRemark>) result.data);
            } else {
                showResultError(result);
            }
            hideLoading();
        });
    }

    private void showCancelConfirmation() {
        // The dialog builder needs a live activity and the parent fragment manager, so the dialog
        // is skipped while the fragment is detached.
        if (getActivity() == null || !isAdded()) return;

        new AlertDialogFragment.Builder(getActivity())
                .setMessage(R.string.cancel_onp_request_confirmation_msg)
                .setGravity(Gravity.START)
                .setPrimaryButton(R.string.pz_confirm, view -> cancelRequest())
                .setSecondaryButton(R.string.cancel, null)
                .show(getParentFragmentManager());
    }

    private void showExtendDatePicker() {
        // Without a selected request there is no end date to extend from.
        Booking currentRequest = viewModel.getSelectedRequest().getValue();
        if (currentRequest == null) {
            return;
        }
        long endDateMillis = DateUtils.parseDateToMillis(currentRequest.getEndDate());
        // add 1 day
        endDateMillis += TimeUnit.DAYS.toMillis(1);
        // The picker allows the day after the current end date up to six days beyond that, seven
        // days in all. For an end date on day D the range runs from D+1 to D+7.
        long maxDate = endDateMillis + TimeUnit.DAYS.toMillis(6);
        // The key must match the listener registered in onViewCreated. The -1 and null fill the
        // slots where the raise form passes a title resource and a preselected date.
        DatePickerFragment
                .newInstance(-1, endDateMillis, maxDate, null, "extended_date_request_key")
                .show(getParentFragmentManager(), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity, so this fragment sees the request that the list selected before
        // opening it.
        viewModel = new ViewModelProvider(requireActivity()).get(OnpViewModel.class);
        HomeBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_overnight_request_details, container, false);
        setupViews(binding);
        bindStatusLog(binding);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof FragmentContainerActivity) {
            ((FragmentContainerActivity) getActivity()).setToolbarTitle(R.string.view_overnight_parking);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered on the view lifecycle, so the listener goes away with the view. The picker
        // returns its choice as millis under "selected_date".
        getParentFragmentManager().setFragmentResultListener("extended_date_request_key", getViewLifecycleOwner(), (requestKey, result) -> {
            long selectedDate = result.getLong("selected_date");
            extendRequest(selectedDate);
        });
    }
}
