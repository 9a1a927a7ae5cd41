/*
 * Base binding for an image-with-label layout. It passes the binding component, root and
 * observed-field count to the data binding base class and exposes no view fields.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageLabelBinding extends ViewDataBinding {
    protected ImageLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
