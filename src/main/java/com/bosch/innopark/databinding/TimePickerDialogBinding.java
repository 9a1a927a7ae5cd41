/*
 * Base binding for a time picker dialog layout. It keeps the OK and cancel buttons, the TimePicker
 * and the title text, and has no bindable variables, so callers read the picker and attach button
 * handlers themselves.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class TimePickerDialogBinding extends ViewDataBinding {

    public final Button okButton;

    public final Button cancelButton;

    public final TimePicker timePicker;

    public final AppCompatTextView titleView;

    /**
     * cancelButton comes before okButton here, the reverse of the field order. Both are Button, so
     * a subclass that swaps them still compiles and swaps the fields.
     */
    protected TimePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button okButton, Guideline titleGuideline, Guideline pickerGuideline, AppCompatImageView arrowIcon, TimePicker timePicker, View view, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okButton = okButton;
        this.cancelButton = cancelButton;
        this.timePicker = timePicker;
        this.titleView = titleView;
    }

}
