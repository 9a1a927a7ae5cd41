/*
 * Finds the filter drawer's views by id and binds no data to them; nothing in this binding sets
 * their visibility, content or listeners. The dirty-flag methods only schedule and clear an empty
 * rebind. Slot 0 is the root layout and slots 1 to 6 come from the ids below, so 7 slots are
 * requested.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.R;

/**
 * Binding of fragment_filter. It has no variables; the views are found by id.
 */
public class FilterLayoutBindingImpl extends FilterLayoutBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot numbers decide which cast each view gets in the constructor. For example,
    // applyButton is slot 6 and is read as the first argument, a Button.
    sViewsWithIds.put(R.id.filterTitle, 1);
    sViewsWithIds.put(R.id.clearFiltersText, 2);
    sViewsWithIds.put(R.id.progressBar, 3);
    sViewsWithIds.put(R.id.filterContent, 4);
    sViewsWithIds.put(R.id.filtersList, 5);
    sViewsWithIds.put(R.id.applyButton, 6);
  }

  // views
  private final ConstraintLayout mboundView0;

  public FilterLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FilterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The title in slot 1 is passed on, but the superclass does not keep it. The root in slot 0 is
    // kept only here, as mboundView0.
    super(bindingComponent, root, 0
        , (Button) bindings[6]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[1]
        , (RecyclerView) bindings[5]
        , (ProgressBar) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit, so a single rebind is scheduled, and executeBindings then
        // clears the bit.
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
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
