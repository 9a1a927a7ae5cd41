/*
 * Base binding for a layout with two TextViews and two bindable strings, which a subclass sets
 * through setFirstText and setSecondText.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    @Bindable
    protected String mFirstText;

    @Bindable
    protected String mSecondText;

    public final TextView firstView;

    public final TextView secondView;

    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstView, TextView secondView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public abstract void setFirstText(String firstText);

    public abstract void setSecondText(String secondText);

}
