package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The last row of a paged list (progress_row): a progress bar while the next page loads, or an
 * error message with a retry button.
 */
public abstract class ProgressButtonBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView messageText;

  protected ProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, MaterialButton retryButton, TextView tvErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.actionButton = retryButton;
    this.messageText = tvErrorMessage;
  }
}
