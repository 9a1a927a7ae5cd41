/*
 * Binds a layout that holds one zoomable image inside a constraint layout and has no variables.
 * Construction maps the two views, hands the image to the parent and schedules a binding pass.
 * executeBindings only clears the pending flag, so hasPendingBindings reports true from
 * construction until that first pass runs.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.R;

public class ParkingImageBinding extends ZoomableImageBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The image view has no binding expression, so it is located by id and placed in slot 1;
        // slot 0 is the root.
        viewIdMap.put(R.id.parkingImageView, 1);
    }

    // views
    private final ConstraintLayout rootLayout;

    // pending-rebind flags
    private long dirtyFlags = -1L;

    public ParkingImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private ParkingImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.bosch.innopark.ui.zoomableimage.ZoomableImageView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, bit 0x1 is the only flag and stands for a full rebind.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views, so the pass only marks the binding clean.
            dirtyFlags = 0;
        }
    }
}
