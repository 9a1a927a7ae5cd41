/*
 * Builds the main screen binding by walking the root view once with mapBindings, which fills a
 * four-slot array by placing each view ID from viewIdMap at a fixed index, then hands those slots
 * to MainBindingBase. The layout has no variables, so dirtyFlags only tracks whether the initial
 * bind has run: invalidateAll sets it to 1, executeBindings clears it to 0, and hasPendingBindings
 * reports whether it is non-zero.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.R;

public class MainBindingImpl extends MainBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    // Slot 0 is kept for the root layout, so the three views keyed by ID start at index 1, and
    // mapBindings is told four slots to match.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.appBarLayout, 1);
    viewIdMap.put(R.id.toolbar, 2);
    viewIdMap.put(R.id.fragmentContainer, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // runtime
  private long dirtyFlags;

  public MainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    // initialize
    dirtyFlags = -1L;
    // The root is cast to ConstraintLayout, so if the layout's root is another type, construction
    // throws ClassCastException.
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
