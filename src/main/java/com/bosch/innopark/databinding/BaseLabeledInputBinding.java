/*
 * Gives a labeled input layout typed access to its auto-complete field and the TextInputLayout
 * around it, and declares a bindable label text.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class BaseLabeledInputBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatAutoCompleteTextView autoCompleteInput;

    @NonNull
    public final TextInputLayout inputLayout;

    @Bindable
    protected String labelText;

    protected BaseLabeledInputBinding(Object bindingComponent, View root, int localFieldCount, AppCompatAutoCompleteTextView autoCompleteInput, TextInputLayout inputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.autoCompleteInput = autoCompleteInput;
        this.inputLayout = inputLayout;
    }

    /**
     * Left to subclasses to store the label and bind it; the annotation allows null.
     */
    public abstract void setLabelText(@Nullable String labelText);
}
