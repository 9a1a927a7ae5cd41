package com.bosch.innopark.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.bosch.innopark.R;
import com.bosch.innopark.data.ApiError;
import com.bosch.innopark.data.Result;
import com.bosch.innopark.ui.loader.LoaderDialog;

/**
 * Contains many of the utility methods that are common to {@link BaseFragment} and {@link BaseActivity}
 */
public class BaseFragment extends Fragment {
    /**
     * Created in onCreate. Before that, show and hide do nothing.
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
        // A null or successful result leaves e null, so the unknown_error text is returned.
        String e = null;
        if (result != null && !result.success) {
            e = result.data instanceof String ? (String) result.data : (result.data instanceof ApiError ? ((ApiError) result.data).message : null);
        }

        if (TextUtils.isEmpty(e)) e = getString(R.string.unknown_error);

        return e;
    }

    /**
     * Show toast for String resource
     */

    protected void showToastRes(@StringRes int message) {
        showToast(getString(message));
    }

    public void showTooltip(@IdRes int viewId, @StringRes int messageId) {
        // Tooltips show only when the host is a BaseActivity. Any other host gets nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showTooltip(viewId, messageId);
        }
    }


    /**
     * With finish set to true, pressing OK also finishes the host activity.
     */
    protected void showErrorDialogRes(@StringRes int titleId, @StringRes int resId, boolean finish) {
        showErrorDialogWithFinish(getString(titleId), getString(resId), finish);
    }

    /**
     * Display alert for error in API Response and finish activity
     */
    protected void showResultError(Result result, boolean finishActivity) {
        // A null or successful result shows nothing. Text fallbacks match the BaseActivity
        // version.
        if (result != null && !result.success) {
            String e = result.data instanceof String ? (String) result.data : (result.data instanceof ApiError ? ((ApiError) result.data).message : null);
            showErrorDialogWithFinish(
                    !TextUtils.isEmpty(result.message) ? result.message : getString(R.string.error),
                    TextUtils.isEmpty(e) ? getString(R.string.unknown_error) : e,
                    finishActivity
            );
        }
    }

    /**
     * Show toast for simple String message
     */
    protected void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    protected void showErrorDialog(String title, String message) {
        showErrorDialogWithFinish(title, message, false);
    }

    protected void showErrorDialogWithFinish(String title, String message, boolean finish) {
        // Nothing is shown when detached or when the activity is finishing, so the message is
        // dropped.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        new AlertDialogFragment.Builder(getActivity())
                .setMessage(message)
                .setTitle(title)
                .setPrimaryButton(android.R.string.ok, view -> {
                    if (finish) {
                        // getActivity is read when OK is clicked, not when the dialog is shown.
                        getActivity().finish();
                    }
                })
                .show(getParentFragmentManager());
    }


    /**
     * this method is used to show the loader
     *
     * @param isCancellable to make the dialog cancellable
     */
    public void showLoadingCancellable(boolean isCancellable) {
        if (loadingDialog != null) {
            loadingDialog.setCancelable(isCancellable);
            loadingDialog.show();
        }
    }

    /**
     * this method is used to hide the  loader
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void showErrorDialogRes(@StringRes int titleId, @StringRes int resId) {
        // Same dialog without finishing the activity.
        showErrorDialogRes(titleId, resId, false);
    }

    /**
     * Display alert for error in API Response
     */
    protected void showResultError(Result result) {
        // Same as the two-argument form with finishActivity false.
        showResultError(result, false);
    }

    /**
     * this method is used to show the loader
     */
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    protected void showResultToast(Result result) {
        showToast(getErrorMessage(result));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached during onCreate, so the loader gets the host activity.
        loadingDialog = new LoaderDialog(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
    }
}
