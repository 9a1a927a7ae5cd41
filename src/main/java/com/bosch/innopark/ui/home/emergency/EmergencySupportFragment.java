/*
 * Shows emergency support: a city picker whose suggestions come from the server, a list of SOS
 * contacts for the picked city, and two radio-switched groups of views. onCreateView builds the
 * ViewModel, binding and adapter, then requests cities; choosing a suggestion requests that city's
 * contacts and refills the shared list that SosListAdapter renders. Contact taps come back through
 * onItemClick, and layout click bindings go to EmergencyClickHandler, which toggles the visible
 * group and dials fixed numbers.
 */
package com.bosch.innopark.ui.home.emergency;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bosch.innopark.R;
import com.bosch.innopark.model.sos.SosContactsResponse;
import com.bosch.innopark.databinding.HomeMenuBinding;
import com.bosch.innopark.ui.BaseFragment;
import com.bosch.innopark.utility.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class EmergencySupportFragment extends BaseFragment implements SosListAdapter.ItemClickListener {
    /**
     * Backing list shared by reference with SosListAdapter; it is cleared and refilled in place
     * and then the adapter is notified, so it must not be reassigned.
     */
    private final List<SosContactsResponse.SosContact> sosItems = new ArrayList<>();
    private EmergencyViewModel viewModel;
    private SosListAdapter adapter;
    private HomeMenuBinding binding;

    private void setCities(String[] cities) {
        // ArrayAdapter and getResources need an attached context, so a detached fragment skips the
        // update.
        if (getActivity() == null) {
            return;
        }

        AppCompatAutoCompleteTextView editText = binding.countryInput;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_drop_down, cities);    //getting the ArrayAdapter
        adapter.setDropDownViewResource(R.layout.drop_list_layout);       //Choosing a custom template for the drop-down
        editText.setAdapter(adapter);                                    //Set the adapter for the city input
        // The drop-down spans the full screen width in pixels.
        editText.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
        // Picking a suggestion starts a new SOS lookup with that item's text.
        editText.setOnItemClickListener((parent, view, position, id) -> loadSosForCity(parent.getItemAtPosition(position).toString()));
    }

    private void loadSosForCity(String city) {
        if (!isAdded()) {
            return;
        }
        // Every call makes a fresh request and LiveData; the observer is bound to the view
        // lifecycle so it stops once the view is destroyed.
        showLoading();
        viewModel.getSosDetails(city).observe(getViewLifecycleOwner(), result -> {
            hideLoading();
            if (result.success) {
                SosContactsResponse data = (SosContactsResponse) result.data;
                // The list is emptied even when the body has no data, so an earlier city's
                // contacts never linger; the toast shows only for a non-null response with zero
                // contacts.
                sosItems.clear();
                if (data != null) {
                    sosItems.addAll(data.getSosContacts());
                    if (sosItems.isEmpty()) {
                        showToastRes(R.string.no_data_available);
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                showResultError(result);
            }
        });
    }

    private void loadCities() {
        if (!isAdded()) {
            return;
        }

        viewModel.getCities().observe(getViewLifecycleOwner(), result -> {
            if (result.success) {
                // The repository marks success only with a non-null body, so data is non-null
                // here; an empty array shows a toast and leaves any earlier suggestions in place.
                String[] data = (String[]) result.data;
                if (data.length > 0) {
                    setCities(data);
                } else {
                    showToastRes(R.string.no_data_available);
                }
            } else {
                showResultError(result);
            }
        });
    }

    @Override
    public void onItemClick(View view, SosContactsResponse.SosContact item) {
        if (getActivity() == null) {
            return;
        }
        // The id of the tapped view chooses the action; taps on views with other ids do nothing.
        int id = view.getId();
        if (id == R.id.callIMG) {
            AppUtils.dialPhone(getActivity(), item.getSosContactNumber());
        } else if (id == R.id.emailIMG) {
            if (item.getSosContactEmail() != null) {
                AppUtils.sendEmail(getActivity(), item.getSosContactEmail(), null);
            } else {
                showToastRes(R.string.emergency_support_mail_id_not_found);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(EmergencyViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_emergency_support_details, container, false);
        binding.setHomeItem(new EmergencyClickHandler());
        adapter = new SosListAdapter(sosItems, this);
        binding.setHomeCategory(adapter);
        // Cities are requested only after the adapter and binding exist, because the result
        // callbacks use both.
        loadCities();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the radio with the visible group, so the second radio is checked only while the
        // second group is shown.
        binding.radioSecond.setChecked(binding.groupSecond.getVisibility() == View.VISIBLE);
    }

    public class EmergencyClickHandler {
        public void onCallClick(View v) {
            if (getActivity() != null) {
                // Dials one of two fixed numbers, chosen by whether the tapped view is l1CallIMG.
                AppUtils.dialPhone(getActivity(), v.getId() == R.id.l1CallIMG ? "5550100001" : "5550100002");
            }
        }

        public void onRadioChecked(View view) {
            // Events from a button that is not checked are ignored, so only the newly selected
            // option changes which group is shown.
            if (!((RadioButton) view).isChecked()) {
                return;
            }
            int id = view.getId();
            if (id == R.id.emergencyRadioButton) {
                binding.groupSecond.setVisibility(View.VISIBLE);
                binding.groupFirst.setVisibility(View.GONE);
            } else if (id == R.id.breakDownRadioButton) {
                binding.groupSecond.setVisibility(View.GONE);
                binding.groupFirst.setVisibility(View.VISIBLE);
            }
        }
    }
}
