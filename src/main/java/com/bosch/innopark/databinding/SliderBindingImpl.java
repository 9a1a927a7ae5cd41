/*
 * Connects a layout holding a title text, a value text and a slider widget to
 * SliderLabelsBaseBinding. mapBindings fills a four-slot array through viewIdMap, and the
 * constructor casts slots 3, 1 and 2 in the base constructor's order. No variables are declared,
 * so the bind step only clears dirtyFlags after invalidateAll has set it to 1.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.R;

public class SliderBindingImpl extends SliderLabelsBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // tvTitle, tvValue and slider take slots 1 to 3; slot 0 is the root, which is why mapBindings
    // is given a size of 4.
    viewIdMap.put(R.id.tvTitle, 1);
    viewIdMap.put(R.id.tvValue, 2);
    viewIdMap.put(R.id.slider, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // runtime
  private long dirtyFlags;

  public SliderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  private SliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slider is passed first even though its slot is last; the cast of bindings[3] fails if
    // that view in the layout is not of that widget class.
    super(bindingComponent, root, 0
        , (com.bosch.app.lib.widget.BoschSlider) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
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
