/*
 * Connects a list layout with a title, a RecyclerView and cancel and confirm buttons to
 * ButtonListBinding, with no bound variables. Seven slots hold the root ConstraintLayout at 0 and
 * the six id-only views at 1 to 6. executeBindings only clears the dirty flag, so nothing in the
 * views is set from here.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bosch.innopark.R;

public class VehicleListBindingImpl2 extends ButtonListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.guidelineStart, 1);
        viewIdMap.put(R.id.guidelineEnd, 2);
        viewIdMap.put(R.id.textTitle, 3);
        viewIdMap.put(R.id.vehicleListRecyclerView, 4);
        viewIdMap.put(R.id.btnCancel, 5);
        viewIdMap.put(R.id.btnConfirm, 6);
    }

    /**
     * The root is not passed to the superclass, so its tag is cleared through this field.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VehicleListBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private VehicleListBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.bosch.app.lib.widget.BoschButton) bindings[5]
                , (com.bosch.app.lib.widget.BoschButton) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This single bit marks a pending pass; hasPendingBindings reports true until the
                // next executeBindings clears it.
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
            // No variables exist here; any id is reported as set and the value is dropped.
            return true;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
