/*
 * Wires the rating feedback layout into RatingFeedbackBindingBase. mapBindings walks the root once
 * and fills a ten-slot array using viewIdMap, and the constructor casts each slot to its view type
 * in the order the base constructor expects. There are no bound variables, so once the first
 * rebind clears dirtyFlags, nothing schedules another bind unless invalidateAll is called.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.R;

public class RatingFeedbackBindingImpl extends RatingFeedbackBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    // Nine IDs take slots 1 to 9 and slot 0 is kept for the root, which gives the array size of 10
    // passed to mapBindings.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.leftGuideLine, 1);
    viewIdMap.put(R.id.rightGuideLine, 2);
    viewIdMap.put(R.id.labelFeedback, 3);
    viewIdMap.put(R.id.rateBarLayout, 4);
    viewIdMap.put(R.id.tVrateStatus, 5);
    viewIdMap.put(R.id.rateBar, 6);
    viewIdMap.put(R.id.editFeedback, 7);
    viewIdMap.put(R.id.btnSubmit, 8);
    viewIdMap.put(R.id.btnCancel, 9);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // runtime
  private long dirtyFlags;

  public RatingFeedbackBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
  }

  private RatingFeedbackBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The button slots run in reverse: btnCancel at slot 9 goes first and btnSubmit at slot 8
    // second, matching the base constructor's cancel-then-submit order.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[8]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (android.widget.RatingBar) bindings[6]
        , (com.google.android.material.card.MaterialCardView) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    // initialize
    dirtyFlags = -1L;
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A value of 1 marks the single pending bind; the -1 set earlier in the constructor is
      // overwritten here before any rebind reads it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
