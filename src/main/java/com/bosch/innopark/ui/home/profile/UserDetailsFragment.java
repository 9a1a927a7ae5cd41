/*
 * Shows the user's profile, taken from the HomeViewModel that this fragment shares with its host
 * activity. After inflation, observeUser shows a loading state. It then binds each successful
 * result into the layout or shows the error, and hides loading in either case.
 */
package com.bosch.innopark.ui.home.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.UserDetailsBinding;
import com.bosch.innopark.model.user.UserProfile;
import com.bosch.innopark.ui.BaseFragment;
import com.bosch.innopark.ui.FragmentContainerActivity;
import com.bosch.innopark.ui.home.HomeViewModel;

public class UserDetailsFragment extends BaseFragment {

    private UserDetailsBinding binding;
    private HomeViewModel viewModel;

    private void observeUser() {
        showLoading();
        // Observing with the view's lifecycle owner stops updates once the view is destroyed. A
        // successful result must carry a UserProfile in data, because data is cast without a
        // check.
        viewModel.getUserDetails().observe(getViewLifecycleOwner(), result -> {
            if (result.success) {
                UserProfile userProfile = (UserProfile) result.data;
                binding.setUser(userProfile);
            } else {
                showResultError(result, true);
            }
            hideLoading();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The ViewModel is scoped to the activity, so fragments of the same activity get one
        // shared instance.
        viewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_details, container, false);
        observeUser();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof FragmentContainerActivity) {
            ((FragmentContainerActivity) getActivity()).setToolbarTitle(R.string.user_details);
        }
    }

}
