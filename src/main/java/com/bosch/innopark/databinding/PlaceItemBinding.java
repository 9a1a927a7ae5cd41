/*
 * Wires a place card's clicks to an ActionHandler. setViewItem stores the handler, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then reuses three cached listener objects, points
 * each at the handler and attaches them to five views. The first listener calls onBookClick and
 * goes on the photo frame and navigate button. The second calls onPriceInfoClick and goes on the
 * arrow image. The third calls onDirectionsClick and goes on the card frame and details button. A
 * null handler clears all five listeners.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.bosch.innopark.ui.home.dialogs.QuickInfoDialogFragment.ActionHandler;

public class PlaceItemBinding extends BaseRatedItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    /**
     * Created on the first rebind with a non-null handler and rebound on later rebinds, so no new
     * listener objects are allocated after that.
     */
    private FirstClickListener firstClickListener;
    private SecondClickListener secondClickListener;
    private ThirdClickListener thirdClickListener;

    private final ConstraintLayout rootLayout;
    private final Button detailsButton;
    private final Button navigateButton;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 15 are looked up by id; slots 1 to 5 come from binding tags. Together with
        // root slot 0 the array needs 16 entries.
        sViewsWithIds.put(R.id.tvLocName, 6);
        sViewsWithIds.put(R.id.tvLocAddress, 7);
        sViewsWithIds.put(R.id.ratingBarPlace, 8);
        sViewsWithIds.put(R.id.textViewRatingCount, 9);
        sViewsWithIds.put(R.id.userRatingTV, 10);
        sViewsWithIds.put(R.id.imageViewVerify, 11);
        sViewsWithIds.put(R.id.tvparkingOpeningStatus, 12);
        sViewsWithIds.put(R.id.tvparkingOpeningTime, 13);
        sViewsWithIds.put(R.id.guidelineStart, 14);
        sViewsWithIds.put(R.id.guidelineEnd, 15);
    }

    public PlaceItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PlaceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. For example, guidelineEnd (slot 15) is
        // passed before guidelineStart (slot 14), and swapping two same-typed casts would still
        // compile.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[2]
                , (Guideline) bindings[15]
                , (Guideline) bindings[14]
                , (AppCompatImageView) bindings[11]
                , (AppCompatImageView) bindings[1]
                , (RatingBar) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[10]
        );
        // Only the views with bindings, slots 0 to 5, have their tags cleared here.
        this.photoFrame.setTag(null);
        this.cardFrame.setTag(null);
        this.arrowImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 3 and 5 are not passed to the base class; this class keeps them because
        // executeBindings attaches listeners to them.
        this.detailsButton = (Button) bindings[3];
        this.detailsButton.setTag(null);
        this.navigateButton = (Button) bindings[5];
        this.navigateButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means invalidate-all; bit 0x1 is set by setViewItem.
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
        if (BindingVariables.viewItem == variableId) {
            // A value that is not an ActionHandler makes this cast throw ClassCastException.
            setViewItem((ActionHandler) variable);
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
    public void setViewItem(@Nullable ActionHandler ViewItem) {
        // Stored in the base class's viewItem field, which executeBindings reads after resetting
        // the flags.
        this.viewItem = ViewItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        PlaceItemBinding.FirstClickListener androidViewViewOnClickListenerA = null;
        ThirdClickListener androidViewViewOnClickListenerC = null;
        SecondClickListener androidViewViewOnClickListenerB = null;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final ActionHandler ViewItem = this.viewItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler, all three local listeners stay null and the block below clears
            // every click listener.
            if (ViewItem != null) {
                // Reuses the cached listener, or creates and caches one on first use.
                androidViewViewOnClickListenerA =
                        (this.firstClickListener == null) ? (this.firstClickListener = new PlaceItemBinding.FirstClickListener()) : this.firstClickListener;
                // bind returns the same listener when the handler is non-null, as it always is
                // inside this branch.
                androidViewViewOnClickListenerA =
                        androidViewViewOnClickListenerA.bind(ViewItem);
                androidViewViewOnClickListenerB =
                        (this.secondClickListener == null) ? (this.secondClickListener = new SecondClickListener()) : this.secondClickListener;
                androidViewViewOnClickListenerB = androidViewViewOnClickListenerB.bind(ViewItem);
                androidViewViewOnClickListenerC =
                        (this.thirdClickListener == null) ? (this.thirdClickListener = new ThirdClickListener()) : this.thirdClickListener;
                androidViewViewOnClickListenerC = androidViewViewOnClickListenerC.bind(ViewItem);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Views sharing a listener trigger the same action. Photo frame and navigate button
            // both call onBookClick; card frame and details button both call onDirectionsClick.
            this.photoFrame.setOnClickListener(androidViewViewOnClickListenerA);
            this.cardFrame.setOnClickListener(androidViewViewOnClickListenerC);
            this.arrowImage.setOnClickListener(androidViewViewOnClickListenerB);
            this.detailsButton.setOnClickListener(androidViewViewOnClickListenerC);
            this.navigateButton.setOnClickListener(androidViewViewOnClickListenerA);
        }
    }

    /**
     * Forwards a click to onDirectionsClick on the bound handler.
     */
    public static class ThirdClickListener implements View.OnClickListener {
        private ActionHandler viewModel;

        public ThirdClickListener bind(ActionHandler value) {
            this.viewModel = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The handler is non-null here because executeBindings attaches this listener only
            // after binding it to a non-null handler.
            this.viewModel.onDirectionsClick(arg0);
        }
    }

    /**
     * Forwards a click to onPriceInfoClick on the bound handler.
     */
    public static class SecondClickListener implements View.OnClickListener {
        private ActionHandler viewModel;

        public SecondClickListener bind(ActionHandler value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onPriceInfoClick(arg0);
        }
    }

    /**
     * Forwards a click to onBookClick on the bound handler.
     */
    public static class FirstClickListener implements View.OnClickListener {
        private ActionHandler viewModel;

        public FirstClickListener bind(ActionHandler value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onBookClick(arg0);
        }
    }
}
