/*
 * Abstract binding for the home screen that exposes a Booking as the bindable viewModel and keeps
 * fifteen of its views as public final fields. A subclass supplies the views through the
 * constructor and implements setViewModel to push the booking into them.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.data.Booking;

public abstract class HomeBinding extends ViewDataBinding {
  @Bindable
  protected Booking viewModel;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final RecyclerView bookingsList;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * View arguments must arrive in exactly this order. Many share the type AppCompatTextView, so a
   * swapped pair still compiles but wires the wrong text view to a field.
   */
  protected HomeBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, AppCompatButton primaryButton, AppCompatButton secondaryButton,
      ConstraintLayout rootLayout, ConstraintLayout containedView, Guideline startGuideline,
      Guideline endGuideline, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
      Barrier barrier, RecyclerView bookingsList, AppCompatTextView headerText, AppCompatTextView labelText,
      AppCompatTextView valueText, AppCompatTextView subtitleText, AppCompatTextView amountText,
      AppCompatTextView dateText, AppCompatTextView priceLabel, AppCompatTextView statusText,
      AppCompatTextView timeText, AppCompatTextView timeLabel, AppCompatTextView locationText,
      AppCompatTextView priceText, AppCompatTextView spaceNumbers, AppCompatTextView spaceLabel,
      AppCompatTextView footerText) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.rootLayout = rootLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.bookingsList = bookingsList;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.locationText = locationText;
    this.priceText = priceText;
    this.footerText = footerText;
  }

  /**
   * Declared abstract, so the concrete subclass decides how the booking reaches the views.
   */
  public abstract void setViewModel(Booking viewModel);
}
