/*
 * Binds a dropdown input whose only variable, labelText, is shown as the hint of the enclosing
 * TextInputLayout. setLabelText stores the text, sets dirty bit 0x1, notifies observers and
 * requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings copies and clears the
 * flags under the lock, then applies the hint if either bit was set.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.google.android.material.textfield.TextInputLayout;

public class DropdownFieldBinding extends BaseLabeledInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.autoCompleteTextView, 1);
    }

    public DropdownFieldBinding(DataBindingComponent bindingComponent, View root) {
        // The array has two slots: slot 0 is the root TextInputLayout and slot 1 is the
        // autocomplete field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DropdownFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatAutoCompleteTextView) bindings[1]
                , (TextInputLayout) bindings[0]
        );
        this.inputLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means invalidate-all. Combined with labelText's bit 0x1 it forms the mask
            // 0x3 tested in executeBindings.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only labelText is accepted; any other id returns false. A non-String value for labelText
        // makes the cast throw ClassCastException.
        if (BindingVariables.labelText == variableId) {
            setLabelText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLabelText(@Nullable String LabelText) {
        this.labelText = LabelText;
        synchronized (this) {
            // This lock pairs with the one in executeBindings, so a bit set here is not lost while
            // the flags are being copied and reset.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.labelText);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy, then reset. A setter that runs after this block sets its bit again and
            // requests its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final String LabelText = this.labelText;

        // After the constructor the flags are 0x2, and 0x2 & 0x3 = 0x2 is non-zero, so the hint is
        // set even before any label arrives. In that case it is set to whatever labelText holds,
        // possibly null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.inputLayout.setHint(LabelText);
        }
    }
}
