/*
 * Abstract data-binding base for a settings row; of the views passed to its constructor it keeps
 * the item icon, the label and the root container as public fields.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsItemBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final TextView label;

  public final ConstraintLayout container;

  protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView forwardIcon, Guideline guidelineEnd, Guideline guidelineStart,
      AppCompatImageView icon, TextView label, View separatorView,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    // icon holds the item's own icon, not forwardIcon.
    this.icon = icon;
    this.label = label;
    this.container = container;
  }
}
