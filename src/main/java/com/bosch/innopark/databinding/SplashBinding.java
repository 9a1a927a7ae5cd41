/*
 * Typed handle for the splash layout, which holds only a guideline that is not kept. It carries
 * two bindable variables, each set through an abstract setter: a Boolean loading state, which may
 * be null, and a SplashFragment.FragmentClickHandler.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.ui.splash.SplashFragment;

public abstract class SplashBinding extends ViewDataBinding {
  @Bindable
  protected Boolean isLoading;

  @Bindable
  protected SplashFragment.FragmentClickHandler fragmentClickHandler;

  protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLine) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLoading(Boolean isLoading);

  public abstract void setFragmentClickHandler(
      SplashFragment.FragmentClickHandler fragmentClickHandler);
}
