/*
 * Shows a confirmation screen whose title, message and two button labels are string resource ids
 * passed in the intent. The label id also decides the action: Home, My Requests or My Vehicles
 * opens that screen, and then the activity finishes. A label of -1 hides that button. Subclasses
 * can add a view to the card through createExtraView.
 */
package com.bosch.innopark.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.BaseActionDialogBinding;
import com.bosch.innopark.ui.home.HomeActivity;
import com.bosch.innopark.ui.myvehicles.MyVehiclesActivity;

public class PzSuccessScreenActivity extends BaseActivity {

    protected BaseActionDialogBinding binding;
    /**
     * -1 means no button, and setupButton hides a button with that value. Any other value is a
     * string resource id.
     */
    private int primaryButtonText = -1;
    private int secondaryButtonText = -1;

    /**
     * Every argument is a resource id. Passing -1 as a button label hides that button.
     */
    public static Intent createIntent(Context ctx, int titleText, int successMessageText, int primaryButtonText, int secondryButtonText) {
        Intent intent = new Intent(ctx, PzSuccessScreenActivity.class);
        intent.putExtra("title", titleText);
        intent.putExtra("success_message", successMessageText);
        intent.putExtra("primary_button_text", primaryButtonText);

        intent.putExtra("secondary_button_text", secondryButtonText);

        return intent;
    }


    private void setupButton(Button button, int buttonText, View.OnClickListener clickListener) {
        if (buttonText != -1) {
            button.setText(buttonText);
            button.setOnClickListener(clickListener);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    private void populateScreen(BaseActionDialogBinding binding) {

        Intent args = getIntent();

        // Each extra falls back to a default string. For example, a missing title shows
        // acknowledgement.
        setHeaderTitle(args.getIntExtra("title", R.string.acknowledgement));


        binding.messageTextView.setText(args.getIntExtra("success_message", R.string.pz_successful));

        // The primary label defaults to Home. The secondary stays -1 and hidden unless the extra
        // exists, which createIntent always adds.
        primaryButtonText = args.getIntExtra("primary_button_text", R.string.pz_home);
        if (args.hasExtra("secondary_button_text"))
            secondaryButtonText = args.getIntExtra("secondary_button_text", R.string.pz_home);

        // The primary action goes on cancelButton and the secondary on confirmButton.
        setupButton(binding.cancelButton, primaryButtonText, this::onPrimaryClick);
        setupButton(binding.confirmButton, secondaryButtonText, this::onSecondaryClick);

        View extraView = createExtraView();

        if (extraView != null) {
            binding.cardFrame.addView(extraView);
        }

    }

    /**
     * Compares the label's resource id to choose where to go. Any other id only finishes. For
     * example, createIntent(ctx, t, m, R.string.pz_home, -1) shows one button, and tapping it
     * opens HomeActivity and then closes this screen.
     */
    private void handleButtonAction(int buttonText) {
        if (buttonText == R.string.pz_home) {
            openHome();
        } else if (buttonText == R.string.my_onp_requests) {
            openMyRequests();
        } else if (buttonText == R.string.pz_myvehicles) {
            openMyVehicles();
        }
        finish();
    }

    private void setHeaderTitle(int title) {
        binding.includedRow.headerView.setVisibility(View.VISIBLE);
        binding.includedRow.toolbarTitle.setVisibility(View.VISIBLE);
        binding.includedRow.toolbarTitle.setText(title);
    }


    private void openHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses a HomeActivity already in the task and clears the
        // activities above it, and show_maps_tab travels with the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("show_maps_tab", true);
        startActivity(intent);
    }

    private void openMyVehicles() {
        Intent intent = new Intent(this, MyVehiclesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    private void openMyRequests() {
        Intent intent = FragmentContainerActivity.createIntent(this, FragmentContainerActivity.FRAGMENT_OVERNIGHT_REQUEST);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    protected void onPrimaryClick(View view) {
        handleButtonAction(primaryButtonText);
    }

    protected void onSecondaryClick(View v) {
        handleButtonAction(secondaryButtonText);
    }

    /**
     * Subclasses may override this. A non-null view is added to cardFrame after the buttons are
     * set up.
     */
    protected View createExtraView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pz_success_screen);
        populateScreen(binding);
    }

}
