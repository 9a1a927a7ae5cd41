package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Card with a title and a horizontal list of the parking's online services. The whole card is
 * hidden when there are none.
 */
public abstract class CardBaseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView onlineContainer;

  @NonNull
  public final RecyclerView onlineList;

  /**
   * The inner layout and the title are passed in but not kept.
   */
  protected CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout servicesConstraintLayout, MaterialCardView onlineContainer,
      RecyclerView servicesRecyclerView, TextView textViewSearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineContainer = onlineContainer;
    this.onlineList = servicesRecyclerView;
  }
}
