/*
 * Typed handle for a card with three radio options, several text views, and constraint groups for
 * rates, vehicle and extras. Its one bindable variable, a QuickInfoDialogFragment.ActionHandler,
 * is set through the abstract setSelectedItem. The constructor takes 29 views and keeps 17. Among
 * those it drops are ratesValue, the hint barrier, the footer group and label, the divider and the
 * RadioGroup itself.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.ui.home.dialogs.QuickInfoDialogFragment;
import com.google.android.material.card.MaterialCardView;

public abstract class RadioSelectionBinding extends ViewDataBinding {
  public final Group ratesGroup;

  public final TextView ratesLabel;

  public final Group vehicleGroup;

  public final AppCompatRadioButton firstOption;

  public final AppCompatRadioButton secondOption;

  public final ConstraintLayout optionsContainer;

  public final AppCompatRadioButton thirdOption;

  public final Group extrasGroup;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView dateText;

  public final TextView statusText;

  public final TextView footerText;

  public final TextView detailText;

  public final TextView hintText;

  public final MaterialCardView cardView;

  @Bindable
  protected QuickInfoDialogFragment.ActionHandler selectedItem;

  protected RadioSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group ratesGroup, TextView ratesLabel, Group vehicleGroup, TextView ratesValue,
      AppCompatRadioButton firstOption, Space spaceView, AppCompatRadioButton secondOption,
      View overlayView, ConstraintLayout optionsContainer, Barrier hintBarrier,
      TextView oneHourValue, AppCompatRadioButton thirdOption, Group extrasGroup,
      TextView oneHourLabel, TextView extrasValue, Guideline guideLine, Group footerGroup,
      TextView footerLabel, TextView titleText, TextView subtitleText, TextView priceText,
      TextView dateText, TextView statusText, TextView footerText, TextView detailText,
      TextView hintText, MaterialCardView cardView, View cardDivider, RadioGroup optionsGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    // The RadioGroup is not stored, so code that needs the checked option must test firstOption,
    // secondOption and thirdOption directly.
    this.ratesGroup = ratesGroup;
    this.ratesLabel = ratesLabel;
    this.vehicleGroup = vehicleGroup;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.optionsContainer = optionsContainer;
    this.thirdOption = thirdOption;
    this.extrasGroup = extrasGroup;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.footerText = footerText;
    this.detailText = detailText;
    this.hintText = hintText;
    this.cardView = cardView;
  }

  public abstract void setSelectedItem(QuickInfoDialogFragment.ActionHandler selectedItem);
}
