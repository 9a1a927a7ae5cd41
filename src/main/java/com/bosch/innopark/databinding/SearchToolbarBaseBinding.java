package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * The app header (application_header_app) that several screens include: a toolbar with an
 * optional centred title, and an optional icon and message line below it. The optional parts
 * start hidden; screens show them themselves.
 */
public abstract class SearchToolbarBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final View headerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  protected SearchToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerIcon, TextView headerText, View headerView, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerIcon = headerIcon;
    this.headerText = headerText;
    this.headerView = headerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }
}
