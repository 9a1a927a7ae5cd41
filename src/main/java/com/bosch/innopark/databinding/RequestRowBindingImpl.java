/*
 * Binds a single request row. mapBindings fills a six-slot array from the root using viewIdMap,
 * the slots are cast and handed to RequestRowBindingBase, and invalidateAll queues one bind.
 * Nothing is bound to data, so the bind only resets dirtyFlags; setVariable accepts every variable
 * and onFieldChange ignores every change, with no effect on the row.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.R;

public class RequestRowBindingImpl extends RequestRowBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // Five IDs map to slots 1 to 5, leaving slot 0 for the row's root ConstraintLayout, hence the
    // size of 6 passed below.
    viewIdMap.put(R.id.guidelineStart, 1);
    viewIdMap.put(R.id.guidelineEnd, 2);
    viewIdMap.put(R.id.rowImageView, 3);
    viewIdMap.put(R.id.titleTV, 4);
    viewIdMap.put(R.id.bottomView, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // runtime
  private long dirtyFlags;

  public RequestRowBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }

  private RequestRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bottomView (slot 5) comes first, and guidelineEnd (slot 2) comes before guidelineStart (slot
    // 1), following the base constructor's parameter order rather than the slot numbers.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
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
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until the first executeBindings, because invalidateAll
      // leaves dirtyFlags at 1.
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
