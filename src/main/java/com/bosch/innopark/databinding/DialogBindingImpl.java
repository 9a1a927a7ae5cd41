/*
 * Binds a dialog layout with no variables. mapBindings fills a 7-slot array with the root
 * ConstraintLayout and six id-bearing views (card, icon, title, message and two buttons), the
 * private constructor hands those views to CardItemBinding, and the flag methods only report
 * whether the first pass has run.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class DialogBindingImpl extends CardItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids take slots 1 to 6; slot 0 is left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bosch.innopark.R.id.containerCard, 1);
    sViewsWithIds.put(com.bosch.innopark.R.id.icon, 2);
    sViewsWithIds.put(com.bosch.innopark.R.id.tvTitle, 3);
    sViewsWithIds.put(com.bosch.innopark.R.id.tvMessage, 4);
    sViewsWithIds.put(com.bosch.innopark.R.id.positiveButton, 5);
    sViewsWithIds.put(com.bosch.innopark.R.id.negativeButton, 6);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed out of numeric order to match the superclass constructor: negativeButton
    // (6) before positiveButton (5), and tvMessage (4) before tvTitle (3).
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.Button) bindings[6]
        , (android.widget.Button) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's mapping tag before this binding is stored on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full invalidation is the only change this binding tracks.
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
        // There are no expressions to apply, so clearing the flags is the whole pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
