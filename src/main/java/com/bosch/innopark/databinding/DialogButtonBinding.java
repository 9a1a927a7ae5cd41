/*
 * Holds typed references to a dialog layout's confirm button and message text, assigned once by
 * the constructor so callers can reach them without view lookups.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView messageText;

  protected DialogButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, Guideline guideLine, Guideline guideLine2, TextView titleText,
      TextView messageText, TextView ratingText, ImageView icon) {
    // The base binding is initialised with the component, root and field count before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }
}
