package com.bosch.innopark.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.ActionPanelBinding;

import java.util.Objects;

/**
 * An alert dialog.
 */
public final class AlertDialogFragment extends BaseDialogFragment {

    /**
     * Not saved with the instance state. After the system recreates the fragment this stays null,
     * so bindViews skips binding and onCreate dismisses the fragment.
     */
    private Builder builder;

    // this constructor is used by the system to recreate the fragment
    public AlertDialogFragment() {
    }

    /**
     * Only Builder.show creates a fragment with a builder. The fragment keeps a reference to that
     * builder, not a copy, so later builder changes are seen if they happen before the view is
     * bound.
     */
    private AlertDialogFragment(@NonNull final Builder builder) {
        this.builder = Objects.requireNonNull(builder);
    }

    @SuppressWarnings("WeakerAccess")
    private void handleClick(final View v, final View.OnClickListener listener) {
        if(listener != null)
            listener.onClick(v);
        // Always dismisses, even when the listener is null, so a button without a listener still
        // closes the dialog.
        dismiss();
    }

    /**
     * Setup a TextView
     * Sets its text and makes it visible/gone.
     * Does not define a listener.
     *
     * @param tv    the TextView to use
     * @param text  the text to set
     */
    @SuppressWarnings({"WeakerAccess", "SameParameterValue"})
    private void setupText(@NonNull final TextView tv, final String text) {
        setupText(tv, text, null);
    }

