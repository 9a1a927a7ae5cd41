/*
 * Holds final references to an action dialog's views (an included toolbar row binding, a card
 * frame, cancel and confirm buttons and a message text), so subclasses and callers reach them as
 * typed fields instead of looking them up.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class BaseActionDialogBinding extends ViewDataBinding {

    @NonNull
    public final SearchToolbarBaseBinding includedRow;

    @NonNull
    public final FrameLayout cardFrame;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final AppCompatTextView messageTextView;

    /**
     * Passes the binding component, root view and count of observed fields to ViewDataBinding,
     * then stores the view references; as final fields they stay fixed for the life of the
     * binding.
     */
    protected BaseActionDialogBinding(Object bindingComponent, View root, int localFieldCount, SearchToolbarBaseBinding includedRow, Guideline endGuideline, Guideline startGuideline, AppCompatImageView icon, FrameLayout cardFrame, Button cancelButton, Button confirmButton, AppCompatTextView messageTextView) {
        super(bindingComponent, root, localFieldCount);
        this.includedRow = includedRow;
        this.cardFrame = cardFrame;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageTextView = messageTextView;
    }
}
