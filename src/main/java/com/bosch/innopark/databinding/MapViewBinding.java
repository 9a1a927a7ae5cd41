/*
 * Gives code access to a map view item's action button, container and icon image, and holds two
 * @Bindable values: map layer options and a click handler of type MapViewFragment.ClickHandler.
 * Subclasses receive the views through the constructor and must implement both setters, which are
 * the only way to set these values from outside because the fields are protected.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.ui.home.mapview.MapLayerOptions;
import com.bosch.innopark.ui.home.mapview.MapViewFragment;

public abstract class MapViewBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView iconImage;

  @Bindable
  protected MapLayerOptions mapViewModel;

  @Bindable
  protected MapViewFragment.ClickHandler mapMarker;

  protected MapViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ConstraintLayout container, AppCompatImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.container = container;
    this.iconImage = iconImage;
  }

  /**
   * Both setters take null as a valid argument.
   */
  public abstract void setMapViewModel(@Nullable MapLayerOptions mapViewModel);

  public abstract void setMapMarker(@Nullable MapViewFragment.ClickHandler mapMarker);
}
