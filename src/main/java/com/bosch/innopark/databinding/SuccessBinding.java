/*
 * Binds a success dialog layout that nests an included header binding, includedRow. The dialog has
 * no variables of its own. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to includedRow, so the header stays in step with the dialog. The
 * header is observed as local field 0; when it reports a change to all of its properties, bit 0x1
 * is marked dirty.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;

public class SuccessBinding extends BaseActionDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    private final ScrollView scrollView;
    private final ConstraintLayout rootLayout;

    static {
        // Sized for the 10 binding slots. setIncludes records that the view in slot 1 contains an
        // include of application_header_app, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"application_header_app"}, new int[]{2}, new int[]{R.layout.application_header_app});
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 3 to 9; slots 0, 1 and 2 are the scroll view, the root layout and
        // the header binding.
        sViewsWithIds.put(R.id.guidelineStart, 3);
        sViewsWithIds.put(R.id.guidelineEnd, 4);
        sViewsWithIds.put(R.id.imgSuccess, 5);
        sViewsWithIds.put(R.id.tvSuccessMessage, 6);
        sViewsWithIds.put(R.id.infoContainerLayout, 7);
        sViewsWithIds.put(R.id.primaryButton, 8);
        sViewsWithIds.put(R.id.secondaryButton, 9);
    }

    public SuccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1 because the header binding is the only observed field, index 0,
        // matched in onFieldChange.
        super(bindingComponent, root, 1
                , (SearchToolbarBaseBinding) bindings[2]
                , (Guideline) bindings[4]
                , (Guideline) bindings[3]
                , (AppCompatImageView) bindings[5]
                , (FrameLayout) bindings[7]
                , (Button) bindings[8]
                , (Button) bindings[9]
                , (AppCompatTextView) bindings[6]
        );
        // Makes this binding the parent of the included header binding.
        this.setContainedBinding(this.includedRow);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means invalidate-all; bit 0x1 is set by onChangeViewModel when the header
            // changes.
            this.mDirtyFlags = 2L;
        }

        // The header is invalidated too, so a full rebind also refreshes it.
        this.includedRow.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // A pending rebind in the header counts as pending here, even when this binding's own
        // flags are 0.
        if (this.includedRow.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores the value and reports every variable id as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // Hands the same lifecycle owner to the header, so its observed data follows the dialog's
        // lifecycle.
        includedRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Case 0 is the header binding, the only local field declared in the constructor.
                return this.onChangeViewModel((SearchToolbarBaseBinding) object, fieldId);
        }

        return false;
    }

    private boolean onChangeViewModel(SearchToolbarBaseBinding vModel, int fieldId) {
        // Only a change to BindingVariables.all marks this binding dirty. A single-property change
        // in the header returns false and leaves the flags unchanged.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the header's pending bindings after this binding's own flags are reset.
        executeBindingsOn(this.includedRow);
    }
}
