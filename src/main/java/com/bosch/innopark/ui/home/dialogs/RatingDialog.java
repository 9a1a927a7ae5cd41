/*
 * Lets the user rate a parking location with a star bar and an optional written review, then sends
 * both through ServiceViewModel. setRatingDetails supplies the parking id and a previous rating
 * before the view is built, and onCreateView uses them to preset the bar and label. submitRating
 * checks the network, star count and review text, submits, and on success hands the review and
 * stars to the RatingListener. Back presses and outside taps cannot cancel the dialog, so it
 * closes only through its buttons or after a result.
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
import com.bosch.innopark.entities.Rating;
import com.bosch.innopark.databinding.RatingFeedbackBindingBase;
import com.bosch.innopark.ui.BaseDialogFragment;
import com.bosch.innopark.utility.AppUtils;
import com.bosch.innopark.utility.InputPatterns;

import java.util.regex.Matcher;

/**
 * Show Rate Parking Location PopupDialog
 */

public class RatingDialog extends BaseDialogFragment {

    private RatingFeedbackBindingBase binding;
    private ServiceViewModel viewModel;

    private String parkingId;
    /**
     * Used only to preset the bar when the view is created; submission reads the bar's current
     * value instead.
     */
    private float rating;

    private RatingListener listener;

    /**
     * Whole stars 1 to 5 each pick a label, and any other value, such as 0, leaves the current
     * label text unchanged.
     */
    private void updateRatingLabel(int star) {
        switch (star) {
            case 1:
                binding.rateStatusText.setText(R.string.rating_status_very_bad);
                break;
            case 2:
                binding.rateStatusText.setText(R.string.rating_status_bad);
                break;
            case 3:
                binding.rateStatusText.setText(R.string.rating_status_good);
                break;
            case 4:
                binding.rateStatusText.setText(R.string.rating_status_very_good);
                break;
            case 5:
                binding.rateStatusText.setText(R.string.rating_status_excellent);
                break;
        }
    }

    private boolean hasMinLength(String string) {
        return string.length() >= 20;
    }

    private void submitRating() {
        if (!AppUtils.isNetworkConnected(getActivity())) {
            showToastRes(R.string.no_internet_try_again);
            return;
        }

        // Read from the bar, not from the field, so any change the user made since opening is what
        // gets checked.
        float rating = binding.rateBar.getRating();
        String review = binding.feedbackEdit.getText().toString().trim();
        if (rating <= 0) {
            showToastRes(R.string.please_provide_rate);
            return;
        }
        // The review is optional, but a non-empty trimmed review must have 20 or more characters
        // and fully match ALLOWED_INPUT.
        if (!TextUtils.isEmpty(review)) {
            if (!hasMinLength(review)) {
                showToastRes(R.string.please_enter_at_least_20_characters);
                return;
            }
            Matcher matcher = InputPatterns.ALLOWED_INPUT.matcher(review);
            if (!matcher.matches()) {
                showErrorDialog(getString(R.string.error), getString(R.string.error_invalid_input_pattern));
                return;
            }
        }

        if (getActivity() != null) {
            showLoading();

            Rating ratingForm = new Rating();
            // The cast truncates, so a bar value of 4.5 is sent as 4.
            ratingForm.setRating((int) binding.rateBar.getRating());
            ratingForm.setReview(review);

            viewModel
                    .submitRating(parkingId, ratingForm)
                    .observe(getViewLifecycleOwner(), result -> {
                        hideLoading();
                        // The dialog is dismissed on success and on failure, and errors are shown
                        // as a toast rather than kept in the form.
                        dismiss();

                        if (result.success) {
                            showToastRes(R.string.thank_you_for_your_rating);
                            // setListener must have been called before a successful result
                            // arrives. The listener gets the untrimmed text and the float bar
                            // value, which can differ from the trimmed review and integer rating
                            // that were sent.
                            listener.onRatingSelected(
                                    binding.feedbackEdit.getText().toString(),
                                    binding.rateBar.getRating());
                        } else {
                            showToast(getErrorMessage(result));
                        }
                    });
        }
    }

    /**
     * Callback for rating data
     *
     * @param listener callback interface
     */
    public void setListener(RatingListener listener) {
        this.listener = listener;
    }

    /**
     * Set rating details for updation
     *
     * @param parkingId parking-id
     * @param rating    old rating
     */

    void setRatingDetails(String parkingId, float rating) {
        this.parkingId = parkingId;
        this.rating = rating;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.parking_details_rating_popup, null, false);

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        viewModel = new ViewModelProvider(this).get(ServiceViewModel.class);

        binding.rateBar.setRating(rating);
        // Truncated like the change listener's value, so a previous rating of 3.7 shows the label
        // for 3.
        updateRatingLabel((int) rating);

        binding.cancelButton.setOnClickListener(v -> dismiss());
        binding.submitButton.setOnClickListener(v -> submitRating());

        binding.rateBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            int star = (int) rating;
            updateRatingLabel(star);
        });

        return binding.getRoot();
    }

    /**
     * Callback for the rating selected.
     */
    public interface RatingListener {
        void onRatingSelected(String review, float rating);
    }
}
