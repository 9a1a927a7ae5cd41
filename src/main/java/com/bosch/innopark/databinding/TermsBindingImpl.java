/*
 * Binds the terms layout, which includes a header layout as a nested binding, onto
 * ParkingListBaseBinding. The constructor reserves one observed field for the header and registers
 * it with setContainedBinding. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner then each forward to headerBinding, so the header is refreshed together with
 * this layout. Changes reported by the header set bit 0x1 of dirtyFlags, while invalidateAll sets
 * bit 0x2.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;

public class TermsBindingImpl extends ParkingListBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // Seven slots: slot 0 is the root, which includes application_header_app at slot 1, and the
    // remaining views take slots 2 to 6.
    includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    includedLayouts.setIncludes(0, new String[] {"application_header_app"}, new int[] {1}, new int[] {R.layout.application_header_app});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.scrollView2, 2);
    viewIdMap.put(R.id.textView24, 3);
    viewIdMap.put(R.id.btnTerms, 4);
    viewIdMap.put(R.id.leftGuideLine, 5);
    viewIdMap.put(R.id.rightGuideLine, 6);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // runtime
  private long dirtyFlags;

  public TermsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }

  private TermsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count; that single field is the header binding, which onFieldChange
    // handles as local field ID 0.
    super(bindingComponent, root, 1
        , (com.bosch.innopark.databinding.SearchToolbarBaseBinding) bindings[1]
        , (android.widget.Button) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (android.widget.ScrollView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // initialize
    dirtyFlags = -1L;
    setContainedBinding(this.headerBinding);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2 for a full rebind, kept separate from bit 0x1, which onViewModelChanged sets
      // for header changes; either bit makes hasPendingBindings return true.
      dirtyFlags = 0x2L;
    }
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header counts too, so a caller checking this binding also sees
    // unfinished header bindings.
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((com.bosch.innopark.databinding.SearchToolbarBaseBinding) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(com.bosch.innopark.databinding.SearchToolbarBaseBinding ViewModel, int fieldId) {
    // Only a whole-object change (BindingVariables.all) marks this binding dirty; a change to any
    // single property of the header returns false and leaves dirtyFlags unchanged.
    if (fieldId == BindingVariables.all) {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // The flags are cleared before the header's bindings run, so a header change flagged during
    // this call stays set for the next pass.
    executeBindingsOn(headerBinding);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included header uses the same lifecycle owner as this binding.
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }
}
