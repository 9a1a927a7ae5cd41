/*
 * Exposes the from and to autocomplete fields, a charting library BarChart and the
 * MaterialCardView holding it, all for a chart form layout. No bindable variables are declared, so
 * callers work with these four public final views directly. The constructor hands the component,
 * root and local field count to ViewDataBinding and stores the four views.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChartFormBinding extends ViewDataBinding{
    @NonNull
    public final androidx.appcompat.widget.AppCompatAutoCompleteTextView fromField;
    @NonNull
    public final androidx.appcompat.widget.AppCompatAutoCompleteTextView toField;
    @NonNull
    public final com.github.mikephil.charting.charts.BarChart chart;
    @NonNull
    public final com.google.android.material.card.MaterialCardView chartCard;

    /**
     * Parameters follow the order in which a concrete subclass passes the mapped views.
     */
    protected ChartFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatAutoCompleteTextView fromField, androidx.appcompat.widget.AppCompatAutoCompleteTextView toField, com.github.mikephil.charting.charts.BarChart chart, android.widget.TextView title, com.google.android.material.textfield.TextInputLayout fromAutoTextField, com.google.android.material.card.MaterialCardView chartCard, androidx.constraintlayout.widget.ConstraintLayout chartContainer, com.google.android.material.textfield.TextInputLayout toAutoTextField
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fromField = fromField;
        this.toField = toField;
        this.chart = chart;
        this.chartCard = chartCard;
    }
}
