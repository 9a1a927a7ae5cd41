/*
 * Abstract data-binding base for an app bar layout: a concrete subclass maps the inflated views
 * and passes them to this constructor, which forwards the binding component, root and local field
 * count to ViewDataBinding and keeps icon, title and toolbar as the public fields callers use.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarHomeBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView title;

  public final Toolbar toolbar;

  protected AppBarHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Guideline centerGuideLine, ImageView icon,
      Guideline leftLabelGravity, Guideline rightLabelGravity, ImageView iAmInsideIv,
      TextView headerTitle, TextView title, TextView leftLabelAmount, TextView leftLabelDate,
      TextView leftLabelDummy, TextView leftLabelKey, TextView leftLabelTitle, TextView liveBadge,
      TextView rightLabelAmount, TextView rightLabelDate, TextView rightLabelDummy,
      TextView rightLabelKey, TextView rightLabelTitle, TextView slotsLeftTv, TextView subtitleTv,
      TextView statusTv, TextView timeTv, TextView toolbarTitle, Toolbar toolbar, View vertical,
      View iAmInsideDivider, View verticalDivider) {
    // The local field count tells ViewDataBinding how many observable fields the subclass tracks
    // for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.toolbar = toolbar;
  }
}
