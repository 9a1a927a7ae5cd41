package com.bosch.innopark.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bosch.innopark.R;
import com.bosch.innopark.data.Result;
import com.bosch.innopark.databinding.SplashScreenBinding;
import com.bosch.innopark.model.user2.UserInfo;
import com.bosch.innopark.ui.BaseActivity;
import com.bosch.innopark.ui.home.HomeActivity;

/**
 * The launcher. A sign-in portal starts it with its session ("arena_session_id") and the URL that
 * exchanges the session for tokens ("arena_sso_auth_url"). It signs in, loads the user, the app's
 * settings, the booking limits and the catalog, shows the terms while the EULA is not accepted, and
 * then opens the home screen. A failed call shows the retry button.
 */
public class SplashActivity extends BaseActivity {

    private SplashScreenBinding binding;
    private SplashViewModel viewModel;
    private UserInfo userInfo;
    private boolean startPending;

    public class RetryClickHandler {
        public void onClick(View view) {
            startUp();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        binding.setViewModel(new RetryClickHandler());
        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        startPending = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The calls start once BaseActivity.onStart has registered the receiver, so a slow link
        // at the first call shows its warning.
        if (startPending) {
            startPending = false;
            startUp();
        }
    }

    private void startUp() {
        // The retry button shows only after a failed call.
        binding.setLoading(false);
        String sessionId = getIntent().getStringExtra("arena_session_id");
        String ssoAuthUrl = getIntent().getStringExtra("arena_sso_auth_url");
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(ssoAuthUrl)) {
            // Without a portal session there is nothing to sign in with.
            showFragment(new SplashFragment());
            return;
        }
        showLoading();
        step(viewModel.signIn(sessionId, ssoAuthUrl), () ->
                step(viewModel.fetchUserStatus(), () ->
                        step(viewModel.fetchSettings(), () ->
                                step(viewModel.fetchUserProfile(), () ->
                                        step(viewModel.fetchBookingConfig(), () ->
                                                step(viewModel.fetchCatalog(), this::onStartedUp))))));
    }

    /**
     * Runs next once the call succeeds; a failure shows the error and the retry button.
     */
    private void step(LiveData<Result> call, Runnable next) {
        call.observe(this, result -> {
            if (result.success) {
                if (result.data instanceof UserInfo) userInfo = (UserInfo) result.data;
                next.run();
            } else {
                hideLoading();
                binding.setLoading(true);
                showResultError(result);
            }
        });
    }

    private void onStartedUp() {
        hideLoading();
        if (userInfo != null && Boolean.TRUE.equals(userInfo.getEulaAccepted())) {
            openHomeScreen();
        } else {
            showFragment(new TermsConditionsFragment());
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit();
    }

    /**
     * Records the acceptance when the terms were shown, then opens the home screen.
     */
    public void openHomeScreen() {
        if (userInfo != null && !Boolean.TRUE.equals(userInfo.getEulaAccepted())) {
            showLoading();
            step(viewModel.acceptEula(userInfo.getEulaVersion()), () -> {
                hideLoading();
                userInfo = null;
                openHomeScreen();
            });
            return;
        }
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
