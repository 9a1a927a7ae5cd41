/*
 * Exposes the three views that overnight requests code works with: the button that raises a
 * request, the list of requests and the text shown when there are none. The footer card and two
 * guidelines are passed to the constructor but not kept as fields, so they cannot be reached
 * through this class.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class OvernightRequestsBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatButton raiseRequestButton;

  @NonNull
  public final RecyclerView requestsRecyclerView;

  @NonNull
  public final AppCompatTextView noRequestsText;

  protected OvernightRequestsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton raiseRequestButton, MaterialCardView footerCardView,
      Guideline guidelineEnd, Guideline guidelineStart, RecyclerView requestsRecyclerView,
      AppCompatTextView noRequestsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.raiseRequestButton = raiseRequestButton;
    this.requestsRecyclerView = requestsRecyclerView;
    this.noRequestsText = noRequestsText;
  }
}
