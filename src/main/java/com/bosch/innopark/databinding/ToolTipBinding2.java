/*
 * Abstract data-binding base for a tooltip layout; it forwards construction to ViewDataBinding and
 * exposes no view fields of its own.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ToolTipBinding2 extends ViewDataBinding {
  protected ToolTipBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView toolTipTextView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
