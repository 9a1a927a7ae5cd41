/*
 * Declares the view handles of the operating hours popup, set once through the constructor. Of the
 * many views passed in, only the close icon and the seven per-day hours texts are stored as final
 * fields; it declares no bindable variables, so nothing here writes to the texts.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * The operating hours popup: one hours text per week day and a close icon. The day names, titles,
 * guidelines and the background layout are passed in but not kept.
 */
public abstract class OperatingHoursBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView fridayHours;

  @NonNull
  public final TextView mondayHours;

  @NonNull
  public final TextView saturdayHours;

  @NonNull
  public final TextView sundayHours;

  @NonNull
  public final TextView thursdayHours;

  @NonNull
  public final TextView tuesdayHours;

  @NonNull
  public final TextView wednesdayHours;

  /**
   * Takes 21 views in the order the subclass passes them and keeps 8; the guidelines, background,
   * titles and the seven day-name texts are dropped after construction.
   */
  protected OperatingHoursBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline centerGuideLine, Guideline centerGuideLineInner, AppCompatImageView closeIMG,
      ConstraintLayout daysOfWeekBG, TextView daysOfWeekTV, TextView fridayTV,
      TextView fridayTimingTV, TextView mondayTV, TextView mondayTimingTV,
      TextView openCloseTitle, TextView saturdayTV, TextView saturdayTimingTV,
      TextView standardOperatingHoursTV, TextView sundayTV, TextView sundayTimingTV,
      TextView thursdayTV, TextView thursdayTimingTV, TextView tuesdayTV,
      TextView tuesdayTimingTV, TextView wednesdayTV, TextView wednesdayTimingTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeIMG;
    // Each hours field takes the *TimingTV parameter, not the day-name *TV one beside it; swapping
    // them would route the hours to the day labels.
    this.fridayHours = fridayTimingTV;
    this.mondayHours = mondayTimingTV;
    this.saturdayHours = saturdayTimingTV;
    this.sundayHours = sundayTimingTV;
    this.thursdayHours = thursdayTimingTV;
    this.tuesdayHours = tuesdayTimingTV;
    this.wednesdayHours = wednesdayTimingTV;
  }
}
