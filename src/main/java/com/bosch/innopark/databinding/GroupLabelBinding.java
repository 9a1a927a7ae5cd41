/*
 * Holds final references to a label group's views: a constraint group that controls its member
 * views together, and three text views for the title, subtitle and value. A subclass supplies the
 * views through the protected constructor.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GroupLabelBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Group contentGroup;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    protected GroupLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View botomDivider
        , android.view.View topDivider
        , androidx.constraintlayout.widget.Group contentGroup
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView valueText
    ) {
        // The base class is initialised with the binding component, root and observed-field count
        // before the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentGroup = contentGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
