/*
 * Lists the user's overnight parking requests from a paged list in the activity-scoped
 * OnpViewModel, and routes to the raise form or to the details of a tapped request. The paged list
 * is started only on the first load. Later result states feed the adapter's footer, and every
 * result also toggles the empty-state text. After each list update the raise button is enabled if
 * no request has an active or extension status. The scroll position is saved in onPause and
 * restored one second after onResume.
 */
package com.bosch.innopark.ui.overnight;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.OvernightRequestsBindingBase;
import com.bosch.innopark.data.Booking;
import com.bosch.innopark.ui.BaseFragment;
import com.bosch.innopark.ui.FragmentContainerActivity;

public class OvernightRequestListFragment extends BaseFragment implements OvernightRequestListAdapter.OnItemClickListener {

    private OnpViewModel viewModel;
    private OvernightRequestsBindingBase binding;
    private OvernightRequestListAdapter adapter;
    /**
     * True until the first successful result. While it is true, results drive the full-screen
     * loading indicator and the error dialog instead of the footer.
     */
    private boolean isFirstLoad = true;
    /**
     * First fully visible row saved at pause. A value of -1 means there is nothing to restore.
     */
    private int scrollPosition = -1;

    private void openFragment(Fragment fragment) {
        if (getActivity() instanceof FragmentContainerActivity) {
            FragmentContainerActivity activity = ((FragmentContainerActivity) getActivity());
            activity.replaceFragment(fragment, true);
        }
    }

    /**
     * Checks every loaded booking. A booking with PENDING, APPROVED or any of the four extension
     * statuses, in any letter case, leaves the button as it is. Only the enabled state is ever set
     * here.
     */
    private void updateRaiseButton(PagedList<Booking> bookings) {
        boolean isDisabled = false;
        for (final Booking booking : bookings) {
            if ("PENDING".equalsIgnoreCase(booking.getStatus().getName())
                    || "APPROVED".equalsIgnoreCase(booking.getStatus().getName()) ||
                    "EXTENSION_PENDING".equalsIgnoreCase(booking.getStatus().getName()) ||
                    "EXTENSION_APPROVED".equalsIgnoreCase(booking.getStatus().getName()) ||
                    "EXTENSION_CANCELLED".equalsIgnoreCase(booking.getStatus().getName()) ||
                    "EXTENSION_REJECTED".equalsIgnoreCase(booking.getStatus().getName())
            ) {

                isDisabled = true;
            }
        }
        if (!isDisabled) {
            binding.raiseRequestButton.setEnabled(true);

        }

    }

    private void setupViews(OvernightRequestsBindingBase binding) {
        binding.raiseRequestButton.setOnClickListener(view -> openRaiseRequest());
        adapter = new OvernightRequestListAdapter(this);
        // Holds back restoring the saved scroll state until the paged list has delivered rows.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        binding.requestsRecyclerView.setAdapter(adapter);
    }

    private void showEmptyState(boolean isEmpty) {
        if (isEmpty) {
            binding.noRequestsText.setVisibility(View.VISIBLE);
            binding.requestsRecyclerView.setVisibility(View.GONE);
        } else {
            binding.noRequestsText.setVisibility(View.GONE);
            binding.requestsRecyclerView.setVisibility(View.VISIBLE);

        }
    }

    private void observeViewModel() {
        // The view is recreated when coming back from the back stack, but by then the paged list
        // already exists in the view model, so it is created only once.
        if (isFirstLoad) {
            showLoading();
            viewModel.initPagedList();
        }
        viewModel.getPagedList().observe(getViewLifecycleOwner(), bookings -> {
            adapter.submitList(bookings);
            final Handler handler = new Handler();
            // Runs one second after each submission, with the bookings of that submission.
            handler.postDelayed(() -> updateRaiseButton(bookings), 1000);
        });
        viewModel.getResultLiveData().observe(getViewLifecycleOwner(), result -> {
            // During the first load, a failure with an empty message leaves the loading indicator
            // showing.
            if (isFirstLoad) {
                if (result.success) {
                    hideLoading();
                    isFirstLoad = false;
                } else if (!TextUtils.isEmpty(result.message)) {
                    hideLoading();
                    showErrorDialogWithFinish(getString(R.string.error), result.message, true);
                }
            } else {
                adapter.setFooterState(result);
            }
            // Data that is Boolean true marks an empty list. Any other data shows the list.
            showEmptyState(result.data instanceof Boolean && (boolean) result.data);
        });
    }

    private void openRaiseRequest() {
        openFragment(new RaiseOvernightRequestFragment());
    }

    @Override
    public void onItemClick(Booking booking) {
        // The details screen reads this from the same activity-scoped view model, so it must be
        // set before that fragment opens.
        viewModel.setSelectedRequest(booking);
        openFragment(new OvernightRequestDetailsFragment());
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_notification_settings, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true);
        viewModel = new ViewModelProvider(requireActivity()).get(OnpViewModel.class);
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_overnight_request_list, container, false);
        setupViews(binding);
        observeViewModel();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_info) {
            showTooltip(R.id.action_info, R.string.rules_of_overnight_parking_request);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.requestsRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            // RecyclerView reports -1 when no row is fully visible, which leaves nothing to
            // restore.
            scrollPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scrollPosition != -1) {
            showLoading();
            // Delayed by a second, as the raise button update is, so rows can arrive before the
            // scroll.
            binding.requestsRecyclerView.postDelayed(() -> {
                binding.requestsRecyclerView.scrollToPosition(scrollPosition);
                scrollPosition = -1;
                hideLoading();
            }, 1000);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof FragmentContainerActivity) {
            ((FragmentContainerActivity) getActivity()).setToolbarTitle(R.string.overnight_parking_request);
        }
    }
}
