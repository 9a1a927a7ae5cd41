/*
 * Abstract base that holds the bookings screen's toolbar, tab strip and pager as public non-null
 * fields, each set once by the constructor a subclass calls after locating the views.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The my-bookings screen (activity_bookings): a toolbar, tabs and the pager the tabs switch.
 */
public abstract class ProfileBaseBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The local field count goes straight to ViewDataBinding; ProfileBinding passes zero because it
   * observes nothing.
   */
  protected ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
