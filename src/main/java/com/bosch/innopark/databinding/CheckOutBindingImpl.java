/*
 * Binds a layout of labels, value fields, guidelines, a details container and two buttons that has
 * no variables or expressions. The public constructor has mapBindings collect the root and
 * seventeen id-bearing views into an 18-slot array, and the private constructor casts each slot
 * into the TicketSummaryBinding fields. The dirty-flag methods only track whether a binding pass
 * is still due; executeBindings writes nothing to the views and just clears the flag that
 * invalidateAll sets.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CheckOutBindingImpl extends TicketSummaryBinding {
  /**
   * Null because the layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
    // the ids take slots 1 to 17.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bosch.innopark.R.id.centerGuideLine, 1);
    sViewsWithIds.put(com.bosch.innopark.R.id.checkOutTV, 2);
    sViewsWithIds.put(com.bosch.innopark.R.id.checkOutConfirmationTV, 3);
    sViewsWithIds.put(com.bosch.innopark.R.id.checkOutDetails, 4);
    sViewsWithIds.put(com.bosch.innopark.R.id.centerGuideLineInner, 5);
    sViewsWithIds.put(com.bosch.innopark.R.id.parkingSpaceTV, 6);
    sViewsWithIds.put(com.bosch.innopark.R.id.parkingSpaceValueTV, 7);
    sViewsWithIds.put(com.bosch.innopark.R.id.dateTimeTV, 8);
    sViewsWithIds.put(com.bosch.innopark.R.id.dateTimeValueTV, 9);
    sViewsWithIds.put(com.bosch.innopark.R.id.currentStatusTV, 10);
    sViewsWithIds.put(com.bosch.innopark.R.id.currentStatusValueTV, 11);
    sViewsWithIds.put(com.bosch.innopark.R.id.slotNumberTV, 12);
    sViewsWithIds.put(com.bosch.innopark.R.id.slotNumberValueTV, 13);
    sViewsWithIds.put(com.bosch.innopark.R.id.checkInDateTimeTV, 14);
    sViewsWithIds.put(com.bosch.innopark.R.id.checkInDateTimeValueTV, 15);
    sViewsWithIds.put(com.bosch.innopark.R.id.confirmBtn, 16);
    sViewsWithIds.put(com.bosch.innopark.R.id.cancelBtn, 17);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CheckOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 18 is the array size: the root plus the seventeen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private CheckOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[17]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[16]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    // The root comes from slot 0 and has its mapping tag cleared before this binding is attached
    // to it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag and means everything must be rebound.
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
        // Nothing is bound by expression, so a pass only resets the flags, which turns
        // hasPendingBindings false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
