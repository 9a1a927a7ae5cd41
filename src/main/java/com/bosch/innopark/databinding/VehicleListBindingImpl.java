/*
 * Binds the my-vehicles list layout, which has one variable, the list adapter. setVehicleAdapter
 * stores the adapter, sets dirty bit 0x1 and asks for a rebind. executeBindings later reads and
 * clears the dirty flags under the lock, then hands the current adapter to ViewUtils.setAdapter
 * for the RecyclerView. The dirty flags are shared between the caller's thread and the rebind, so
 * every read and write of them is synchronized.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.bosch.innopark.ui.ViewUtils;
import com.bosch.innopark.ui.myvehicles.VehicleListAdapter;

/**
 * Binding of fragment_vehicle_details. The vehicleAdapter variable goes to the list, which is the
 * only tagged view; the other views are found by id.
 */
public class VehicleListBindingImpl extends VehicleListBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is an index into the array that mapBindings fills: 0 is the root, 1 the list, and
    // 2 to 4 the views found by id. The count of 5 passed in the constructor covers indexes 0 to
    // 4.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.noVehiclesMessage, 3);
    sViewsWithIds.put(R.id.addVehicleButton, 4);
  }

  // views
  private final ConstraintLayout mboundView0;
  private final RecyclerView mboundView1;

  public VehicleListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private VehicleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing observable is bound, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (TextView) bindings[3]
        , (Toolbar) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // The first bind is scheduled here, so the list gets its adapter, even a null one, before
    // setVehicleAdapter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit; the adapter block's mask 0x3 includes it.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingVariables.vehicleAdapter == variableId) {
      setVehicleAdapter((VehicleListAdapter) variable);
    }
    else {
      // A false result tells the caller that this layout has no variable with that id.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVehicleAdapter(@Nullable VehicleListAdapter VehicleAdapter) {
    this.mVehicleAdapter = VehicleAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.vehicleAdapter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VehicleListAdapter vehicleAdapter = mVehicleAdapter;
    // For example, after only setVehicleAdapter the flags are 0x1, and 0x1 & 0x3 is nonzero, so
    // the adapter is applied; after invalidateAll the flags are 0x2, which passes as well.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewUtils.setAdapter(this.mboundView1, vehicleAdapter);
    }
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vehicleAdapter
      flag 1 (0x2L): null
    flag mapping end*/
}
