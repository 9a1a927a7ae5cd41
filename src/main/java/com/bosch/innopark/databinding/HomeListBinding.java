/*
 * Binds a ProfileMenuAdapter onto the RecyclerView of a list layout. setAdapter stores the adapter
 * and marks bit 1, and invalidateAll marks bit 2. executeBindings applies the adapter through
 * ViewUtils.setAdapter when either bit is set. No observable fields are tracked, so rebinds come
 * only from setAdapter, setVariable and invalidateAll.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.ui.ViewUtils;
import com.bosch.innopark.ui.home.profile.ProfileMenuAdapter;

public class HomeListBinding extends RecyclerBaseBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // With both tables null, every slot is found by layout tag: slot 0 is the root and slot 1
        // is the RecyclerView.
        sIncludes = null;
sViewsWithIds = null;
        }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public HomeListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HomeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        // The first full invalidation binds whatever mAdapter holds, which is null until an
        // adapter is set.
        invalidateAll();
    }

    @Override
    public void setAdapter(ProfileMenuAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.adapter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a setAdapter call during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProfileMenuAdapter adapter = mAdapter;
        if ((dirtyFlags & 3L) != 0L) {
            ViewUtils.setAdapter(recyclerView, adapter);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only BindingVariables.adapter is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (BindingVariables.adapter == variableId) {
            setAdapter((ProfileMenuAdapter) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
