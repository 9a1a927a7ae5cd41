/*
 * Base binding for a layout that puts a search toolbar header above a FrameLayout for fragments;
 * only the header's binding is kept, and MainFragmentBinding extends it.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderContainerBinding extends ViewDataBinding {

    public final SearchToolbarBaseBinding header;

    protected HeaderContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, SearchToolbarBaseBinding header, FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
    }
}
