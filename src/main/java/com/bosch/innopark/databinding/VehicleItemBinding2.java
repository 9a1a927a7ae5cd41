/*
 * Wraps a vehicle list item, mapping two images, the number and make-model texts, a divider and
 * the root layout into MapItemBaseBinding. No variables are bound and no fields observed.
 * invalidateAll sets the single dirty bit and requests a rebind, executeBindings just clears it,
 * and hasPendingBindings reports whether it is still set.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.R;

public class VehicleItemBinding2 extends MapItemBaseBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
// Five child views are looked up by id into slots 1 to 5, and the root ConstraintLayout is slot 0.
sViewsWithIds = new android.util.SparseIntArray();
sViewsWithIds.put(R.id.vehicleImage, 1);
sViewsWithIds.put(R.id.defaultImage, 2);
sViewsWithIds.put(R.id.textVehicleNumber, 3);
sViewsWithIds.put(R.id.textVehicleMakeModel, 4);
sViewsWithIds.put(R.id.divider, 5);
        }

    private long mDirtyFlags = -1L;

    public VehicleItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VehicleItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 2, 5, 4, 3, 0, 1; changing that order changes which view
        // each base parameter receives.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (View) bindings[5], (TextView) bindings[4],
                (TextView) bindings[3], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1]);
        itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
