/*
 * Abstract binding that holds the container and title views of an expanded filter layout. A
 * subclass resolves both views and passes them to this constructor, which stores them for callers.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandedFilterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  protected ExpandedFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView titleText) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
  }
}
