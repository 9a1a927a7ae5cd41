/*
 * Maps the invoice screen's root and twenty-eight views by id into AppBarHomeBinding's fields and
 * schedules one bind pass. That pass has nothing to set and only clears the dirty bits, after
 * which hasPendingBindings reports false. Filling the labels, titles and badges is left to code
 * that uses the exposed fields.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.bosch.innopark.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of activity_invoice. It has no variables; every view is found by id.
 */
public class TransactionDetailsBindingImpl extends AppBarHomeBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id gets a slot from 1 to 28, one per child view; the root fills slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.toolbarTitle, 3);
    sViewsWithIds.put(R.id.leftLabelGravity, 4);
    sViewsWithIds.put(R.id.centerGuideLine, 5);
    sViewsWithIds.put(R.id.rightLabelGravity, 6);
    sViewsWithIds.put(R.id.headerTitle, 7);
    sViewsWithIds.put(R.id.title, 8);
    sViewsWithIds.put(R.id.icon, 9);
    sViewsWithIds.put(R.id.liveBadge, 10);
    sViewsWithIds.put(R.id.subtitleTv, 11);
    sViewsWithIds.put(R.id.statusTv, 12);
    sViewsWithIds.put(R.id.timeTv, 13);
    sViewsWithIds.put(R.id.slotsLeftTv, 14);
    sViewsWithIds.put(R.id.iAmInsideIv, 15);
    sViewsWithIds.put(R.id.iAmInsideDivider, 16);
    sViewsWithIds.put(R.id.verticalDivider, 17);
    sViewsWithIds.put(R.id.leftLabelTitle, 18);
    sViewsWithIds.put(R.id.leftLabelKey, 19);
    sViewsWithIds.put(R.id.leftLabelDate, 20);
    sViewsWithIds.put(R.id.leftLabelAmount, 21);
    sViewsWithIds.put(R.id.leftLabelDummy, 22);
    sViewsWithIds.put(R.id.vertical, 23);
    sViewsWithIds.put(R.id.rightLabelTitle, 24);
    sViewsWithIds.put(R.id.rightLabelKey, 25);
    sViewsWithIds.put(R.id.rightLabelDate, 26);
    sViewsWithIds.put(R.id.rightLabelAmount, 27);
    sViewsWithIds.put(R.id.rightLabelDummy, 28);
  }

  // views
  private final ConstraintLayout mboundView0;

  public TransactionDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Twenty-nine slots: the root and the twenty-eight mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private TransactionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow AppBarHomeBinding's parameter order, not slot order. For example, the app
    // bar (slot 1) is first, the centre guideline (slot 5) second, and the three plain views
    // (slots 23, 16, 17) come last.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (Guideline) bindings[5]
        , (ImageView) bindings[9]
        , (Guideline) bindings[4]
        , (Guideline) bindings[6]
        , (ImageView) bindings[15]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[21]
        , (TextView) bindings[20]
        , (TextView) bindings[22]
        , (TextView) bindings[19]
        , (TextView) bindings[18]
        , (TextView) bindings[10]
        , (TextView) bindings[27]
        , (TextView) bindings[26]
        , (TextView) bindings[28]
        , (TextView) bindings[25]
        , (TextView) bindings[24]
        , (TextView) bindings[14]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[3]
        , (Toolbar) bindings[2]
        , (View) bindings[23]
        , (View) bindings[16]
        , (View) bindings[17]
        );
    // The root is held only to clear its binding tag; the child views are kept by the base class.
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
    // With nothing bound, the pass only resets the bits.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts all ones until the constructor's invalidateAll sets it to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
