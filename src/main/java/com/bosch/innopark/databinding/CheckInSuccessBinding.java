/*
 * Binds a Booking to the check-in confirmation screen and binds an included header layout as a
 * child. Callers pass the booking through setSelection or setVariable. Either one sets a dirty bit
 * and schedules a rebind. executeBindings then reads the booking once, null-checks the parking,
 * vehicle and check-in details, and writes the bound text, image and visibility values in one
 * block. mDirtyFlags, guarded by synchronized(this), is the shared state between the setters and
 * the pass. The header binding is invalidated, rebound and given the lifecycle owner together with
 * this one.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bosch.innopark.BR;

public class CheckInSuccessBinding extends SelectionDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The layout has 19 binding slots. Slot 1, the inner ConstraintLayout, includes
        // application_header_app, whose binding lands in slot 10 and is handed to the base class
        // as header.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[]{"application_header_app"}, new int[]{10}, new int[]{com.bosch.innopark.R.layout.application_header_app});
        // Maps the IDs of views that carry no expression to slots 11 to 18, so mapBindings can
        // place them in the array that the base constructor receives.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bosch.innopark.R.id.guidelineStart, 11);
        sViewsWithIds.put(com.bosch.innopark.R.id.guidelineEnd, 12);
        sViewsWithIds.put(com.bosch.innopark.R.id.imgSuccess, 13);
        sViewsWithIds.put(com.bosch.innopark.R.id.tvSuccessMessage, 14);
        sViewsWithIds.put(com.bosch.innopark.R.id.vehicleTV, 15);
        sViewsWithIds.put(com.bosch.innopark.R.id.slotNumberTV, 16);
        sViewsWithIds.put(com.bosch.innopark.R.id.checkInDateTimeTV, 17);
        sViewsWithIds.put(com.bosch.innopark.R.id.myBookingsBtn, 18);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks root once and returns a 19-entry array of views plus the included header
     * binding, indexed by the slot numbers from the static tables.
     */
    public CheckInSuccessBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private CheckInSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; the header is the only one, watched as
        // local field 0. Each array index must match a slot number in sIncludes or sViewsWithIds,
        // or the cast hits the wrong view.
        super(bindingComponent, root, 1
                , (com.bosch.innopark.databinding.SearchToolbarBaseBinding) bindings[10]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (android.widget.ImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (android.widget.Button) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[5]
        );
        // Registers header as a child binding so that its changes reach onFieldChange.
        setContainedBinding(this.header);

        // Clears the tags that mapBindings used to find these views, leaving the view tags free
        // once the views are resolved.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.cancelView.setTag(null);
        this.doneView.setTag(null);
        this.hintView.setTag(null);
        this.extraView.setTag(null);
        // Links this binding to root; invalidateAll must follow so the first pass writes all bound
        // views.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Checks this binding's own dirty bits under the lock first, then asks the header, so pending
     * work in either one reports true.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the initial all-ones value with 0x4, the full-refresh bit. That bit lies inside the
     * 0x6 mask in executeBindings, so the next pass rewrites all bound views. The header is
     * invalidated before the rebind is scheduled.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    /**
     * Accepts only BR.bookingDetails and casts the value to Booking. Any other id returns false so
     * the caller knows the variable is not part of this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.bookingDetails == variableId) {
            setSelection((com.bosch.innopark.data.booking.Booking) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelection(@Nullable com.bosch.innopark.data.booking.Booking Selection) {
        this.mSelection = Selection;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bookingDetails);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((com.bosch.innopark.databinding.SearchToolbarBaseBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-binding change (BR.all) of the header sets bit 0x1. That bit is outside the 0x6
     * mask, so no views are rewritten here. It only keeps hasPendingBindings true until the next
     * pass.
     */
    private boolean onChangeHeader(com.bosch.innopark.databinding.SearchToolbarBaseBinding Header, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change that arrives during the pass
     * sets fresh bits and is not lost. Values are then computed and written outside the lock.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String checkoutTimeVal = null;
        // Reads the field once into a local, so the whole pass works from the same booking.
        com.bosch.innopark.data.booking.Booking mobSelection = mSelection;

        java.lang.String webUrlVal = null;
        int isCheckOutVisibleVal = 0;
        java.lang.String checkoutTimeLonNull = null;
        java.lang.String name = null;
        java.lang.String vehicleName = null;
        java.lang.String slot = null;
        java.lang.String slotNumber = null;
        com.bosch.innopark.model.parking.ParkingInfo parking = null;
        java.lang.Long checkoutTime = null;
        boolean isCheckOutVisible = false;
        java.lang.Long checkInTime = null;
        com.bosch.innopark.data.booking.CheckInOutDetails checkInOutDto = null;
        com.bosch.innopark.data.VehicleList.Vehicle vehicle = null;

        // 0x6 joins the Selection bit (0x2) and the full-refresh bit (0x4). After setSelection,
        // dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the values are recomputed. A header-only
        // change (0x1) gives 0 and skips the block.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null booking, parking, vehicle and the check-in details all stay null, so
            // every string below stays null.
            if (mobSelection != null) {
                // read Selection.parking
                parking = mobSelection.getParking();
                // read Selection.vehicle
                vehicle = mobSelection.getVehicle();
                // read Selection.checkInCheckOutDto
                checkInOutDto = mobSelection.getCheckInCheckOutDto();
            }


            // Puts the address in webUrlVal, the display name in name and the parking name in
            // vehicleName. All three stay null when parking is null.
            if (parking != null) {
                // read Selection.parking.address
                webUrlVal = parking.getAddress();
                // read Selection.parking.displayName
                name = parking.getDisplayName();
                // read Selection.parking.name
                vehicleName = parking.getName();
            }
            if (vehicle != null) {
                // read Selection.vehicle.vehicleName
                slot = vehicle.getVehicleName();
            }
            // Here checkoutTime holds getCheckInTime() and checkInTime holds getCheckOutTime().
            // Later lines use them that way, so titleView shows the check-in time and detailView
            // shows the check-out time.
            if (checkInOutDto != null) {
                // read Selection.checkInCheckOutDto.checkInTime
                checkoutTime = checkInOutDto.getCheckInTime();
                // read Selection.checkInCheckOutDto.checkOutTime
                checkInTime = checkInOutDto.getCheckOutTime();
                // read Selection.checkInCheckOutDto.slotNumber
                slotNumber = checkInOutDto.getSlotNumber();
            }


            // read com.bosch.innopark.utility.DateUtils.formatDateTimeLine(Selection.checkInCheckOutDto.checkInTime)
            checkoutTimeVal = com.bosch.innopark.utility.DateUtils.formatDateTimeLine(androidx.databinding.ViewDataBinding.safeUnbox(checkoutTime));
            // read Selection.checkInCheckOutDto.checkOutTime != null
            isCheckOutVisible = (checkInTime) != (null);
            // safeUnbox turns a null Long into 0, so formatDateTimeLine is still called, with 0,
            // when a time is missing. This step records the chosen visibility branch in the local
            // copy only: 0x10 for VISIBLE, 0x8 for GONE.
            if ((dirtyFlags & 0x6L) != 0) {
                if (isCheckOutVisible) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read com.bosch.innopark.utility.DateUtils.formatDateTimeLine(Selection.checkInCheckOutDto.checkOutTime)
            checkoutTimeLonNull = com.bosch.innopark.utility.DateUtils.formatDateTimeLine(androidx.databinding.ViewDataBinding.safeUnbox(checkInTime));
            // read Selection.checkInCheckOutDto.checkOutTime != null ? android.view.View.VISIBLE : android.view.View.GONE
            isCheckOutVisibleVal = ((isCheckOutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        // Uses the same 0x6 mask, so views are written only when the values above were computed.
        // subtitleView and detailView share one visibility and disappear together when there is no
        // check-out time. cancelView, doneView, hintView and extraView get the slot number,
        // address, parking name and vehicle name.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, checkoutTimeVal);
            this.subtitleView.setVisibility(isCheckOutVisibleVal);
            this.detailView.setVisibility(isCheckOutVisibleVal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, checkoutTimeLonNull);
            // The image is driven by the parking display name through loadImageAlt; it is null
            // when the booking has no parking.
            com.bosch.innopark.ui.ViewUtils.loadImageAlt(this.iconView, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelView, slotNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doneView, webUrlVal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, vehicleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraView, slot);
        }
        // The header is rebound on every pass, after this binding's own views, whichever bits were
        // set.
        executeBindingsOn(header);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Header
        flag 1 (0x2L): Selection
        flag 2 (0x4L): null
        flag 3 (0x8L): Selection.checkInCheckOutDto.checkOutTime != null ? android.view.View.VISIBLE : android.view.View.GONE
        flag 4 (0x10L): Selection.checkInCheckOutDto.checkOutTime != null ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}
