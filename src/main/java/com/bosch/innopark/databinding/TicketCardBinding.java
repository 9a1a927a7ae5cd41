/*
 * Binds one Booking to a ticket card. It shows the start time as a formatted date-time line, a
 * status label coloured by the status colour name, an image chosen by the parking display name,
 * and the parking name. setItem and setVariable store the booking and mark it dirty.
 * executeBindings reads it once and writes the four bound views. The booking is not observed, so
 * edits inside a Booking that is already set appear only after another setItem or invalidateAll.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bosch.innopark.BR;

public class TicketCardBinding extends ListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No layouts are included. Three views without expressions map to slots 5 to 7; slots 1 to
        // 4 hold the bound views and slot 0 is the card.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bosch.innopark.R.id.verticalDivider, 5);
        sViewsWithIds.put(com.bosch.innopark.R.id.ticketImage, 6);
        sViewsWithIds.put(com.bosch.innopark.R.id.tvTicketLabel, 7);
    }

    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    /**
     * mapBindings walks root once to fill the 8 slots.
     */
    public TicketCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TicketCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable local fields, so onFieldChange is never reached with a field and
        // always returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[5]
        );

        // Clears the lookup tags on the card and on the four bound views.
        this.title.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        this.detail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x2 is the full-refresh bit and lies inside the 0x3 mask used by executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Accepts only BR.bookingDetails, cast to Booking. Any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.bookingDetails == variableId) {
            setItem((com.bosch.innopark.data.booking.Booking) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the booking, sets bit 0x1 under the lock, notifies observers of this binding and
     * schedules a rebind. A null item is accepted.
     */
    @Override
    public void setItem(@Nullable com.bosch.innopark.data.booking.Booking Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bookingDetails);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock and works from one local copy of mItem.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long startTimeLong = 0;
        java.lang.String endTimeProcessed = null;
        java.lang.String startTimeProcessed = null;
        java.lang.String endTime = null;
        com.bosch.innopark.data.booking.BookingStatus bookingStatus = null;
        int textColor = 0;
        com.bosch.innopark.data.booking.Booking item = mItem;

        com.bosch.innopark.model.parking.ParkingInfo parking = null;
        java.lang.String parkingImage = null;
        java.lang.String parkingName = null;

        // 0x3 covers a new item (0x1) and a full refresh (0x2). These are the only bits, so any
        // pending pass recomputes everything.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item, startTimeLong stays 0 and is still passed to formatDateTimeLine,
            // while parking and bookingStatus stay null.
            if (item != null) {
                // read Item.startTime
                startTimeLong = item.getStartTime();
                // read Item.parking
                parking = item.getParking();
                // read Item.bookingStatus
                bookingStatus = item.getBookingStatus();
            }


            // read com.bosch.innopark.utility.DateUtils.formatDateTimeLine(Item.startTime)
            startTimeProcessed = com.bosch.innopark.utility.DateUtils.formatDateTimeLine(startTimeLong);
            if (parking != null) {
                // read Item.parking.displayName
                parkingImage = parking.getDisplayName();
                // read Item.parking.name
                parkingName = parking.getName();
            }
            // endTime holds the status colour name and endTimeProcessed holds the status display
            // name. Both stay null without a status, and getColorByName then receives null.
            if (bookingStatus != null) {
                // read Item.bookingStatus.color
                endTime = bookingStatus.getColor();
                // read Item.bookingStatus.displayName
                endTimeProcessed = bookingStatus.getDisplayName();
            }


            // read com.bosch.innopark.utility.AppUtils.getColorByName(getRoot().getContext(),Item.bookingStatus.color)
            textColor = com.bosch.innopark.utility.AppUtils.getColorByName(getRoot().getContext(), endTime);
        }


        // subtitle gets both the status text and its resolved colour, and the card image comes
        // from the parking display name.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, startTimeProcessed);
            com.bosch.innopark.ui.ViewUtils.loadImageAlt(this.icon, parkingImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, endTimeProcessed);
            this.subtitle.setTextColor(textColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detail, parkingName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
    flag mapping end*/
}
