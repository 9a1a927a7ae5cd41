/*
 * Maps the bookings screen's root and its toolbar, tab strip and pager into ProfileBaseBinding,
 * then schedules one bind pass. That pass has nothing to set and only clears the dirty bits.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.bosch.innopark.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of activity_bookings. It has no variables; the views are found by id.
 */
public class ProfileBinding extends ProfileBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 3 come from these ids; slot 0, the root, is taken from the root view itself.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.viewPager, 3);
  }

  // views
  private final LinearLayout mboundView0;

  public ProfileBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root plus the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow ProfileBaseBinding's parameter order, so the tabs (slot 2) come before the
    // toolbar (slot 1).
    super(bindingComponent, root, 0
        , (TabLayout) bindings[2]
        , (Toolbar) bindings[1]
        , (ViewPager) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 0x1 marks a full rebind; with no variables there is no other bit.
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
    // With nothing bound, the pass only clears the bits, so hasPendingBindings turns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
