package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.ui.myvehicles.VehicleListAdapter;

/**
 * The my-vehicles screen (fragment_vehicle_details): the list of vehicles, whose adapter is a
 * variable, a message for an empty list and the add button.
 */
public abstract class VehicleListBinding extends ViewDataBinding {
  @NonNull
  public final Button addVehicleButton;

  @NonNull
  public final TextView noVehiclesMessage;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected VehicleListAdapter mVehicleAdapter;

  protected VehicleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addVehicleButton, TextView noVehiclesMessage, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addVehicleButton = addVehicleButton;
    this.noVehiclesMessage = noVehiclesMessage;
    this.toolbar = toolbar;
  }

  public abstract void setVehicleAdapter(@Nullable VehicleListAdapter vehicleAdapter);
}
