/*
 * Shows a placeholder invoice screen: its toolbar closes it, and its icon only shows a coming-soon
 * toast.
 */
package com.bosch.innopark.ui.mybooking.bookparking;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.AppBarHomeBinding;
import com.bosch.innopark.ui.BaseActivity;

public class InvoiceActivity extends BaseActivity {
    /**
     * Sets a fixed title and a close icon whose tap goes through onBackPressed; a null toolbar is
     * left alone.
     */
    private void setupToolbar(Toolbar toolbar) {
        if (toolbar == null)
            return;
        toolbar.setTitle(R.string.invoice);
        toolbar.setNavigationIcon(R.drawable.bosch_ic_close);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void showComingSoon() {
        showToastRes(R.string.featureComingSoon);
    }

    /**
     * Finishing directly means both the close icon and system Back end this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppBarHomeBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_invoice);
        setupToolbar(binding.toolbar);
        binding.icon.setOnClickListener(v -> showComingSoon());
        binding.title.setText(getResources().getString(R.string.rs, 300f));
    }
}