    /**
     * Setup a TextView
     *
     * @param tv    the TextView to use
     * @param text  the text to set
     * @param listener Listener to attach
     */
    @SuppressWarnings("WeakerAccess")
    private void setupText(@NonNull final TextView tv, final String text, final View.OnClickListener listener) {
        // A null or empty text hides the view and attaches no listener. adjustButtons depends on
        // this GONE state to tell which buttons are shown.
        int visibility = View.GONE;

        if (!TextUtils.isEmpty(text)) {
            // The text is parsed as HTML in compact mode, so plain strings containing markup
            // characters such as '<' or '&' are interpreted rather than shown literally.
            tv.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE);
            tv.setOnClickListener(listener);
            visibility = View.VISIBLE;
        }
        tv.setVisibility(visibility);
    }

    /**
     * Must run after the buttons' visibility has been set by setupText. When both buttons are
     * visible, their layout is left as inflated. Gravity is applied to the title and message but
     * not to the subtitle.
     */
    private void adjustButtons(@NonNull final ActionPanelBinding binding) {
        final Button positive = binding.secondButton;
        final Button negative = binding.firstButton;

        // When both buttons are gone, only this branch runs. That only resizes the hidden negative
        // button.
        if(positive.getVisibility()== View.GONE) {
            // only negative button is visible
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) negative.getLayoutParams();
            lp.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            negative.setLayoutParams(lp);
        } else if(negative.getVisibility()== View.GONE) {
            // only positive button is visible
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) positive.getLayoutParams();
            lp.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            positive.setLayoutParams(lp);

            // adjust padding
            final Resources res = getResources();
            // Replaces the positive button's horizontal padding and sets its top and bottom
            // padding to 0.
            final int margin = res.getDimensionPixelSize(R.dimen._50sdp);
            positive.setPadding(margin, 0, margin, 0);
        }

        binding.thirdLabel.setGravity(builder.gravity);
        binding.firstLabel.setGravity(builder.gravity);
    }

    private void bindViews(@NonNull final ActionPanelBinding binding) {
        // A null builder means the fragment was recreated by the system. The views stay as
        // inflated, and onCreate has already requested a dismiss.
        if (builder == null) {
            return;
        }

        // The builder defaults to false, so a dialog is not cancelable unless setCancelable(true)
        // was called.
        setCancelable(builder.cancelable);

        setupText(binding.thirdLabel, builder.title);
        setupText(binding.firstLabel, builder.message);
        setupText(binding.secondLabel, builder.subtitle);

        // The wrapper is attached even when the builder listener is null, so the button always
        // dismisses on click.
        setupText(binding.secondButton, builder.primaryText, v -> handleClick(v, builder.primaryListener));
        setupText(binding.firstButton, builder.secondaryText, v -> handleClick(v, builder.secondaryListener));

        // A close listener alone is enough to show the close button, without
        // setShowCloseButton(true).
        if (builder.hasCloseButton()) {
            binding.secondIcon.setVisibility(View.VISIBLE);
            binding.secondIcon.setOnClickListener(v -> handleClick(v, builder.closeListener));

            // if no title, adjust top margin of close button
            if (TextUtils.isEmpty(builder.title)) {
                // The cast assumes the close button's parent in the layout is a ConstraintLayout.
                final ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.secondIcon.getLayoutParams();
                lp.topMargin = getResources().getDimensionPixelSize(R.dimen._10sdp);
                binding.secondIcon.setLayoutParams(lp);
            }
        } else {
            binding.secondIcon.setVisibility(View.GONE);
        }

        // -1 is the "not set" value for iconRes, textSizeRes and lineHeightRes.
        if (builder.iconRes == -1) {
            binding.firstIcon.setVisibility(View.GONE);
        } else {
            binding.firstIcon.setVisibility(View.VISIBLE);

            binding.firstIcon.setImageResource(builder.iconRes);

            // leave room at the top for the icon
            binding.rootLayout.setPadding( binding.rootLayout.getPaddingLeft(),
                    getResources().getDimensionPixelSize(R.dimen._30sdp),
                    binding.rootLayout.getPaddingRight(),
                    binding.rootLayout.getPaddingBottom());
        }

        if (builder.textSizeRes != -1) {
            // COMPLEX_UNIT_PX keeps the already resolved pixel size from being scaled a second
            // time. getDimensionPixelSize rounds the dimension to whole pixels.
            binding.firstLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(builder.textSizeRes));
        }

        if (builder.lineHeightRes != -1) {
            binding.firstLabel.setLineHeight(getResources().getDimensionPixelSize(builder.lineHeightRes));
        }

        adjustButtons(binding);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be called in onCreate, before the dialog is created, for the style and theme to
        // take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);

        // A fragment recreated by the system has no builder, so dismiss it.
        if (builder == null) {
            // The allowing-state-loss variant avoids an exception if the state has already been
            // saved during restoration.
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflated without a parent, so the layout_* attributes on the root view are not applied.
        final ActionPanelBinding binding = DataBindingUtil.inflate(inflater, R.layout.pz_alert_dialog, null, false);

        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // Must run before any content is set on the window. DialogFragment sets the
                // content from the returned view only after onCreateView.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                // Transparent, so only the inflated layout draws a background and the default
                // dialog frame does not show.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        bindViews(binding);

        return binding.getRoot();
    }

    /**
     * Collects the dialog settings. The fragment reads them when its view is created, not when
     * show is called. Each show call creates a new fragment that shares this builder.
     */
    public static class Builder {
        @NonNull
        private final Context context;

        private String title;
        private String message;
        private String subtitle;
        private String primaryText;
        private String secondaryText;
        private View.OnClickListener primaryListener;
        private View.OnClickListener secondaryListener;
        private View.OnClickListener closeListener;
        private boolean cancelable;
        private boolean showCloseButton;
        /**
         * -1 means no icon. The icon view is hidden and the container's top padding is left
         * unchanged.
         */
        private int iconRes = -1;
        private int gravity = Gravity.CENTER;
        private int textSizeRes = -1;
        private int lineHeightRes = -1;

        public Builder(@NonNull final Context context) {
            this.context = Objects.requireNonNull(context);
        }

        /**
         * Checks, if a close button is requested
         *
         * @return true, if button should be visible
         */
        @SuppressWarnings("WeakerAccess")
        private boolean hasCloseButton() {
            // True when either the flag is set or a close listener is given.
            return showCloseButton || closeListener != null;
        }

        /**
         * Setup icon for the message box.
         *
         * @param iconRes   Resource id of the icon
         * @return This builder
         */
        @NonNull
        @SuppressWarnings("SameParameterValue")
        public Builder setIconResource(@DrawableRes final int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        /**
         * Setup a secondary button.
         *
         * @param textRes  Resource id of the button text
         * @param listener Listener to use
         * @return This builder
         */
        @NonNull
        @SuppressWarnings("WeakerAccess")
        public Builder setSecondaryButton(@StringRes final int textRes, final View.OnClickListener listener) {
            // The string is resolved once, with the builder's context, at the time this is called.
            return setSecondaryButton(context.getString(textRes), listener);
        }

        /**
         * Setup message to show.
         *
         * @param message   message to set
         * @return This builder
         */
        @NonNull
        @SuppressWarnings("WeakerAccess")
        public Builder setMessage(final String message) {
            this.message = message;
            return this;
        }

        /**
         * Setup a secondary button.
         *
         * @param title    the title to use
         * @param listener Listener to use
         * @return This builder
         */
        @NonNull
        public Builder setSecondaryButton(final String title, final View.OnClickListener listener) {
            secondaryText = title;
            secondaryListener = listener;
            return this;
        }

        /**
         * Sets the cancelable state.
         *
         * @param cancelable If true, the dialog is cancelable
         * @return This builder
         */
        @NonNull
        @SuppressWarnings("WeakerAccess")
        public Builder setCancelable(final boolean cancelable) {
            // Defaults to false when never called.
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Shows the dialog
         *
         * @param manager Fragment manager to use
         * @return the shown AlertDialogFragment object
         */
        @SuppressWarnings("WeakerAccess")
        public AlertDialogFragment show(@NonNull final FragmentManager manager) {
            return show(manager, null);
        }

        /**
         * Shows the dialog
         *
         * @param manager Fragment manager to use
         * @param tag Tag to use
         * @return the shown AlertDialogFragment object
         */
        @SuppressWarnings({"WeakerAccess", "UnusedReturnValue"})
        public AlertDialogFragment show(@NonNull final FragmentManager manager, final String tag) {
            // The fragment keeps this builder. It is lost if the system recreates the fragment,
            // and the recreated dialog then closes itself.
            final AlertDialogFragment fragment = new AlertDialogFragment(this);
            fragment.show(manager, tag);
            return fragment;
        }

        /**
         * Setup message to show.
         *
         * @param messageRes resource id for the message
         * @return This builder
         */
        @NonNull
        @SuppressWarnings("unused")
        public Builder setMessage(@StringRes final int messageRes) {
            message = context.getString(messageRes);
            return this;
        }

        /**
         * Setup a primary button.
         *
         * @param textRes resource id for the button text
         * @param listener Listener to use
         * @return This builder
         */
        @NonNull
        @SuppressWarnings("WeakerAccess")
        public Builder setPrimaryButton(@StringRes final int textRes, final View.OnClickListener listener) {
            return setPrimaryButton(context.getString(textRes), listener);
        }

        /**
         * Setup title to show.
         *
         * @param title Title to set
         * @return This builder
         */
        @NonNull
        @SuppressWarnings("WeakerAccess")
        public Builder setTitle(final String title) {
            this.title = title;
            return this;
        }

        /**
         * Setup a primary button.
         *
         * @param title    the title to use
         * @param listener Listener to use
         * @return This builder
         */
        @NonNull
        @SuppressWarnings("WeakerAccess")
        public Builder setPrimaryButton(final String title, final View.OnClickListener listener) {
            primaryText = title;
            primaryListener = listener;
            return this;
        }

        /**
         * If set to true, a close button will be visible at the top right corner.
         *
         * @param showCloseButton             If true, a close button will be shown.
         * @return This builder
         */
        @NonNull
        @SuppressWarnings("unused")
        public Builder setShowCloseButton(final boolean showCloseButton) {
            this.showCloseButton = showCloseButton;
            return this;
        }

        /**
         * Set line height of the message text.
         *
         * @param lineHeightRes Line height as resource id, applied in pixels by bindViews
         */
        @NonNull
        @SuppressWarnings("WeakerAccess")
        public Builder setLineHeight(@DimenRes final int lineHeightRes) {
            this.lineHeightRes = lineHeightRes;
            return this;
        }

        /**
         * Set text size of the message text.
         *
         * @param textSize Text size as resource id
         */
        @NonNull
        @SuppressWarnings("WeakerAccess")
        public Builder setTextSize(@DimenRes final int textSize) {
            this.textSizeRes = textSize;
            return this;
        }

        /**
         * Set gravity of the message.
         *
         * @param gravity   Gravity
         * @return This builder
         */
        @NonNull
        @SuppressWarnings("WeakerAccess")
        public Builder setGravity(final int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Setup title to show.
         *
         * @param titleRes resource id for the title
         * @return This builder
         */
        @NonNull
        @SuppressWarnings("unused")
        public Builder setTitle(@StringRes final int titleRes) {
            title = context.getString(titleRes);
            return this;
        }
    }
}
