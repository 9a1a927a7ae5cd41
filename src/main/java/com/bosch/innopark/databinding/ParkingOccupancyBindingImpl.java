/*
 * Connects a card layout holding a bar chart and two drop-down fields to ChartFormBinding, with no
 * bound variables. The constructor maps the views into eight slots, with the MaterialCardView root
 * at 0 and the id-only views at 1 to 7, then schedules one pass. executeBindings only clears the
 * dirty flag, so nothing in the views is set from here.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bosch.innopark.R;

public class ParkingOccupancyBindingImpl extends ChartFormBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.vechicle_facilities, 1);
        viewIdMap.put(R.id.parkingOccupancyTV, 2);
        viewIdMap.put(R.id.selectDay, 3);
        viewIdMap.put(R.id.etSelectDay, 4);
        viewIdMap.put(R.id.vehicleType, 5);
        viewIdMap.put(R.id.etVehicleType, 6);
        viewIdMap.put(R.id.idBarChart, 7);
    }

    public ParkingOccupancyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are eight slots: the root card plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private ParkingOccupancyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable local fields, so onFieldChange never has a change to report
        // and returns false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[6]
                , (com.github.mikephil.charting.charts.BarChart) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        );
        this.chartCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This single bit marks a pending pass; hasPendingBindings reports true until
                // executeBindings clears it.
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
            // No variables exist here; every id is reported as set and nothing is stored.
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
