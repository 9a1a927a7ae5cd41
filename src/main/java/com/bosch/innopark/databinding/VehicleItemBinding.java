/*
 * Binds a vehicle card layout that has no binding variables. The public constructor resolves the
 * vehicle image, number, model and make texts, default-vehicle banner and menu icon from the card,
 * passes them to the base class, and queues one rebind. invalidateAll sets the only dirty bit and
 * executeBindings clears it without writing to any view.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.R;
import com.google.android.material.card.MaterialCardView;

public class VehicleItemBinding extends BaseParkingInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    private final MaterialCardView cardView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six ids fill slots 1 to 6; the card at slot 0 brings the array to 7 entries.
        sViewsWithIds.put(R.id.vehicleImage, 1);
        sViewsWithIds.put(R.id.tvVehicleNumber, 2);
        sViewsWithIds.put(R.id.tvVehicleModel, 3);
        sViewsWithIds.put(R.id.tvVehicleMake, 4);
        sViewsWithIds.put(R.id.tvDefaultVehicleBanner, 5);
        sViewsWithIds.put(R.id.imgVehicleMenu, 6);
    }

    public VehicleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VehicleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, which here runs from slot 6 down to slot
        // 1.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
        );
        this.cardView = (MaterialCardView) bindings[0];
        // The card is the root view, slot 0, and is kept in this class rather than passed to the
        // base.
        this.cardView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag and stands for invalidate-all.
            this.mDirtyFlags = 0x1L;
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
        // Ignores the value and reports every variable id as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply; only the dirty flag is reset.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
