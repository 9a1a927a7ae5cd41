/*
 * Binds a reservation into a card. setReservation stores it, sets bit 0x1 and requests a rebind.
 * executeBindings then reads the reservation's formatted dates, status and parking, and writes the
 * image, the two date lines, the parking name and the coloured status text. The layout has no
 * includes or observed fields, so onFieldChange always returns false and bit 0x2 stands for a full
 * rebind.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.bosch.innopark.data.Booking;
import com.bosch.innopark.data.BookingStatus;
import com.bosch.innopark.model.parking.ParkingInfo;
import com.bosch.innopark.ui.ViewUtils;
import com.bosch.innopark.utility.SharedPrefUtils;

public class DateRangeCardBinding extends CardContentBinding  {

    /**
     * No included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The wrapper layout and the status label have ids but no expressions, so they take slots
        // 6 and 7 and are never written by the binding pass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wrapperLayout, 6);
        sViewsWithIds.put(R.id.tvLabelStatus, 7);
    }

    public DateRangeCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: six bound views in 0 to 5 and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DateRangeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because nothing is observed. The slot order here must match the
        // base constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.nameView.setTag(null);
        this.dateView.setTag(null);
        this.priceView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Like 0x1, this bit passes the 0x3 checks in executeBindings, so a full rebind
                // recomputes and writes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the reservation variable is accepted. Any other id returns false.
        if (BindingVariables.reservation == variableId) {
            setReservation((Booking) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReservation(@Nullable Booking Reservation) {
        this.mReservation = Reservation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.reservation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Booking reservation = mReservation;
        // These two start with defaults because only some branches assign them, while the colour
        // and the image are still resolved and written afterwards.
        int reservationStatusColor = 0;
        String parkingProfileImage = null;
        String stringFormatEndDate;
        String stringFormatStartDate;
        String reservationStatusDisplayName;
        String reservationParkingName;

        if ((dirtyFlags & 0x3L) != 0) {
            String reservationFormattedEndDate;
            BookingStatus reservationStatus;
            ParkingInfo reservationParking;
            String reservationFormattedStartDate;
            if (reservation != null) {
                reservationFormattedEndDate = reservation.getFormattedEndDate();
                reservationStatus = reservation.getStatus();
                reservationParking = reservation.getParking();
                reservationFormattedStartDate = reservation.getFormattedStartDate();
            } else {
                reservationFormattedEndDate = null;
                reservationStatus = null;
                reservationParking = null;
                reservationFormattedStartDate = null;
            }

            // The end date is formatted into the end_date resource and shown in nameView. The
            // start date goes through start_date into priceView.
            stringFormatEndDate = nameView.getResources().getString(R.string.end_date, reservationFormattedEndDate);
            stringFormatStartDate = priceView.getResources().getString(R.string.start_date, reservationFormattedStartDate);

            if (reservationStatus != null) {
                // With no status the resource stays 0, which the existing colour comment handles
                // by keeping the current colour.
                reservationStatusColor = reservationStatus.getColorRes();
                reservationStatusDisplayName = reservationStatus.getDisplayName();
            } else {
                reservationStatusDisplayName = null;
            }
            if (reservationParking != null) {
                // At this point the value is the parking id. It becomes an image only after the
                // SharedPrefUtils lookup, whose result is passed to ViewUtils.loadImage.
                parkingProfileImage = reservationParking.getParkingId();
                reservationParkingName = reservationParking.getName();
            } else {
                reservationParkingName = null;
            }

            // resolve the status color resource and the stored image of the parking; with no
            // status (resource 0) the text keeps its current color
            reservationStatusColor = reservationStatusColor == 0 ? this.statusView.getCurrentTextColor() : getRoot().getContext().getColor(reservationStatusColor);
            parkingProfileImage = SharedPrefUtils.getParkingProfileImage(parkingProfileImage);
        } else {
            stringFormatEndDate = null;
            reservationStatusDisplayName = null;
            reservationParkingName = null;
            stringFormatStartDate = null;
        }
        // Same mask as the computation above, so the views are written exactly when fresh values
        // exist.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils.loadImage(this.imageView, parkingProfileImage);
            TextViewBindingAdapter.setText(this.nameView, stringFormatEndDate);
            TextViewBindingAdapter.setText(this.dateView, reservationParkingName);
            TextViewBindingAdapter.setText(this.priceView, stringFormatStartDate);
            TextViewBindingAdapter.setText(this.statusView, reservationStatusDisplayName);
            this.statusView.setTextColor(reservationStatusColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reservation
        flag 1 (0x2L): null
    flag mapping end*/
}
