/*
 * Collects a free-text problem report for one parking location and submits it through
 * ServiceViewModel. setParkingId must be called before the user submits, because submitReport
 * sends that id with the form. The text is required, must be at least 20 characters after trimming
 * and must fully match ALLOWED_INPUT; on success this dialog closes and a separate confirmation
 * alert opens. Back presses and outside taps do not cancel it.
 */
package com.bosch.innopark.ui.home.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bosch.innopark.R;
import com.bosch.innopark.entities.Report;
import com.bosch.innopark.databinding.FeedbackFormBinding;
import com.bosch.innopark.ui.AlertDialogFragment;
import com.bosch.innopark.ui.BaseDialogFragment;
import com.bosch.innopark.utility.AppUtils;
import com.bosch.innopark.utility.InputPatterns;

import java.util.regex.Matcher;

/**
 * Report a Problem PopupDialog
 */

public class ReportDialog extends BaseDialogFragment {

    private FeedbackFormBinding binding;
    private ServiceViewModel viewModel;

    private String parkingId;

    /**
     * Counts the characters of the already trimmed report, so exactly 20 passes.
     */
    private boolean hasMinLength(String string) {
        return string.length() >= 20;
    }

    private void submitReport() {
        if (!AppUtils.isNetworkConnected(getActivity())) {
            showToastRes(R.string.no_internet_try_again);
            return;
        }

        // Checks the raw text, so whitespace-only input passes here and is caught by the trimmed
        // length check below; for example "   too short   " trims to 9 characters and is rejected.
        if (TextUtils.isEmpty(binding.inputEdit.getText())) {
            showToastRes(R.string.please_enter_at_least_20_characters);
            return;
        }

        String report = binding.inputEdit.getText().toString().trim();
        if (!hasMinLength(report)) {
            showToastRes(R.string.please_enter_at_least_20_characters);
            return;
        }

        // matches requires the whole trimmed report to fit the pattern, not just part of it.
        Matcher matcher = InputPatterns.ALLOWED_INPUT.matcher(report);
        if (!matcher.matches()) {
            showErrorDialog(getString(R.string.error), getString(R.string.error_invalid_input_pattern));
            return;
        }

        if (getActivity() != null) {

            showLoading();

            Report reportForm = new Report();
            reportForm.setReport(report);

            viewModel
                    .submitReport(parkingId, reportForm)
                    .observe(getViewLifecycleOwner(), result -> {
                        hideLoading();
                        // The dialog closes on both outcomes, and the success alert is shown
                        // through the parent fragment manager, outside this dialog.
                        dismiss();

                        if (result.success) {
                            AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(getActivity());

                            builder
                                    .setMessage(R.string.thank_you_for_your_report)
                                    .setPrimaryButton(R.string.close, null)
                                    .setIconResource(R.drawable.ic_green_tick_big)
                                    .setLineHeight(R.dimen.alert_message_line_height)
                                    .show(getParentFragmentManager());
                        } else {
                            // Failures go through the base class's result-error handling instead
                            // of a plain toast.
                            showResultError(result);
                        }
                    });
        } else {
            showToastRes(R.string.please_enter_at_least_20_characters);
        }
    }

    /**
     * Set the parking-id for the report.
     *
     * @param parkingId parking-id
     */
    void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.parking_details_report_here_popup, null, false);

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        // Scoped to this dialog fragment, not to the activity, so it is not shared with the screen
        // that opened it.
        viewModel = new ViewModelProvider(this).get(ServiceViewModel.class);

        binding.cancelButton.setOnClickListener(v -> dismiss());
        binding.submitButton.setOnClickListener(v -> submitReport());

        return binding.getRoot();
    }
}
