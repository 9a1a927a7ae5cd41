/*
 * Declares the typed handle to the home screen layout. Its final fields hold the toolbar, the
 * coordinator layout, two floating action buttons, the footer and button containers, a filter view
 * and two included sub-layout bindings, and it has two bindable variables. The constructor takes
 * more views than it keeps: footerContentLayout, firstView and secView are accepted and not
 * stored. ActivityHomeBindingImpl supplies the views from the inflated tree and implements the two
 * abstract setters.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.ui.home.HomeActivity;
import com.bosch.innopark.ui.home.card.HomeCardConfig;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  public final HomeActivityBinding2 layoutQuickInfo;

  public final LinearLayout footerContainerLayout;

  public final HomeLayoutBinding contentMain;

  public final ConstraintLayout fabButtonsContainerLayout;

  public final FloatingActionButton fabButton;

  public final FloatingActionButton fabButtonSecondary;

  public final CoordinatorLayout coordinatorLayout;

  public final View showCaseFilterView;

  public final Toolbar toolbar;

  /**
   * executeBindings reads this handler to build the click listeners for the two buttons and the
   * filter view. A null handler leaves those views with no listener.
   */
  @Bindable
  protected HomeActivity.ClickHandler eventHandler;

  /**
   * executeBindings reads isShowBadge and isEnabled from this config to set the two buttons'
   * visibility.
   */
  @Bindable
  protected HomeCardConfig homeViewManager;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeActivityBinding2 layoutQuickInfo, LinearLayout footerContainerLayout,
      HomeLayoutBinding contentMain, ConstraintLayout fabButtonsContainerLayout,
      FloatingActionButton fabButton, FloatingActionButton fabButtonSecondary,
      ConstraintLayout footerContentLayout, CoordinatorLayout coordinatorLayout,
      View firstView, View secView, View showCaseFilterView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutQuickInfo = layoutQuickInfo;
    this.footerContainerLayout = footerContainerLayout;
    this.contentMain = contentMain;
    this.fabButtonsContainerLayout = fabButtonsContainerLayout;
    this.fabButton = fabButton;
    this.fabButtonSecondary = fabButtonSecondary;
    this.coordinatorLayout = coordinatorLayout;
    this.showCaseFilterView = showCaseFilterView;
    this.toolbar = toolbar;
  }

  public abstract void setEventHandler(HomeActivity.ClickHandler eventHandler);

  public abstract void setHomeViewManager(HomeCardConfig homeViewManager);
}
