/*
 * Holds the final view handles of one vehicle picker row, set once through the constructor; it
 * declares no bindable variables, so nothing here writes to these views after construction.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * One row of the vehicle picker (my_vehicles_custom_list): the vehicle's icon, number and make,
 * a mark for the default vehicle and a divider.
 */
public abstract class MapItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView defaultImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textVehicleMakeModel;

  @NonNull
  public final TextView textVehicleNumber;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatImageView vehicleImage;

  /**
   * Each argument goes straight into the field of the same name; a subclass must pass the views in
   * exactly this order, since the two images and the two texts share types and a swap would still
   * compile.
   */
  protected MapItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView defaultImage, View divider, TextView textVehicleMakeModel,
      TextView textVehicleNumber, ConstraintLayout itemLayout, AppCompatImageView vehicleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultImage = defaultImage;
    this.divider = divider;
    this.textVehicleMakeModel = textVehicleMakeModel;
    this.textVehicleNumber = textVehicleNumber;
    this.itemLayout = itemLayout;
    this.vehicleImage = vehicleImage;
  }
}
