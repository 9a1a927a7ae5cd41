/*
 * Binds activity_zoom_image: mapBindings fills a two-slot array with the root layout in slot 0 and
 * the pager, found by R.id.pager, in slot 1, and the pager is handed to the parent constructor. No
 * variables exist, so a binding pass only clears the pending flag.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.bosch.innopark.R;

/**
 * Binding of activity_zoom_image. It has no variables; the pager is found by id.
 */
public class PagerDialogBinding extends PagerBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot must stay below the count of 2 passed to mapBindings, and the cast in the private
    // constructor reads this same slot.
    sViewsWithIds.put(R.id.pager, 1);
  }

  // views
  private final ConstraintLayout mboundView0;

  public PagerDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private PagerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ViewPager) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Drops the root's binding tag before setRootTag links the view back to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // After this, hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
