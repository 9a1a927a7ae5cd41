/*
 * Abstract base that exposes the profile list view and declares setAdapter. A subclass implements
 * setAdapter to store the adapter in the @Bindable mAdapter field, which lets property-change
 * notifications name it.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.ui.home.profile.ProfileMenuAdapter;

/**
 * The profile page: one list, whose adapter is a variable.
 */
public abstract class RecyclerBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ProfileMenuAdapter mAdapter;

  protected RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(ProfileMenuAdapter adapter);
}
