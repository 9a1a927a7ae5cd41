/*
 * Holds typed references to a rating card's rating bar, card view and rating text, assigned once
 * by the constructor from the views a subclass passes in.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class RatingCardBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView ratingText;

  protected RatingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText, RatingBar ratingBar, MaterialCardView cardView,
      TextView ratingText) {
    // The fields are assigned after the base class is initialised with the root and field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.cardView = cardView;
    this.ratingText = ratingText;
  }
}
