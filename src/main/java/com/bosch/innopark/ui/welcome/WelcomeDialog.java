/*
 * Shows the welcome message in a dialog that back and outside taps cannot close. Its confirm
 * button dismisses the dialog and then stores firstTimeUser as false in the app's shared
 * preferences. The message string resource is parsed as HTML, so markup in it is shown as styled
 * text.
 */
package com.bosch.innopark.ui.welcome;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.DialogButtonBinding;
import com.bosch.innopark.ui.BaseDialogFragment;
import com.bosch.innopark.utility.SharedPrefUtils;

public class WelcomeDialog extends BaseDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
        // Leaves the confirm button as the only way to close the dialog, so the preference below
        // is written whenever it closes.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        DialogButtonBinding dialogBinding = DataBindingUtil.inflate(inflater,
                R.layout.welcome_popup,
                null,
                false);
        Spanned text = Html.fromHtml(getString(R.string.welcome_message));
        dialogBinding.messageText.setText(text);
        dialogBinding.confirmButton.setOnClickListener(v -> dismissWelcome());
        dialogBinding.confirmButton.setVisibility(View.VISIBLE);
        return dialogBinding.getRoot();
    }

    private void dismissWelcome() {
        dismiss();

        SharedPreferences.Editor preferenceEditor = SharedPrefUtils.getPrefs().edit();
        preferenceEditor.putBoolean("firstTimeUser", false);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        preferenceEditor.apply();
    }
}
