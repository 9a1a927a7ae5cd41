/*
 * Maps the report popup's root and six views by id into FeedbackFormBinding's fields and schedules
 * one bind pass. Because nothing is bound, that pass only clears the dirty bits, after which
 * hasPendingBindings reports false.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.bosch.innopark.R;

/**
 * Binding of parking_details_report_here_popup. It has no variables; the views are found by id.
 */
public class ReportParkingBinding extends FeedbackFormBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Every non-root view is mapped here, to slots 1 through 6; the root fills slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.leftGuideLine, 1);
    sViewsWithIds.put(R.id.rightGuideLine, 2);
    sViewsWithIds.put(R.id.tvReportTitle, 3);
    sViewsWithIds.put(R.id.editReport, 4);
    sViewsWithIds.put(R.id.btnSubmit, 5);
    sViewsWithIds.put(R.id.btnCancel, 6);
  }

  // views
  private final ConstraintLayout mboundView0;

  public ReportParkingBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root and the six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ReportParkingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow FeedbackFormBinding's parameter order, so btnCancel (slot 6) and btnSubmit
    // (slot 5) come before the edit field (slot 4) and the guidelines (slots 1, 2).
    super(bindingComponent, root, 0
        , (Button) bindings[6]
        , (Button) bindings[5]
        , (AppCompatEditText) bindings[4]
        , (Guideline) bindings[1]
        , (Guideline) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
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
    // The pass has nothing to set, so it only resets the bits.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
