/*
 * Binds the parking-details screen: it maps the inflated layout into one app-bar header include,
 * eight panel includes and a few plain views, then pushes two variables into those child bindings,
 * a click handler and the parking data. Each setter records a dirty bit, notifies the property and
 * requests a rebind. executeBindings later reads and clears the bits under the instance lock and
 * forwards only the changed values to the panels. Child bindings report their own changes through
 * onFieldChange, which marks one bit per child. Lifecycle owner, invalidation and pending-binding
 * queries are passed on to all nine children.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.bosch.innopark.ui.home.dialogs.ImageAdapter;
import com.bosch.innopark.ui.home.dialogs.QuickInfoDialogFragment;
import com.google.android.material.appbar.AppBarLayout;

public class ParkingDetailsBinding3 extends HomeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 17 to cover binding slots 0 to 16, which mapBindings fills. Slot 1 (the app bar)
        // holds the header include at slot 4. Slot 2 (the content layout) holds the eight panel
        // includes at slots 5 to 12, in the same order as the layout names and resource ids.
        includes = new ViewDataBinding.IncludedLayouts(17);
        includes.setIncludes(1, new String[]{"application_header_app"}, new int[]{4}, new int[]{R.layout.application_header_app});
        includes.setIncludes(2, new String[]{"parking_details_images_layout", "parking_details_info_layout", "parking_vehicle_tariff_details_layout", "parking_details_description_layout", "parking_details_facilities_layout", "parking_details_services_layout", "parking_details_utilization_trends_layout", "parking_details_rating_layout"}, new int[]{5, 6, 7, 8, 9, 10, 11, 12}, new int[]{R.layout.parking_details_images_layout, R.layout.parking_details_info_layout, R.layout.parking_vehicle_tariff_details_layout, R.layout.parking_details_description_layout, R.layout.parking_details_facilities_layout, R.layout.parking_details_services_layout, R.layout.parking_details_utilization_trends_layout, R.layout.parking_details_rating_layout});

        // Views that carry only an id, with no binding expression, are found by id and stored at
        // slots 13 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 13);
        sViewsWithIds.put(R.id.leftGuideLine, 14);
        sViewsWithIds.put(R.id.rightGuideLine, 15);
        sViewsWithIds.put(R.id.reportHereDataTV, 16);
    }

    private final ConstraintLayout rootLayout2;
    @Nullable
    private final AppBarLayout appBar;
    /**
     * Reused across rebinds so the report label keeps one listener object; only its handler is
     * swapped.
     */
    private OnReportClickListener reportClickListener;
    /**
     * Bits 1 to 256 mark the nine child bindings, one per onFieldChange index. 512 marks the click
     * handler, 1024 the parking data and 2048 a full rebind. The constructor's invalidateAll
     * replaces the initial -1 with 2048.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the root view once and returns the 17-slot array that the private
     * constructor casts into typed fields.
     */
    public ParkingDetailsBinding3(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent,
                root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 17, includes, sViewsWithIds));
    }

    private ParkingDetailsBinding3(
            DataBindingComponent dataBindingComponent,
            View root,
            Object[] objects
    ) {
        // The 9 is the local field count, one per child binding that onFieldChange can report for.
        // Each cast must match what the layout puts in that slot, or construction fails with a
        // ClassCastException.
        super(
                dataBindingComponent,
                root, 9, (SearchToolbarBaseBinding) objects[4], (ConstraintLayout) objects[13],
                (Guideline) objects[14], (DescriptionCardBinding) objects[8],
                (FacilitiesLayoutBinding) objects[9], (CardListBinding) objects[5],
                (BaseRatedItemBinding) objects[6], (RatingCardBinding) objects[12],
                (CardBaseBinding) objects[10], (ChartFormBinding) objects[11],
                (RadioSelectionBinding) objects[7], (TextView) objects[16], (TextView) objects[3],
                (Guideline) objects[15], (ConstraintLayout) objects[2]
        );
        // setContainedBinding links each include to this binding so that a change inside it
        // arrives here through onFieldChange.
        this.setContainedBinding(this.headerView);
        this.rootLayout2 = (ConstraintLayout) objects[0];
        // Clearing the tag drops the marker that mapBindings used to find this view.
        this.rootLayout2.setTag(null);
        this.appBar = (AppBarLayout) objects[1];
        this.appBar.setTag(null);
        this.setContainedBinding(this.firstPanel);
        this.setContainedBinding(this.secondPanel);
        this.setContainedBinding(this.thirdPanel);
        this.setContainedBinding(this.fourthPanel);
        this.setContainedBinding(this.ratingPanel);
        this.setContainedBinding(this.fifthPanel);
        this.setContainedBinding(this.sixthPanel);
        this.setContainedBinding(this.seventhPanel);
        this.labelText.setTag(null);
        this.rootLayout.setTag(null);
        // setRootTag ties the root view back to this binding. invalidateAll comes last, after
        // every field is assigned, because it touches all children and requests the first rebind.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItemState(ImageAdapter parkingData) {
        this.parkingData = parkingData;
        synchronized (this) {
            // On the next pass, 1024 (or 2048) makes executeBindings hand the new adapter to
            // thirdPanel.
            this.dirtyFlags |= 1024L;
        }
        notifyPropertyChanged(BindingVariables.parkingData);
        super.requestRebind();
    }

    @Override
    public void setItemDetailState(QuickInfoDialogFragment.ActionHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // On the next pass, 512 (or 2048) sends the handler to three panels and rebuilds the
            // report label's click listener.
            this.dirtyFlags |= 512L;
        }
        notifyPropertyChanged(BindingVariables.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        OnReportClickListener reportClickListener = null;
        long l;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during binding sets a fresh
            // bit and triggers another pass instead of being lost.
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        QuickInfoDialogFragment.ActionHandler clickHandler = this.clickHandler;
        ImageAdapter image = this.parkingData;

        // 2560: click handler changed or full rebind; 3072: parking data changed or full rebind
        if ((l & 2560) != 0 && clickHandler != null) {
            // Skipped for a null handler, which leaves the local listener null, so the label's
            // click listener is removed below.
            if (this.reportClickListener == null) {
                this.reportClickListener = new OnReportClickListener();
            }
            reportClickListener = this.reportClickListener.setHandler(clickHandler);
        }

        if ((l & 2560) != 0) {
            this.firstPanel.setItem(clickHandler);
            this.fourthPanel.setViewItem(clickHandler);
            this.seventhPanel.setSelectedItem(clickHandler);
            this.labelText.setOnClickListener(reportClickListener);
        }
        if ((l & 3072) != 0) {
            this.thirdPanel.setItem(image);
        }
        // Children are executed on every pass, even when only a child bit was dirty; their own
        // pending changes are applied here.
        ViewDataBinding.executeBindingsOn(this.headerView);
        ViewDataBinding.executeBindingsOn(this.thirdPanel);
        ViewDataBinding.executeBindingsOn(this.fourthPanel);
        ViewDataBinding.executeBindingsOn(this.seventhPanel);
        ViewDataBinding.executeBindingsOn(this.firstPanel);
        ViewDataBinding.executeBindingsOn(this.secondPanel);
        ViewDataBinding.executeBindingsOn(this.fifthPanel);
        ViewDataBinding.executeBindingsOn(this.sixthPanel);
        ViewDataBinding.executeBindingsOn(this.ratingPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        // True if any own bit is set or any of the nine children still has work; the checks stop
        // at the first child that answers true.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        if (this.thirdPanel.hasPendingBindings()) {
            return true;
        }
        if (this.fourthPanel.hasPendingBindings()) {
            return true;
        }
        if (this.seventhPanel.hasPendingBindings()) {
            return true;
        }
        if (this.firstPanel.hasPendingBindings()) {
            return true;
        }
        if (this.secondPanel.hasPendingBindings()) {
            return true;
        }
        if (this.fifthPanel.hasPendingBindings()) {
            return true;
        }
        if (this.sixthPanel.hasPendingBindings()) {
            return true;
        }
        if (this.ratingPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 2048 alone passes both the 2560 test (2048|512) and the 3072
            // test (2048|1024), so a full rebind pushes both variables again.
            this.dirtyFlags = 2048;
        }
        this.headerView.invalidateAll();
        this.thirdPanel.invalidateAll();
        this.fourthPanel.invalidateAll();
        this.seventhPanel.invalidateAll();
        this.firstPanel.invalidateAll();
        this.secondPanel.invalidateAll();
        this.fifthPanel.invalidateAll();
        this.sixthPanel.invalidateAll();
        this.ratingPanel.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int index, final Object object, final int id) {
        // index selects which child reported a change, and each case forwards to the overload that
        // sets that child's bit; for example index 5 sets 32. Any other index returns false, so no
        // rebind is requested.
        switch (index) {
            case 0:
                return this.onChildBindingChanged((CardBaseBinding) object, id);
            case 1:
                return this.onChildBindingChanged((ChartFormBinding) object, id);
            case 2:
                return this.onChildBindingChanged((CardListBinding) object, id);
            case 3:
                return this.onChildBindingChanged((SearchToolbarBaseBinding) object, id);
            case 4:
                return this.onChildBindingChanged((RadioSelectionBinding) object, id);
            case 5:
                return this.onChildBindingChanged((FacilitiesLayoutBinding) object, id);
            case 6:
                return this.onChildBindingChanged((BaseRatedItemBinding) object, id);
            case 7:
                return this.onChildBindingChanged((DescriptionCardBinding) object, id);
            case 8:
                return this.onChildBindingChanged((RatingCardBinding) object, id);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Children get the same owner, so any LiveData they observe follows this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
        this.thirdPanel.setLifecycleOwner(lifecycleOwner);
        this.fourthPanel.setLifecycleOwner(lifecycleOwner);
        this.seventhPanel.setLifecycleOwner(lifecycleOwner);
        this.firstPanel.setLifecycleOwner(lifecycleOwner);
        this.secondPanel.setLifecycleOwner(lifecycleOwner);
        this.fifthPanel.setLifecycleOwner(lifecycleOwner);
        this.sixthPanel.setLifecycleOwner(lifecycleOwner);
        this.ratingPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Returns false for ids this layout does not declare, so the caller can tell that the
        // value was ignored.
        boolean variableSet = true;
        if (BindingVariables.clickHandler == variableId) {
            this.setItemDetailState((QuickInfoDialogFragment.ActionHandler) object);
        } else if (BindingVariables.parkingData == variableId) {
            this.setItemState((ImageAdapter) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChildBindingChanged(FacilitiesLayoutBinding child, int propertyId) {
        // Only the generic all-properties change marks the child dirty; any other property id
        // returns false.
        if (propertyId == BindingVariables.all) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChildBindingChanged(SearchToolbarBaseBinding child, int propertyId) {
        if (propertyId == BindingVariables.all) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChildBindingChanged(DescriptionCardBinding child, int propertyId) {
        if (propertyId == BindingVariables.all) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChildBindingChanged(CardBaseBinding child, int propertyId) {
        if (propertyId == BindingVariables.all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChildBindingChanged(ChartFormBinding child, int propertyId) {
        if (propertyId == BindingVariables.all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChildBindingChanged(RadioSelectionBinding child, int propertyId) {
        if (propertyId == BindingVariables.all) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChildBindingChanged(CardListBinding child, int propertyId) {
        if (propertyId == BindingVariables.all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChildBindingChanged(BaseRatedItemBinding child, int propertyId) {
        if (propertyId == BindingVariables.all) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChildBindingChanged(RatingCardBinding child, int propertyId) {
        if (propertyId == BindingVariables.all) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Adapts the report label's click to the handler's onMoreDetailsClick.
     */
    public static class OnReportClickListener implements View.OnClickListener {

        private QuickInfoDialogFragment.ActionHandler handler;

        @Nullable
        public OnReportClickListener setHandler(QuickInfoDialogFragment.ActionHandler clickHandler) {
            this.handler = clickHandler;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return (clickHandler == null) ? null : this;
        }

        @Override
        public void onClick(@NonNull final View view) {
            // The binding attaches this object only while it holds a non-null handler.
            this.handler.onMoreDetailsClick(view);
        }
    }
}
