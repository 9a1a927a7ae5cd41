/*
 * Binds one parking-lot row. setData stores a ParkingLot and marks bit 0x1 dirty; invalidateAll
 * marks bit 0x2. When either bit is set, executeBindings reads the lot's texts, visibilities,
 * separator flag and pick-location flag, then writes them to the six views in one pass. A null lot
 * leaves every text null and every visibility at its default.
 */
package com.bosch.innopark.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.bosch.innopark.data.model.address.ParkingLot;
import com.bosch.innopark.ui.ViewUtils;

public class LocationItemBinding extends BaseHomeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // No view is looked up by id here; all six slots (0 to 5) come from the layout's binding
        // tags.
        sViewsWithIds = null;
    }

    public LocationItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LocationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Each of the six views loses its tag once mapping is done.
        this.iconImageView.setTag(null);
        this.arrowImageView.setTag(null);
        this.containerLayout.setTag(null);
        this.separatorView.setTag(null);
        this.titleTextView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means invalidate-all and bit 0x1 means data changed; executeBindings tests
            // them together with the mask 0x3.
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
        if (BindingVariables.data == variableId) {
            // A value that is not a ParkingLot makes this cast throw ClassCastException.
            setData((ParkingLot) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setData(@Nullable ParkingLot data) {
        // Stored in the base class's viewModel field, which executeBindings reads.
        this.viewModel = data;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setData call made during this pass
            // sets bit 0x1 again and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final ParkingLot vModel = this.viewModel;
        Drawable arrowImageViewAndroidDrawableIcPickLocationMapArrowImageViewAndroidDrawableIcDefaultMarker = null;
        // These defaults are 0, which equals View.VISIBLE. With a null lot, the icon, title and
        // subtitle stay visible and show null text.
        int iconVisibility = 0;
        int separatorViewVisibility = 0;
        int titleVisibility = 0;
        int subtitleVisibility = 0;
        String title = null;
        String subtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean separatorHidden = false;
            boolean pickLocation = false;
            // When vModel is null, separatorHidden and pickLocation stay false.
            if (vModel != null) {
                subtitleVisibility = vModel.getSubtitleVisibility();
                separatorHidden = vModel.isSeparatorHidden();
                iconVisibility = vModel.getIconVisibility();
                pickLocation = vModel.isPickLocation();
                titleVisibility = vModel.getTitleVisibility();
                title = vModel.getTitle();
                subtitle = vModel.getSubtitle();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (separatorHidden) {
                    // Records which branch was taken: bit 0x8 when the separator is hidden, bit
                    // 0x4 otherwise.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (pickLocation) {
                    // Records the drawable choice the same way: bit 0x20 for pick-location, bit
                    // 0x10 otherwise.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // For example, a lot with isSeparatorHidden() true gives GONE; a null lot gives
            // VISIBLE.
            separatorViewVisibility = separatorHidden ? View.GONE : View.VISIBLE;
            // pickLocation true selects ic_pick_location_map; false, including a null lot, selects
            // ic_default_marker. The drawable is resolved with the arrow view's own context.
            arrowImageViewAndroidDrawableIcPickLocationMapArrowImageViewAndroidDrawableIcDefaultMarker = AppCompatResources.getDrawable(this.arrowImageView.getContext(), pickLocation ? R.drawable.ic_pick_location_map : R.drawable.ic_default_marker);
        }
        // All seven view writes happen together whenever bit 0x1 or 0x2 is set; title and subtitle
        // text go through TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconImageView.setVisibility(iconVisibility);
            ViewUtils.setImageFromDrawable(this.arrowImageView, arrowImageViewAndroidDrawableIcPickLocationMapArrowImageViewAndroidDrawableIcDefaultMarker);
            this.separatorView.setVisibility(separatorViewVisibility);
            TextViewBindingAdapter.setText(this.titleTextView, title);
            this.titleTextView.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.subtitleTextView, subtitle);
            this.subtitleTextView.setVisibility(subtitleVisibility);
        }
    }
}
