/*
 * Typed handle for a dialog layout that keeps only its cancel and confirm buttons. The guidelines,
 * icon view and message view passed to the constructor are not stored, and there are no bindable
 * variables.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final Button confirmButton;

  protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, Guideline guidelineStart, Guideline guidelineEnd,
      AppCompatImageView iconImageView, AppCompatTextView messageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }
}
