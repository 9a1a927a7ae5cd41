/*
 * Maps a confirmation dialog layout (icon, title, description, info text, dismiss icon and two
 * buttons inside a content layout) onto ActionPanelBinding's fields. It binds no variables, so a
 * binding pass only clears the dirty flag.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.R;

public class ConfirmationDialogBinding extends ActionPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ten views are found by id in slots 1 to 10; slot 0 is the root.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.guidelineStart, 3);
        sViewsWithIds.put(R.id.guidelineEnd, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.ivDismiss, 6);
        sViewsWithIds.put(R.id.tvDescription, 7);
        sViewsWithIds.put(R.id.tvInfoText, 8);
        sViewsWithIds.put(R.id.negativeButton, 9);
        sViewsWithIds.put(R.id.positiveButton, 10);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public ConfirmationDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ConfirmationDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the parent in its parameter order, not slot order: the end guideline (slot
        // 4) precedes the start guideline (slot 3), and the title (slot 5) comes last.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (Guideline) bindings[4], (Guideline) bindings[3], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[6], (Button) bindings[9], (Button) bindings[10], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[5]);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag((Object) null);
        setRootTag(root);
        // Sets bit 1, so a pass is pending from the start even though that pass only clears the
        // flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or invalidateAll until the next pass runs.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to the parent is 0, so no observable change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
