/*
 * Binds the main screen layout: a root ConstraintLayout that includes the application header
 * layout and holds a FrameLayout for fragments. It has no variables of its own. Its work is to
 * keep the included header binding in step: invalidation, pending-binding checks, rebinds and the
 * lifecycle owner are passed on to header. The dirty bits are guarded by synchronized (this).
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;

public class MainFragmentBinding extends HeaderContainerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray viewIds;

    static {
        // Three slots: 0 is the root, 1 the included header, 2 the fragment container. setIncludes
        // records that the view in slot 0 includes application_header_app, whose binding goes into
        // slot 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[] {"application_header_app"}, new int[] {1}, new int[] {R.layout.application_header_app});
        viewIds = new SparseIntArray();
        // fragmentContainer is found by id, not by tag, and goes into slot 2.
        viewIds.put(R.id.fragmentContainer, 2);
    }

    // views
    private final ConstraintLayout rootLayout;

    public MainFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the three-slot array that the private
        // constructor casts from.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, viewIds));
    }

    private MainFragmentBinding(DataBindingComponent bindingComponent, View fragmentContainer, Object[] bindings) {
        // A localFieldCount of 1 reserves field 0 for the header child, which onFieldChange
        // handles.
        super(bindingComponent, fragmentContainer, 1, (SearchToolbarBaseBinding) bindings[1], (FrameLayout) bindings[2]);
        this.setContainedBinding(this.header);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        this.setRootTag(fragmentContainer);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit. The value is assigned, not ORed in, so a pending 0x1
            // child-change bit is dropped.
            dirtyFlags = 0x2L;
        }
        // The header keeps its own flags, so it has to be invalidated separately.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first; the header is asked only when nothing is
            // pending here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChildChanged((SearchToolbarBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChildChanged(SearchToolbarBaseBinding childBinding, int fieldId) {
        // Only a change reported with the all-properties id sets bit 0x1. A single-property change
        // returns false.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, because every pass does the same thing:
            // running the header's pending bindings. The field starts with all bits set until the
            // constructor's invalidateAll writes 0x2.
            this.dirtyFlags = 0;
        }
            // Runs the header's pending bindings at once, inside this pass.
            ViewDataBinding.executeBindingsOn(this.header);
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // Passing the owner on lets LiveData in the header layout follow the same lifecycle as
        // this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }
}
