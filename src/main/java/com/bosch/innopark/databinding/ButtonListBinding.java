/*
 * Exposes two buttons and a RecyclerView from a button list layout as public final fields. The
 * constructor forwards the component, root and local field count to ViewDataBinding and keeps
 * those three views for callers and subclasses.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonListBinding extends ViewDataBinding{
    @NonNull
    public final com.bosch.app.lib.widget.BoschButton primaryButton;
    @NonNull
    public final com.bosch.app.lib.widget.BoschButton secondaryButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    /**
     * Parameters follow the order in which a concrete subclass passes the mapped views.
     */
    protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bosch.app.lib.widget.BoschButton primaryButton, com.bosch.app.lib.widget.BoschButton secondaryButton, androidx.constraintlayout.widget.Guideline guidelineStart, androidx.constraintlayout.widget.Guideline guidelineEnd, androidx.appcompat.widget.AppCompatTextView totalPriceLabel, androidx.recyclerview.widget.RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.list = list;
    }
}
