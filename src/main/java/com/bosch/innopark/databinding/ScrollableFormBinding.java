/*
 * Declares the views of a scrollable form layout as public final fields. These are confirm and
 * cancel buttons, a NestedScrollView, an edit text, three nested ServiceCardBinding cards and
 * three nested BaseLabeledInputBinding sections. No bindable variables exist, so callers and
 * subclasses fill these views directly. The constructor passes the component, root and local field
 * count to ViewDataBinding and stores the ten exposed views.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollableFormBinding extends ViewDataBinding{
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.bosch.innopark.databinding.ServiceCardBinding headerCard;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText inputField;
    @NonNull
    public final com.bosch.innopark.databinding.BaseLabeledInputBinding detailsStart;
    @NonNull
    public final com.bosch.innopark.databinding.BaseLabeledInputBinding detailsMiddle;
    @NonNull
    public final com.bosch.innopark.databinding.BaseLabeledInputBinding detailsEnd;
    @NonNull
    public final com.bosch.innopark.databinding.ServiceCardBinding summaryCard;
    @NonNull
    public final com.bosch.innopark.databinding.ServiceCardBinding footerCard;

    /**
     * btnCancel comes before btnConfirm in the parameters, the reverse of the field order, so a
     * subclass must pass the cancel button first.
     */
    protected ScrollableFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCancel, android.widget.Button btnConfirm, androidx.core.widget.NestedScrollView scrollView, com.bosch.innopark.databinding.ServiceCardBinding headerCard, androidx.appcompat.widget.AppCompatEditText inputField, androidx.constraintlayout.widget.Guideline guidelineStart, androidx.constraintlayout.widget.Guideline guidelineEnd, com.bosch.innopark.databinding.BaseLabeledInputBinding detailsStart, com.bosch.innopark.databinding.BaseLabeledInputBinding detailsMiddle, com.bosch.innopark.databinding.BaseLabeledInputBinding detailsEnd, com.bosch.innopark.databinding.ServiceCardBinding summaryCard, androidx.appcompat.widget.AppCompatTextView title, com.bosch.innopark.databinding.ServiceCardBinding footerCard
    ) {
        // The local field count sizes ViewDataBinding's tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
        this.scrollView = scrollView;
        this.headerCard = headerCard;
        this.inputField = inputField;
        this.detailsStart = detailsStart;
        this.detailsMiddle = detailsMiddle;
        this.detailsEnd = detailsEnd;
        this.summaryCard = summaryCard;
        this.footerCard = footerCard;
    }
}
