/*
 * Keeps only the toolbar of the main screen layout as a public field. The app bar and fragment
 * container arrive through the subclass constructor but are not stored, so they are not reachable
 * through this class.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class MainBindingBase extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  protected MainBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout fragmentContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
