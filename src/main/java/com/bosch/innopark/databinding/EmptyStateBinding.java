/*
 * Abstract binding for an empty-state layout with one text view, which the constructor receives
 * but does not keep as a field.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {

    protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
