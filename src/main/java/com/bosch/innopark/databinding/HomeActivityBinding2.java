/*
 * Declares the view references and two bindable variables for a home screen layout. A concrete
 * subclass supplies the views through the constructor and implements both setters. The view fields
 * are final and assigned once, so callers can read the save button, the icons, the rating bar and
 * the text views directly after construction.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.ui.home.HomeActivity;
import com.bosch.innopark.ui.home.card.HomeCardConfig;

public abstract class HomeActivityBinding2 extends ViewDataBinding {
  @NonNull
  public final Button saveButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ratingIcon;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  /**
   * Holds the HomeActivity.ClickHandler given to the layout; it is protected so the implementing
   * subclass can store and read it.
   */
  @Bindable
  protected HomeActivity.ClickHandler homeState;

  @Bindable
  protected HomeCardConfig filterState;

  /**
   * Each stored parameter goes into the field of the same name, and many parameters share a type,
   * so swapping two TextView or AppCompatImageView arguments would bind the wrong view without any
   * error.
   */
  protected HomeActivityBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, FrameLayout container, Guideline guideLine, Barrier priceBarrier,
      AppCompatImageView ratingIcon, AppCompatImageView infoIcon, AppCompatImageView closeIcon,
      Guideline guideLine2, ConstraintLayout rootLayout, RatingBar ratingBar, Guideline guideLine3,
      TextView titleText, TextView subtitleText, TextView priceText, TextView dateText,
      TextView statusText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.container = container;
    this.ratingIcon = ratingIcon;
    this.infoIcon = infoIcon;
    this.closeIcon = closeIcon;
    this.rootLayout = rootLayout;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  /**
   * These setters are abstract: the subclass decides how a new value marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setHomeState(@Nullable HomeActivity.ClickHandler homeState);

  public abstract void setFilterState(@Nullable HomeCardConfig filterState);
}
