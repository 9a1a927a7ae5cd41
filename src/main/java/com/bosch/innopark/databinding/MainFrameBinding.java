/*
 * Typed handle for a layout with a ConstraintLayout and a FrameLayout. Only the ConstraintLayout
 * is kept as a field, and there are no bindable variables.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MainFrameBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  protected MainFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, FrameLayout mainFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
  }
}
