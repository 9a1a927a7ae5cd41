/*
 * Maps a parking details options layout (make-default, update-details and remove text views, two
 * separator views and a group) onto GroupLabelBinding's fields. No variables are bound, so a pass
 * only clears the dirty flag.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.R;

public class ParkingDetailsBinding extends GroupLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 are found by id; slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.makeDefaultTextView, 1);
        sViewsWithIds.put(R.id.View1, 2);
        sViewsWithIds.put(R.id.makeDefaultGroup, 3);
        sViewsWithIds.put(R.id.updateDetailsTextView, 4);
        sViewsWithIds.put(R.id.View2, 5);
        sViewsWithIds.put(R.id.removeTextView, 6);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mRootLayout;

    public ParkingDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ParkingDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes them in its own order: the two separators (slots 2 and 5), the group
        // (3), then the make-default (1), remove (6) and update-details (4) text views.
        super(bindingComponent, root, 0, (View) bindings[2], (View) bindings[5], (Group) bindings[3], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[4]);
        mRootLayout = (RelativeLayout) bindings[0];
        mRootLayout.setTag((Object) null);
        setRootTag(root);
        // Starts with bit 1 set, so a pass is requested at once.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all the pass does; hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // No fields are registered (count 0), so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
