/*
 * Binds a card layout holding a list to an ImageAdapter: setItem stores the adapter and marks it
 * dirty, and the next executeBindings hands it to the list through ViewUtils.setAdapter. No
 * observable fields are registered, so only setItem or invalidateAll start a refresh.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.bosch.innopark.ui.ViewUtils;
import com.bosch.innopark.ui.home.dialogs.ImageAdapter;
import com.google.android.material.card.MaterialCardView;

public class CarouselCardBinding extends CardListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 2 is located by view id; the root (slot 0) and the list (slot 1) are located by
        // mapBindings without an id entry.
        sViewsWithIds.put(R.id.imagesAutoCarousal, 2);
    }

    /**
     * Bit 1 marks a new item and bit 2 a full refresh.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public CarouselCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the list and the card.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CarouselCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[2], (RecyclerView) bindings[1]);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag((Object) null);
        list.setTag((Object) null);
        setRootTag(root);
        // Sets bit 2, so the first pass applies the current item, which stays null until setItem
        // is called.
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable ImageAdapter item) {
        // Stores the adapter, marks bit 1, announces the change under the item variable id and
        // schedules a pass.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ImageAdapter item = this.item;
        // Mask 3 covers both bits: after invalidateAll only bit 2 is set and 2 & 3 is nonzero, so
        // the adapter is applied even when it is null.
        if ((dirtyFlags & 3L) != 0) {
            ViewUtils.setAdapter(list, item);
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
        // Replaces, rather than ORs, any pending bits with 2.
        synchronized(this) {
            mDirtyFlags = 2L;
        }

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean callbackRequired = false;
        // Only the item id is accepted; any other id returns false so the caller knows it was not
        // used.
        if (BindingVariables.item == variableId) {
            setItem((ImageAdapter) variable);
            callbackRequired = true;
        }

        return callbackRequired;

    }
}
