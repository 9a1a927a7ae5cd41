/*
 * Binds the rate-this-parking card, which has no variables or expressions. It maps the card, the
 * title text, the status text and the rating bar out of the layout and keeps the dirty-flag
 * bookkeeping the binding framework expects. invalidateAll sets a single bit that executeBindings
 * clears, so hasPendingBindings is true only between those two calls.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.R;
import com.google.android.material.card.MaterialCardView;

public class RateParkingCardBinding extends RatingCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The three id-only views take slots 1 to 3; slot 0 is the card root, the only view whose
        // tag is cleared.
        sViewsWithIds = new SparseIntArray();
        includes = null;

        sViewsWithIds.put(R.id.rateThisParking, 1);
        sViewsWithIds.put(R.id.tvRatingStatus, 2);
        sViewsWithIds.put(R.id.ratingBarRate, 3);
    }

    private long dirtyFlags = -1L;

    public RateParkingCardBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(
                dataBindingComponent,
                root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 4, includes, sViewsWithIds)
        );
    }

    private RateParkingCardBinding(
            DataBindingComponent dataBindingComponent,
            View root,
            Object[] objects
    ) {
        // Local field count 0 matches onFieldChange never reporting a change.
        super(
                dataBindingComponent,
                root, 0, (TextView) objects[1], (RatingBar) objects[3], (MaterialCardView) objects[0],
                (TextView) objects[2]
        );
        this.cardView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views; clearing the flag is the whole pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int id) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        return variableSet;
    }
}
