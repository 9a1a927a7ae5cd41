/*
 * Shows the licence text, the data protection text, or both, loaded through the activity-scoped
 * SplashViewModel. onCreateView inflates the layout and wires the accept button. onStart then
 * calls observeTerms, which shows a spinner, observes the view model's EULA data and renders the
 * chosen HTML. The optional license-type argument from newInstance decides which text appears and
 * whether contentGroup is visible. Accepting hands control to the hosting SplashActivity.
 */
package com.bosch.innopark.ui.splash;

import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bosch.innopark.R;
import com.bosch.innopark.model.auth.EulaDocument;
import com.bosch.innopark.databinding.TermsCheckBoxBaseBinding;
import com.bosch.innopark.ui.BaseFragment;

public class TermsConditionsFragment extends BaseFragment {

    /**
     * Created in onCreateView; observeTerms and updateVisibility read it, so they must only run
     * once the view exists.
     */
    private TermsCheckBoxBaseBinding binding;
    private SplashViewModel viewModel;
    /**
     * Set only by a successful result, so null means nothing has loaded yet and the next start
     * fetches again.
     */
    private EulaDocument terms;

    private void bindListeners(@NonNull TermsCheckBoxBaseBinding binding) {
        binding.actionButton.setOnClickListener(v -> onAcceptClicked());
    }

    public static TermsConditionsFragment newInstance(String mLicenseType) {
        Bundle args = new Bundle();
        args.putString("pz_license_type",mLicenseType);
        TermsConditionsFragment fragment = new TermsConditionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void observeTerms() {
        // Once the terms have loaded into the current view, later onStart calls skip the spinner and
        // the fetch. After a failure, terms stays null, so the next start retries.
        if (terms != null && binding.messageText.length() > 0) return;
        showLoading();

        // Bound to the view lifecycle so the observer is dropped with the view; every result hides
        // the spinner before it is inspected.
        viewModel.getEulaData().observe(getViewLifecycleOwner(), result -> {
            hideLoading();
            if (result.success && result.data != null) {
                terms = (EulaDocument) result.data;
                String data=null;
                // pz_license_type equal to pz_eula_text shows only the EULA, any other non-null
                // value shows only the data protection text, and no type shows both joined under a
                // heading.
                if(getArguments()!=null && getArguments().getString("pz_license_type")!=null){
                    if("pz_eula_text".equals(getArguments().getString("pz_license_type")))
                        data=terms.getEulaText();
                    else
                        data=terms.getDataProtectionText();
                }else
                    data=terms.getEulaText()+"<br><br><br><br><h2>Data Protection Notice</h2> <br><br>"+terms.getDataProtectionText();

                binding.messageText.setText(HtmlCompat.fromHtml(data, HtmlCompat.FROM_HTML_MODE_COMPACT | HtmlCompat.FROM_HTML_MODE_LEGACY));
                // setJustificationMode exists only from API 26, so older devices keep the default
                // alignment.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.messageText.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                }
                updateVisibility();
                return;
            }
            // Failed or empty results leave terms null and go to the shared error display.
            showResultError(result);
        });
    }

    private void onAcceptClicked() {
        // Only a SplashActivity host can move on; in any other host the click does nothing.
        if (getActivity() instanceof SplashActivity) {
            ((SplashActivity) getActivity()).openHomeScreen();
        }
    }

    /**
     * A license type means a single document is shown, so contentGroup is hidden; without one it
     * is visible.
     */
    private void updateVisibility() {
        if(getArguments()!=null && getArguments().getString("pz_license_type")!=null)
        binding.contentGroup.setVisibility(View.GONE);
        else
        binding.contentGroup.setVisibility(View.VISIBLE);
    }


    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        viewModel = new ViewModelProvider(requireActivity()).get(SplashViewModel.class);
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_terms_conditions,
                container,
                false
        );

        bindListeners(binding);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        observeTerms();
    }
}
