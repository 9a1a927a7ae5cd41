/*
 * Binds the no_vehicles_popup layout to its parent's view fields: the static table maps six view
 * ids to slots of the array that mapBindings fills, and the private constructor hands those slots
 * to the parent. With no variables, the dirty flag only records that one empty binding pass is
 * pending.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.bosch.innopark.R;

/**
 * Binding of no_vehicles_popup. It has no variables; the views are found by id.
 */
public class NoVehiclesBinding extends DialogBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids take slots 1 to 6 of a seven-slot array; slot 0 is the root, so the count passed to
    // mapBindings must stay one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.leftGuideLine, 1);
    sViewsWithIds.put(R.id.rightGuideLine, 2);
    sViewsWithIds.put(R.id.vehicleImage, 3);
    sViewsWithIds.put(R.id.vehicleMessage, 4);
    sViewsWithIds.put(R.id.btnCancel, 5);
    sViewsWithIds.put(R.id.btnConfirm, 6);
  }

  // views
  private final ConstraintLayout mboundView0;

  public NoVehiclesBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private NoVehiclesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the parent in its parameter order, not slot order; for example slot 5,
    // btnCancel, comes first and slot 1 third, so each cast must match the type at its position.
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (Button) bindings[6]
        , (Guideline) bindings[1]
        , (Guideline) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[4]
        );
    // The root is kept only privately; its binding tag is cleared before setRootTag links the root
    // view back to this binding.
    this.mboundView0 = (ConstraintLayout) bindings[0];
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
    // Returns true for any id and stores nothing, since this layout declares no variables.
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
      // Clearing the flag is all a pass does, so hasPendingBindings reads false until
      // invalidateAll sets 0x1 again.
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
