package com.bosch.innopark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * The full screen image viewer (activity_zoom_image): one pager of zoomable images.
 */
public abstract class PagerBaseBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  protected PagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }
}
