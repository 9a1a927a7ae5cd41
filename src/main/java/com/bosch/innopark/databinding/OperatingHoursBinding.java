/*
 * Looks up the views of an operating-hours panel and hands them to the base class. These are a
 * close image, a days-of-week header, a label and a timing text view for each day from Monday to
 * Sunday, and guidelines. The layout has no variables and no bound expressions. Nothing here
 * writes text into the timing views, and executeBindings only clears the dirty bits.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OperatingHoursBinding extends OperatingHoursBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No layouts are included. 21 IDs map to slots 1 to 21, and slot 0 is the root
        // ConstraintLayout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bosch.innopark.R.id.centerGuideLine, 1);
        sViewsWithIds.put(com.bosch.innopark.R.id.standardOperatingHoursTV, 2);
        sViewsWithIds.put(com.bosch.innopark.R.id.closeIMG, 3);
        sViewsWithIds.put(com.bosch.innopark.R.id.daysOfWeekBG, 4);
        sViewsWithIds.put(com.bosch.innopark.R.id.centerGuideLineInner, 5);
        sViewsWithIds.put(com.bosch.innopark.R.id.daysOfWeekTV, 6);
        sViewsWithIds.put(com.bosch.innopark.R.id.openCloseTitle, 7);
        sViewsWithIds.put(com.bosch.innopark.R.id.mondayTV, 8);
        sViewsWithIds.put(com.bosch.innopark.R.id.mondayTimingTV, 9);
        sViewsWithIds.put(com.bosch.innopark.R.id.tuesdayTV, 10);
        sViewsWithIds.put(com.bosch.innopark.R.id.tuesdayTimingTV, 11);
        sViewsWithIds.put(com.bosch.innopark.R.id.wednesdayTV, 12);
        sViewsWithIds.put(com.bosch.innopark.R.id.wednesdayTimingTV, 13);
        sViewsWithIds.put(com.bosch.innopark.R.id.thursdayTV, 14);
        sViewsWithIds.put(com.bosch.innopark.R.id.thursdayTimingTV, 15);
        sViewsWithIds.put(com.bosch.innopark.R.id.fridayTV, 16);
        sViewsWithIds.put(com.bosch.innopark.R.id.fridayTimingTV, 17);
        sViewsWithIds.put(com.bosch.innopark.R.id.saturdayTV, 18);
        sViewsWithIds.put(com.bosch.innopark.R.id.saturdayTimingTV, 19);
        sViewsWithIds.put(com.bosch.innopark.R.id.sundayTV, 20);
        sViewsWithIds.put(com.bosch.innopark.R.id.sundayTimingTV, 21);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings searches root for the 22 slots, the root plus the 21 ID'd views, in a single
     * walk.
     */
    public OperatingHoursBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private OperatingHoursBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable local fields, so nothing is watched and onFieldChange always
        // returns false. The casts follow the base constructor's parameter order, not slot order.
        // For example, the Friday slots 16 and 17 come before the Monday slots 8 and 9.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
        );

        // The root has no ID, so it is kept in this class rather than the base class, and its
        // lookup tag is cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true only from construction or invalidateAll until the next executeBindings pass,
     * since nothing else sets a bit.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x1 is the only flag. Setting it and requesting a rebind leads to one pass that clears it
     * again.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so the pass only resets the flags.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
