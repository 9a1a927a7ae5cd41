/*
 * Maps the header's app bar root and its five views by id into SearchToolbarBaseBinding and
 * schedules one bind pass. That pass sets nothing and only clears the dirty bits. Any showing or
 * hiding of the optional parts is left to code outside this binding.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.bosch.innopark.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of application_header_app. It has no variables; every view is found by id.
 */
public class SearchToolbarBinding extends SearchToolbarBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 come from these ids; slot 0 is the AppBarLayout root.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.toolbarTitle, 2);
    sViewsWithIds.put(R.id.headerView, 3);
    sViewsWithIds.put(R.id.headerIcon, 4);
    sViewsWithIds.put(R.id.headerText, 5);
  }

  // views
  private final AppBarLayout mboundView0;

  public SearchToolbarBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root and the five mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SearchToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base class's parameter order: icon (4), text (5), header view (3),
    // toolbar (1), then title (2).
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (View) bindings[3]
        , (Toolbar) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (AppBarLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag and marks a full rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Nothing is stored, and the result is true for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the bits, since no view here takes a bound value.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
