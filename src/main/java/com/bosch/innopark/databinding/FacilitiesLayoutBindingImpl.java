/*
 * Finds the nearby-services card and its list by id and binds no data to them; the dirty-flag
 * methods only schedule and clear an empty rebind. Slot 0 is the card root, found without an id.
 * Slots 1 and 2 hold the title and the list, so mapBindings is asked for 3 slots.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of parking_details_facilities_layout. It has no variables; the views are found by id.
 */
public class FacilitiesLayoutBindingImpl extends FacilitiesLayoutBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nearbyTitle, 1);
    sViewsWithIds.put(R.id.nearbyList, 2);
  }

  public FacilitiesLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FacilitiesLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The title in slot 1 goes to the superclass, which does not keep it.
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[0]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    this.nearbyContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-rebind bit is set, and executeBindings clears it without touching any
        // view.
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
      // Clearing the flags is all a rebind does here; afterwards hasPendingBindings reports false.
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
