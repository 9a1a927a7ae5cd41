/*
 * Keeps the rating feedback views that code reads or wires up: cancel and submit buttons, the
 * feedback text field, the RatingBar and the text showing the rating status. The label, the card
 * around the rating bar and the two guidelines are taken by the constructor but not stored.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class RatingFeedbackBindingBase extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final AppCompatEditText feedbackEdit;

  @NonNull
  public final RatingBar rateBar;

  @NonNull
  public final TextView rateStatusText;

  /**
   * Nine views arrive in a fixed order, and RatingFeedbackBindingImpl follows it slot by slot.
   */
  protected RatingFeedbackBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button submitButton, AppCompatEditText feedbackEdit,
      TextView labelFeedback, Guideline leftGuideLine, RatingBar rateBar,
      MaterialCardView rateBarLayout, Guideline rightGuideLine, TextView rateStatusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.feedbackEdit = feedbackEdit;
    this.rateBar = rateBar;
    this.rateStatusText = rateStatusText;
  }
}
