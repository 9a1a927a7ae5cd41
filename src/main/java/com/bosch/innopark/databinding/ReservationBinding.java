/*
 * Binds a BookingRemark into four text views of a parking-space info card. Setting the parking
 * space, directly or by id through setVariable, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings reads the remark's text, author, last-update time
 * and status, formats the time with the pattern "d MMM, hh:mm a", and writes all four texts plus a
 * status colour in one step. A null remark leaves the remark, status and author texts empty,
 * formats a timestamp of 0 for the date text, and keeps the status text's current colour.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.BR;
import com.bosch.innopark.data.BookingRemark;
import com.bosch.innopark.data.BookingStatus;
import com.bosch.innopark.utility.DateUtils;

public class ReservationBinding extends ParkingSpaceInfoBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * No views are looked up by id; all five slots come from tagged views.
     */
    private static final SparseIntArray viewIdMap = null;

    // pending-rebind flags
    private long dirtyFlags = -1L;

    public ReservationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ReservationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // Clears the tags that mapBindings used to locate these views, now that the references are
        // held.
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        this.phoneText.setTag(null);
        this.contactText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        if (BR.parkingSpace == variableId) {
            // Only the parkingSpace id is handled. Because of the cast, passing anything other
            // than a BookingRemark or null throws ClassCastException.
            setParkingSpace((BookingRemark) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setParkingSpace(BookingRemark ParkingSpace) {
        // The field is assigned before the dirty bit is set, so the rebind requested below reads
        // the new value.
        this.parkingSpace = ParkingSpace;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.parkingSpace);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        BookingRemark parkingSpace = this.parkingSpace;
        long parkingSpaceLastUpdatedDate = 0;
        java.lang.String parkingSpaceGetRemarksBy = null;
        BookingStatus parkingSpaceStatus = null;
        java.lang.String parkingSpaceRemarks = null;
        java.lang.String parkingSpaceStatusGetDisplayName = null;
        int parkingSpaceStatusGetColorRes = 0;
        java.lang.String parkingSpaceLastUpdatedDateAndroidStringParkingDetailsLastUpdatedPatternHhAa = null;
        int propertyIiGarbageCollectedCardRedAndroidColorParkingBusyParkingSpaceStatusColorRes = 0;

        // Mask 0x3 runs on a new remark (0x1) or a full rebind (0x2), and both cases recompute all
        // four texts together.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // With a null remark these locals keep their defaults: null strings, a null status and
            // a timestamp of 0.
            if (parkingSpace != null) {
                // read parkingSpace.getRemarksBy()
                parkingSpaceGetRemarksBy = parkingSpace.getRemarksBy();
                // read parkingSpace.lastUpdatedDate
                parkingSpaceLastUpdatedDate = parkingSpace.getLastUpdatedDate();
                // read parkingSpace.status
                parkingSpaceStatus = parkingSpace.getStatus();
                // read parkingSpace.remarks
                parkingSpaceRemarks = parkingSpace.getRemarks();
            }

            // read DateUtils.formatDateAndTime(parkingSpace.lastUpdatedDate, "d MMM, hh:mm a")
            parkingSpaceLastUpdatedDateAndroidStringParkingDetailsLastUpdatedPatternHhAa = DateUtils.formatTimestamp(parkingSpaceLastUpdatedDate, "d MMM, hh:mm a");
            // The status supplies both the label and a colour resource id; without a status the id
            // stays 0, which selects the fallback below.
            if (parkingSpaceStatus != null) {
                // read parkingSpace.status.colorRes
                parkingSpaceStatusGetColorRes = parkingSpaceStatus.getColorRes();
                // read parkingSpace.status.displayName
                parkingSpaceStatusGetDisplayName = parkingSpaceStatus.getDisplayName();
            }

            // read getRoot().getContext().getColor(parkingSpace.status.colorRes); with no status
            // (resource 0) the text keeps its current colour
            propertyIiGarbageCollectedCardRedAndroidColorParkingBusyParkingSpaceStatusColorRes = parkingSpaceStatusGetColorRes == 0 ? this.phoneText.getCurrentTextColor() : (getRoot().getContext()).getColor(parkingSpaceStatusGetColorRes);
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // Despite their names, nameText shows the remark text, emailText the formatted update
            // time, phoneText the status name and colour, and contactText the remark's author.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, parkingSpaceRemarks);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, parkingSpaceLastUpdatedDateAndroidStringParkingDetailsLastUpdatedPatternHhAa);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, parkingSpaceStatusGetDisplayName);
            this.phoneText.setTextColor(propertyIiGarbageCollectedCardRedAndroidColorParkingBusyParkingSpaceStatusColorRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactText, parkingSpaceGetRemarksBy);
        }
    }
}
