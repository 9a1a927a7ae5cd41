/*
 * Stores no view references for the request row. The constructor accepts the bottom view, two
 * guidelines, the row image and the title text, but it passes only the binding component, root and
 * field count on to ViewDataBinding.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class RequestRowBindingBase extends ViewDataBinding {
  protected RequestRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, Guideline guidelineEnd, Guideline guidelineStart,
      AppCompatImageView rowImageView, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
