/*
 * Shows filter sections fetched through an activity-scoped FilterViewModel and keeps the section
 * adapter's selection in step with the ViewModel. onStart loads the groups when none are held and
 * observes the selection LiveData, whose changes replace the adapter's map. The apply button
 * writes the adapter's map back to the ViewModel, and the clear text resets the adapter to the
 * ViewModel's stored values. onCreate must run before onCreateView and onStart, since both use the
 * ViewModel.
 */
package com.bosch.innopark.ui.home.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.FilterLayoutBinding;
import com.bosch.innopark.ui.BaseFragment;
import com.bosch.innopark.utility.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterFragment extends BaseFragment {

    private final ArrayList<FilterSection> sections = new ArrayList<>();

    private FilterSectionAdapter adapter;
    private FilterLayoutBinding binding;
    private FilterViewModel viewModel;
    private LiveData<HashMap<String, Object>> selection;

    private void setupViews(FilterLayoutBinding binding) {
        // The clear text discards the adapter selection and reloads it from the ViewModel's stored
        // values.
        binding.clearFiltersText.setOnClickListener(view -> applySelection());
        adapter = new FilterSectionAdapter(sections);
        binding.filtersList.setAdapter(adapter);
        // The apply button pushes the adapter's current map to the ViewModel, but only while a
        // network is available.
        binding.applyButton.setOnClickListener(view -> loadSections());
    }

    private void showSections(List<FilterSection> response) {
        // A null or empty result leaves the progress bar showing and the list unchanged.
        if (response == null || response.isEmpty()) return;
        sections.clear();
        sections.addAll(response);
        adapter.notifyDataSetChanged();
        binding.progressBar.setVisibility(View.GONE);
        binding.filterContent.setVisibility(View.VISIBLE);
        // On first load with no selection yet, the adapter is seeded from the ViewModel's stored
        // filter values.
        if (viewModel.getSelectionLiveData().getValue() == null) {
            applySelection();
        }
    }

    private void loadSections() {
        if (!AppUtils.isNetworkConnected(getActivity())) {
            showToastRes(R.string.no_internet_try_again);
        } else {
            viewModel.setFilterValues(adapter.getSelectedFilters());
        }
    }

    private void loadFilterGroups() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.filterContent.setVisibility(View.GONE);
        viewModel.getFilterGroups().observe(this, this::showSections);
    }

    private void applySelection() {
        adapter.clearSelection();
        adapter.restoreFilters(viewModel.getFilterValues());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so filter values and groups outlive this fragment and are shared
        // with other fragments of that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(FilterViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter, container, false);
        setupViews(binding);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!AppUtils.isNetworkConnected(getActivity())) {
            showToastRes(R.string.no_internet_try_again);
        }
        // Groups are fetched only when no sections are held, so a return to the fragment reuses
        // the loaded list.
        if (sections.isEmpty()) {
            loadFilterGroups();
        }
        // Whenever the ViewModel selection changes, it replaces the adapter's selection.
        // getSelectionLiveData maps anew on each call, so one mapping is kept and its earlier
        // observer is dropped.
        if (selection == null) {
            selection = viewModel.getSelectionLiveData();
        }
        selection.removeObservers(this);
        selection.observe(this, adapter::restoreFilters);
    }
}
