/*
 * Provides the base screen that other activities extend, with shared error dialogs, toasts, a
 * loading dialog, tooltips, toolbar setup and hiding the keyboard when a touch lands outside the
 * focused text field. onCreate builds the loading dialog, onStart and onStop register and
 * unregister a receiver for three app broadcasts, and onPause and onResume add and clear
 * FLAG_SECURE. Saved state records whether location permission was granted. On restore, a change
 * in that permission relaunches the app through the splash screen. Only one error dialog is
 * tracked at a time, and each new one dismisses the previous one.
 */
package com.bosch.innopark.ui;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bosch.innopark.R;
import com.bosch.innopark.data.ApiError;
import com.bosch.innopark.data.Result;
import com.bosch.innopark.ui.loader.LoaderDialog;
import com.bosch.innopark.ui.splash.SplashActivity;
import com.bosch.innopark.utility.AppUtils;
import com.bosch.innopark.utility.SharedPrefUtils;

public class BaseActivity extends AppCompatActivity {

    /**
     * Created in onCreate, so the show and hide helpers do nothing if they are called before then.
     */
    private LoaderDialog loadingDialog;
    /**
     * Reacts only between onStart and onStop, and ignores broadcasts once the activity is
     * finishing. An unknown or null action does nothing.
     */
    private final BroadcastReceiver sessionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isFinishing()) return;
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "com.bosch.parkzeus.SESSION_EXPIRED":
                        dismissErrorDialog();
                        handleSessionExpired();
                        break;

                    case "com.bosch.parkzeus.SLOW_INTERNET_DETECTED":
                        // The slow-connection toast appears only while LoaderDialog's static
                        // visible flag is set, so no toast shows when no request is pending.
                        if (LoaderDialog.visible) showToastRes(R.string.pz_no_internet);
                        break;
                    case "com.bosch.parkzeus.GEOFENCE_ALERT_API_ERROR":
                        showErrorDialogRes(R.string.error, R.string.geofence_alert_api_error_message);
                        break;
                }
            }
        }
    };

    /**
     * The last dialog built by showErrorDialog. It is kept so a session expiry, a new error or
     * onDestroy can dismiss it.
     */
    private AlertDialogFragment errorDialog;

    private void dismissErrorDialog() {
        if (errorDialog != null && errorDialog.isVisible()) {
            errorDialog.dismiss();
        }
    }

    /**
     * Hands the stored session id and SSO URL to a new SplashActivity so it can resume from them.
     * Either value is null when it has never been saved.
     */
    private void restartWithSplash() {
        SharedPreferences pref = SharedPrefUtils.getPrefs();
        String ssoAuthUrl = pref.getString("arena_sso_auth_url", null);
        String sessionId = pref.getString("arena_session_id", null);
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("arena_session_id", sessionId);
        intent.putExtra("arena_sso_auth_url", ssoAuthUrl);

        startActivity(intent);
    }


    private void registerSessionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.bosch.parkzeus.SESSION_EXPIRED");
        filter.addAction("com.bosch.parkzeus.SLOW_INTERNET_DETECTED");
        filter.addAction("com.bosch.parkzeus.GEOFENCE_ALERT_API_ERROR");
        // The three actions are the app's own broadcasts, so the receiver is not exported.
        AppUtils.registerReceiverNotExported(this, sessionReceiver, filter);
    }


    /**
     * Restarts the app from its launcher entry. CLEAR_TASK with NEW_TASK removes every activity in
     * the task, so the user cannot go back to a screen of the expired session. The resolveActivity
     * check skips the start when no activity resolves.
     */
    private void handleSessionExpired() {
        dismissErrorDialog();
        showToastRes(R.string.session_expired_description);

        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }


    protected void showToastRes(@StringRes int message) {
        showLongToast(getString(message));
    }

    public void showTooltip(@IdRes int viewId, @StringRes int messageId) {
        View tooltipLayout = LayoutInflater.from(this).inflate(R.layout.tool_tip_layout, null, false);
        TextView tv = tooltipLayout.findViewById(R.id.toolTipTextView);
        tv.setText(messageId);
        // The popup is not stored anywhere, so once shown only the popup itself can close it.
        PopupWindow popupWindow = new PopupWindow(
                tooltipLayout,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        popupWindow.setOutsideTouchable(true);
        // The -35 pixel offset moves the tooltip up from the anchor's bottom edge so it overlaps
        // the view slightly.
        popupWindow.showAsDropDown(findViewById(viewId), 0, -35);
    }

    /**
     * this method is used to hide the keyboard
     */
    public void hideKeyboardOnOutsideTouch(Activity activity, View view, MotionEvent ev) {
        // Only ACTION_MOVE and ACTION_UP are checked. WebView text fields are skipped because
        // their class names start with android.webkit.
        if (view != null) {
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    if (view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
                        int[] scrcoords = new int[2];
                        view.getLocationOnScreen(scrcoords);
                        // Converts the raw screen point into the view's parent coordinates. For
                        // example, with the view on screen at x=100 and left=40, a touch at raw
                        // x=90 gives 30, which is left of 40, so the keyboard is hidden.
                        float x = ev.getRawX() + view.getLeft() - scrcoords[0];
                        float y = ev.getRawY() + view.getTop() - scrcoords[1];
                        if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom()) {
                            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                            if (inputMethodManager != null) {
                                inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getApplicationWindowToken(), 0);
                            }
                        }

                    }
                    break;
            }
        }
    }

    protected void setupToolbar(Toolbar toolbar, @StringRes int title) {
        setupToolbarWithIcon(toolbar, title, R.drawable.ic_back_left);
    }

    protected void setupToolbarWithIcon(Toolbar toolbar, @StringRes int title, @DrawableRes int drawable) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
            actionBar.setHomeAsUpIndicator(drawable);
        }
    }

    /**
     * Display alert for error in API Response
     */

    protected void showResultError(Result result) {
        // The title is result.message or the generic error string. The body is data itself when it
        // is a String, or the ApiError message. Any other data, including null, falls back to
        // unknown_error. For example, an ApiError with message "Slot taken" and an empty message
        // gives the title "error" and the body "Slot taken".
        if (result != null && !result.success) {
            String e = result.data instanceof String ? (String) result.data : (result.data instanceof ApiError ? ((ApiError) result.data).message : null);
            showErrorDialog(
                    !TextUtils.isEmpty(result.message) ? result.message : getString(R.string.error),
                    TextUtils.isEmpty(e) ? getString(R.string.unknown_error) : e
            );
        }
    }

    /**
     * Show AlertDialog with "Ok" button on click only dismiss
     */
    protected void showErrorDialog(String errorTitle, String errorDescription) {
        // Dismisses the previous dialog first so the errorDialog field always refers to the one on
        // screen.
        dismissErrorDialog();
        errorDialog = new AlertDialogFragment.Builder(this)
                .setMessage(errorDescription)
                .setTitle(errorTitle)
                .setPrimaryButton(android.R.string.ok, null)
                .show(getSupportFragmentManager());
    }

    protected void showErrorDialogRes(@StringRes int titleId, @StringRes int resId) {
        showErrorDialog(getString(titleId), getString(resId));
    }

    public void showLoadingCancellable(boolean isCancellable) {
        if (loadingDialog != null) {
            loadingDialog.setCancelable(isCancellable);
            loadingDialog.show();
        }
    }

    protected void clearDimBehind() {
        if (loadingDialog != null) {
            Window w = loadingDialog.getWindow();
            if (w != null) {
                w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }

    protected void showLongToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    protected void showShortToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs on every touch before normal dispatch and never consumes the event, so views still
        // receive the touch.
        hideKeyboardOnOutsideTouch(this, getCurrentFocus(), event);
        return super.dispatchTouchEvent(event);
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
     * this method is used to check the location permission
     */
    public boolean hasLocationPermission() {
        // Both fine and coarse location must be granted. Either one missing returns false.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * this method is used to show the loader
     */
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 23) {
            // Dark status bar icons on a white bar, from API 23, the level where light status bar
            // icons are available. This call replaces any other system UI visibility flags.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }
        loadingDialog = new LoaderDialog(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialogs so they are not left attached to a destroyed window.
        dismissErrorDialog();
        hideLoading();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's up arrow acts like back. super is still called, and its result is
            // returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While the activity is paused the window is secure, so the system cannot capture its
        // content, for example for the recent apps thumbnail.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A permission that differs from the saved one, for example one revoked in settings while
        // the process was gone, makes the app start over from the splash screen. finishAffinity
        // closes every activity of this task.
        if (hasLocationPermission() != savedInstanceState.getBoolean("location")) {
            restartWithSplash();
            finishAffinity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        boolean hasLocationPermission = hasLocationPermission();
        // Stores the value that onRestoreInstanceState compares against.
        outState.putBoolean("location", hasLocationPermission);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart pairs with unregistering in onStop, so each start registers the
        // receiver once.
        registerSessionReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (sessionReceiver != null) {
            unregisterReceiver(sessionReceiver);
        }
    }
}
