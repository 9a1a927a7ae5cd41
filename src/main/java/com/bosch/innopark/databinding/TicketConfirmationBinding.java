/*
 * Holds the views of a confirmation screen and forwards binding work to an included ticket_layout,
 * whose binding is exposed as contentSection. The screen has no variables of its own: setVariable
 * stores nothing, and executeBindings clears the flags and rebinds the child. Invalidation,
 * pending-binding checks and the lifecycle owner are passed on to contentSection as well.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bosch.innopark.BR;

public class TicketConfirmationBinding extends ContentFrameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are 5 slots. The root includes ticket_layout into slot 1, and slots 2 to 4 hold
        // two guidelines and a text view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"ticket_layout"}, new int[]{1}, new int[]{com.bosch.innopark.R.layout.ticket_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bosch.innopark.R.id.guidelineStart, 2);
        sViewsWithIds.put(com.bosch.innopark.R.id.guidelineEnd, 3);
        sViewsWithIds.put(com.bosch.innopark.R.id.tvBookingSuccess, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TicketConfirmationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TicketConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observable local field, id 0, is the included binding, handled by
        // onChangeTicketLayout.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (com.bosch.innopark.databinding.BookingStatusBinding) bindings[1]
                , (android.widget.TextView) bindings[4]
        );

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child so its whole-binding changes reach onFieldChange.
        setContainedBinding(this.contentSection);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true if this binding has dirty bits or the child still has pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets the full-refresh bit, invalidates the child and schedules a single pass for both.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        contentSection.invalidateAll();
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
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTicketLayout((com.bosch.innopark.databinding.BookingStatusBinding) object, fieldId);
        }
        return false;
    }

    /**
     * A whole-binding change in the child sets 0x1, which only keeps hasPendingBindings true until
     * the next pass.
     */
    private boolean onChangeTicketLayout(com.bosch.innopark.databinding.BookingStatusBinding TicketLayout, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * There is nothing of its own to bind. Clearing the flags and calling executeBindingsOn brings
     * the child up to date.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentSection);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ContentSection
        flag 1 (0x2L): null
    flag mapping end*/
}
