/*
 * Holds direct references to the cancel button, submit button and text input of a feedback form
 * layout, handed in by a subclass constructor along with the root view. The two guidelines and the
 * label view are accepted by the constructor but not kept, so only the three public fields are
 * reachable through this class.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class FeedbackFormBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final AppCompatEditText inputEdit;

  protected FeedbackFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button submitButton, AppCompatEditText inputEdit,
      Guideline startGuideline, Guideline endGuideline, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.inputEdit = inputEdit;
  }
}
