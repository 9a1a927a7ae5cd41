/*
 * Abstract binding for the splash layout with two bindable properties: a retry click handler and a
 * loading flag. A subclass implements both setters to store the values and refresh the views.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.ui.splash.SplashActivity;

public abstract class SplashScreenBinding extends ViewDataBinding {
  @Bindable
  protected SplashActivity.RetryClickHandler viewModel;

  /**
   * A boxed Boolean, so it can hold null as well as true or false.
   */
  @Bindable
  protected Boolean loading;

  protected SplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(SplashActivity.RetryClickHandler viewModel);

  public abstract void setLoading(Boolean loading);
}
