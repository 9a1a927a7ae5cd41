/*
 * Wraps a service item row that has no bound variables. The constructor maps the logo image and
 * the title and message texts into the TextPairBaseBinding base. A rebind only clears the pending
 * flag: invalidateAll sets one bit, and hasPendingBindings reports it until executeBindings next
 * runs. onFieldChange never requests a rebind because no fields are observed.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.R;

public class ServiceItemBinding extends TextPairBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
// The root takes slot 0 by tag, and the three child views are looked up by id into slots 1 to 3.
sViewsWithIds = new android.util.SparseIntArray();
sViewsWithIds.put(R.id.imageViewServiceLogo, 1);
sViewsWithIds.put(R.id.textViewServiceTitle, 2);
sViewsWithIds.put(R.id.textViewServiceMessage, 3);
        }

    /**
     * Starts with all bits set, but the invalidateAll call in the constructor resets it to 1.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public ServiceItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ServiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the message view, is passed ahead of slot 2, the title view.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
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
