/*
 * Binds a settings row layout with no variables. mapBindings fills 7 slots with the root container
 * and six id-bearing views, the private constructor hands them to SettingsItemBinding, and
 * executeBindings only clears the single full-invalidation flag.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SettingsItemBindingImpl extends SettingsItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids take slots 1 to 6; slot 0 is the container root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bosch.innopark.R.id.guidelineStart, 1);
    sViewsWithIds.put(com.bosch.innopark.R.id.guidelineEnd, 2);
    sViewsWithIds.put(com.bosch.innopark.R.id.itemIcon, 3);
    sViewsWithIds.put(com.bosch.innopark.R.id.itemLabel, 4);
    sViewsWithIds.put(com.bosch.innopark.R.id.forwardIcon, 5);
    sViewsWithIds.put(com.bosch.innopark.R.id.separatorView, 6);
  }

  public SettingsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SettingsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields; slot 3 (itemIcon) becomes icon, slot 4 (itemLabel) becomes label
    // and slot 0 becomes container.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Clears the root's mapping tag, then attaches this binding to the root.
    this.container.setTag(null);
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
    // Stays true from construction until the first executeBindings.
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
        // Clearing the flags is the entire pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
