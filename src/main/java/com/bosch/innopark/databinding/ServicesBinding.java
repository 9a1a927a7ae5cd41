/*
 * Wraps a services card whose MaterialCardView root holds a ConstraintLayout, a title text and a
 * RecyclerView, all handed to CardBaseBinding. With no bound variables or observed fields, the
 * dirty flag is only a marker. invalidateAll sets it to 1 and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it in between.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.R;
import com.google.android.material.card.MaterialCardView;

public class ServicesBinding extends CardBaseBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
// Ids map the inner layout, the title and the list to slots 1 to 3, while the root card takes slot
// 0 by tag.
sViewsWithIds = new android.util.SparseIntArray();
sViewsWithIds.put(R.id.servicesConstraintLayout, 1);
sViewsWithIds.put(R.id.textViewSearchTitle, 2);
sViewsWithIds.put(R.id.servicesRecyclerView, 3);
        }

    private long mDirtyFlags = -1L;

    public ServicesBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 4-entry array from the root's tag and the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ServicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root MaterialCardView, passed on as onlineContainer.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (MaterialCardView) bindings[0],
                (RecyclerView) bindings[3], (TextView) bindings[2]);
        // Clearing the root's tag drops the marker that located it during mapping.
        onlineContainer.setTag(null);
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
