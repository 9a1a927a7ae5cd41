package com.bosch.innopark.ui.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.SplashBinding;
import com.bosch.innopark.ui.BaseFragment;

/**
 * Shown when the app starts without a sign-in portal's session (from the launcher, or after the
 * session ended): the user signs in again through the portal, which starts the app with a session.
 */
public class SplashFragment extends BaseFragment {

    public class FragmentClickHandler {
        public void onClick(View view) {
            requireActivity().finishAffinity();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SplashBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false);
        binding.setLoading(false);
        binding.setFragmentClickHandler(new FragmentClickHandler());
        return binding.getRoot();
    }
}
