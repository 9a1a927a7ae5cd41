/*
 * Exposes the action and cancel buttons, title, input and info views of a detail layout, plus a
 * handler of type PinMyVehicleFragment.PinMyVehicleHandler held in a protected field marked
 * @Bindable. A concrete subclass passes the views through the constructor and implements
 * setViewModel, which is the only way to set the handler from outside.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.ui.home.profile.pinvehicle.PinMyVehicleFragment;

public abstract class ItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView infoText;

  /**
   * Protected, so outside code changes it only through setViewModel; it stays null until a
   * subclass assigns it.
   */
  @Bindable
  protected PinMyVehicleFragment.PinMyVehicleHandler viewModel;

  protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, Button cancelButton, TextView titleText, Guideline startGuideline,
      Guideline endGuideline, EditText inputEdit, TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.inputEdit = inputEdit;
    this.infoText = infoText;
  }

  /**
   * Takes null as a valid argument, so a caller can clear the handler; what happens to the value
   * is decided by the subclass.
   */
  public abstract void setViewModel(
      @Nullable PinMyVehicleFragment.PinMyVehicleHandler viewModel);
}
