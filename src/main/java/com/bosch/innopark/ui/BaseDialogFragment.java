/*
 * Provides a base for dialog fragments, with the same loader, toast and API error helpers as
 * BaseActivity. onCreateDialog removes the title bar and gives the dialog window a light status
 * bar. A LoaderDialog is created in onCreate and hidden again in onDestroy. Errors are shown
 * either as an OK-only AlertDialogFragment or as a short toast, and both take their text from a
 * Result.
 */
package com.bosch.innopark.ui;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.bosch.innopark.R;
import com.bosch.innopark.data.ApiError;
import com.bosch.innopark.data.Result;
import com.bosch.innopark.ui.loader.LoaderDialog;

/**
 * Contains many of the utility methods that are common to {@link BaseFragment} and {@link BaseActivity}
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Built in onCreate on the host activity. It is null before that, so showLoading does nothing.
     */
    private LoaderDialog loadingDialog;

    /**
     * Get the error message to be displayed from the API Response
     * or unknown error if it not available
     *
     * @param result API Response
     * @return errorMessage
     */
    protected String getErrorMessage(Result result) {
        // Non-failing or null results skip extraction, so they too produce unknown_error and never
        // return null.
        String e = null;
        if (result != null && !result.success) {
            e = result.data instanceof String ? (String) result.data : (result.data instanceof ApiError ? ((ApiError) result.data).message : null);
        }

        if (TextUtils.isEmpty(e)) {
            e = getString(R.string.unknown_error);
        }

        return e;
    }

    /**
     * this method is used to hide the  loader
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Show toast for String resource
     */

    protected void showToastRes(@StringRes int message) {
        showToast(getString(message));
    }

    /**
     * Show toast for simple String message
     */
    protected void showToast(String message) {
        // Toasts are short here, unlike the long toasts of BaseActivity.showToastRes.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    protected void showErrorDialog(String title, String message) {
        // Skips the dialog when the fragment is detached or its activity is finishing. No
        // reference is kept, so this class never dismisses the dialog itself.
        if (getActivity() == null || getActivity().isFinishing()) return;
        new AlertDialogFragment.Builder(getActivity())
                .setMessage(message)
                .setTitle(title)
                .setPrimaryButton(android.R.string.ok, null)
                .show(getParentFragmentManager());
    }

    /**
     * this method is used to show the loader
     */
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * Display alert for error in API Response
     */
    protected void showResultError(Result result) {
        if (result != null && !result.success) {
            // Uses the same rule as getErrorMessage for the body. In addition, result.message
            // becomes the title, or the generic error string when it is empty.
            String e = result.data instanceof String ? (String) result.data : (result.data instanceof ApiError ? ((ApiError) result.data).message : null);
            showErrorDialog(
                    !TextUtils.isEmpty(result.message) ? result.message : getString(R.string.error),
                    TextUtils.isEmpty(e) ? getString(R.string.unknown_error) : e
            );
        }
    }

    protected void showResultToast(Result result) {
        showToast(getErrorMessage(result));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoaderDialog(getActivity());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        if (window != null) {
            // requestFeature must run before the dialog's content is set, which is why it is
            // called here, right after super creates the dialog.
            window.requestFeature(Window.FEATURE_NO_TITLE);

            if (Build.VERSION.SDK_INT >= 23) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.boschWhite));
            }
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
    }
}
