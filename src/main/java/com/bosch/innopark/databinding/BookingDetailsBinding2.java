/*
 * Binds one booking into a scrolling detail card. Each variable setter stores its value, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object's lock, derives text, colours, visibility and images, and writes only the views
 * whose inputs changed. Three included four-field layouts are filled through their own setters and
 * then flushed at the end of the same pass. Two reusable click listeners pass button clicks on to
 * the customer callback.
 */
package com.bosch.innopark.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.bosch.innopark.data.booking.Booking;
import com.bosch.innopark.data.booking.BookingStatus;
import com.bosch.innopark.model.parking.ParkingInfo;
import com.bosch.innopark.data.VehicleList.Vehicle;
import com.bosch.innopark.ui.ViewUtils;
import com.bosch.innopark.ui.mybooking.BookingActionListener;
import com.bosch.innopark.utility.AppUtils;
import com.bosch.innopark.utility.DateUtils;

public class BookingDetailsBinding2 extends BookingStatusBinding  {

    /**
     * Nineteen binding slots. The view in slot 1 holds three includes of ticket_details_item,
     * which mapBindings places in slots 11, 12 and 13.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
         sIncludes.setIncludes(1,
            new String[]{"ticket_details_item","ticket_details_item","ticket_details_item"},
            new int[]{11,12,13},
            new int[]{R.layout.ticket_details_item,
                R.layout.ticket_details_item,
                R.layout.ticket_details_item});
        // Views that have an id but no expression, found by id and placed in slots 14 to 18 so the
        // base constructor can receive them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerCardView, 14);
        sViewsWithIds.put(R.id.guidelineStart, 15);
        sViewsWithIds.put(R.id.guidelineEnd, 16);
        sViewsWithIds.put(R.id.imgCompanyLogo, 17);
        sViewsWithIds.put(R.id.tvStatusLabel, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private BookingClickListener mBookingListener;
    private ModifyClickListener mCancelListener;

    public BookingDetailsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 19-slot array, which the private
        // constructor casts and hands to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private BookingDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one for each included binding, matching the ids 0 to 2
        // handled in onFieldChange.
        super(bindingComponent, root, 3
            , (FourFieldTextBinding) bindings[13]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (FourFieldTextBinding) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (FourFieldTextBinding) bindings[12]
            );
        // Registers each included binding as a child, so a rebind it requests goes through this
        // binding.
        setContainedBinding(this.footerContainer);
        // Clears the marker tags the layout put on bound views, so they no longer carry binding
        // markers after mapping.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.rightIcon.setTag(null);
        this.leftIcon.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        setContainedBinding(this.statusContainer);
        this.timeView.setTag(null);
        this.dateView.setTag(null);
        this.priceView.setTag(null);
        this.noteView.setTag(null);
        setContainedBinding(this.headerContainer);
        // Tags the root so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first full bind; no view holds booking data until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x80. Every mask that executeBindings
                // tests at entry includes 0x80, so each block runs on a full rebind.
                mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated too; otherwise their own static labels would not
        // be rebound.
        statusContainer.invalidateAll();
        headerContainer.invalidateAll();
        footerContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or any of the three included bindings still has
            // bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusContainer.hasPendingBindings()) {
            return true;
        }
        if (headerContainer.hasPendingBindings()) {
            return true;
        }
        if (footerContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a generic caller can tell the
        // variable was ignored.
        boolean variableSet = true;
        if (BindingVariables.isActive == variableId) {
            setIsActive((Boolean) variable);
        }
        else if (BindingVariables.customer == variableId) {
            setCustomer((BookingActionListener) variable);
        }
        else if (BindingVariables.bookingId == variableId) {
            setBookingId((java.lang.String) variable);
        }
        else if (BindingVariables.bookingInfo == variableId) {
            setBookingInfo((Booking) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookingInfo(@Nullable Booking BookingInfo) {
        // The value is stored before the bit is set, so a pass that sees bit 0x40 also sees the
        // new booking. The rebind is scheduled, not run here.
        this.mBookingInfo = BookingInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.bookingInfo);
        super.requestRebind();
    }
    @Override
    public void setIsActive(@Nullable Boolean IsActive) {
        this.mIsActive = IsActive;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.isActive);
        super.requestRebind();
    }
    @Override
    public void setCustomer(@Nullable BookingActionListener Customer) {
        this.mCustomer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.customer);
        super.requestRebind();
    }
    /**
     * Sets bit 0x20, which only the header footer text depends on, at the 0xa0 check.
     */
    public void setBookingId(@Nullable java.lang.String BookingId) {
        this.mBookingId = BookingId;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.bookingId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 2 are the three included bindings. A true result tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onSecondIncludeChanged((FourFieldTextBinding) object, fieldId);
            case 1 :
                return onFirstIncludeChanged((FourFieldTextBinding) object, fieldId);
            case 2 :
                return onThirdIncludeChanged((FourFieldTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSecondIncludeChanged(FourFieldTextBinding SecondInclude, int fieldId) {
        // Only a whole-object change (_all) marks this binding dirty. Any other field id returns
        // false, and no rebind follows.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstIncludeChanged(FourFieldTextBinding FirstInclude, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdIncludeChanged(FourFieldTextBinding ThirdInclude, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to the included bindings so they observe the same lifecycle.
        statusContainer.setLifecycleOwner(lifecycleOwner);
        headerContainer.setLifecycleOwner(lifecycleOwner);
        footerContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed in one locked step. A setter that runs during the
            // pass sets fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isActive = mIsActive;
        BookingActionListener customer = mCustomer;
        String bookingId = mBookingId;
        Booking bookingInfo = mBookingInfo;
        boolean unboxIsActive;
        String vehicleName;
        String createdDate;
        String startTime;
        int cancelledVisibility;
        String statusColorName;
        String parkingImage;
        String approximatePrice;
        String endTime;
        Spanned bookingIdLabel;
        int statusIconRes;
        String parkingAddress;
        BookingStatus bookingStatus;
        int confirmedVisibility;
        String parkingName;
        int statusColor;

        // 0xc8 is isActive (0x8), bookingInfo (0x40) or a full rebind (0x80). These are the inputs
        // of the status icon and the status text.
        if ((dirtyFlags & 0xc8L) != 0) {
            // A null isActive unboxes to false.
            unboxIsActive = androidx.databinding.ViewDataBinding.safeUnbox(isActive);
            if ((dirtyFlags & 0xc8L) != 0) {
                if (unboxIsActive) {
                        // The active branch adds bits 9 and 11 (0xa00). The inactive branch adds
                        // bits 8 and 10 (0x500). Later, bit 0x100 recomputes the status colour and
                        // bit 0x400 takes the status text from the booking status.
                        dirtyFlags |= 0xa00L;
                }
                else {
                        dirtyFlags |= 0x500L;
                }
            }
            if (bookingInfo != null) {
                bookingStatus = bookingInfo.getBookingStatus();
            } else {
                bookingStatus = null;
            }
            // Status visibility, colour and all booking fields are recomputed only when the
            // booking changed or on a full rebind.
            if ((dirtyFlags & 0xc0L) != 0) {
                boolean bookingInfoIsCancelled;
                boolean bookingInfoIsConfirmed;
                if (bookingStatus != null) {
                    bookingInfoIsCancelled = bookingStatus.isCancelled();
                    statusColorName = bookingStatus.getColor();
                    bookingInfoIsConfirmed = bookingStatus.isConfirmed();
                } else {
                    statusColorName = null;
                    bookingInfoIsConfirmed = false;
                    bookingInfoIsCancelled = false;
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (bookingInfoIsCancelled) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (bookingInfoIsConfirmed) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // The title view is shown only for a cancelled booking. The left button is shown
                // only for a confirmed one, at the 0xc0 writes.
                cancelledVisibility = bookingInfoIsCancelled ? View.VISIBLE : View.GONE;
                statusColor = AppUtils.getColorByName(getRoot().getContext(), statusColorName);
                confirmedVisibility = bookingInfoIsConfirmed ? View.VISIBLE : View.GONE;
            } else {
                statusColorName = null;
                statusColor = 0;
                cancelledVisibility = 0;
                confirmedVisibility = 0;
            }
            if (bookingStatus != null) {
                // The icon depends on both the status and isActive, so it sits outside the 0xc0
                // block.
                statusIconRes = bookingStatus.getStatusIcon(unboxIsActive);
            } else {
                statusIconRes = 0;
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                ParkingInfo bookingInfoParking;
                float approximatePriceFloat;
                long bookingInfoStartTime;
                Vehicle bookingInfoVehicle;
                long bookingInfoCreatedDate;
                String bookingInfoBookingId;
                long bookingInfoEndTime;
                // With no booking, the three times are formatted from 0, the price from 0f, and
                // the name, address, image and vehicle stay null.
                if (bookingInfo != null) {
                    bookingInfoParking = bookingInfo.getParking();
                    approximatePriceFloat = bookingInfo.getEstimatedBill();
                    bookingInfoStartTime = bookingInfo.getStartTime();
                    bookingInfoVehicle = bookingInfo.getVehicle();
                    bookingInfoCreatedDate = bookingInfo.getCreatedDate();
                    bookingInfoBookingId = bookingInfo.getBookingId();
                    bookingInfoEndTime = bookingInfo.getEndTime();
                } else {
                    approximatePriceFloat = 0f;
                    bookingInfoStartTime = 0;
                    bookingInfoCreatedDate = 0;
                    bookingInfoEndTime = 0;
                    bookingInfoParking = null;
                    bookingInfoVehicle = null;
                    bookingInfoBookingId = null;
                }
                if (bookingInfoParking != null) {
                    parkingImage = bookingInfoParking.getImageUrl();
                    parkingName = bookingInfoParking.getName();
                    parkingAddress = bookingInfoParking.getAddress();
                } else {
                    parkingImage = null;
                    parkingAddress = null;
                    parkingName = null;
                }
                // The estimated bill is boxed and passed as the format argument of the
                // approximate_price string resource.
                approximatePrice = getRoot().getResources().getString(R.string.approximate_price, Float.valueOf(approximatePriceFloat));
                startTime = DateUtils.formatDateAndTime(bookingInfoStartTime);
                createdDate = DateUtils.formatDateAndTime(bookingInfoCreatedDate);
                // The booking id is placed into the booking_id resource first. That text is then
                // parsed as HTML at the bookingIdLabel step, so markup in the resource is shown as
                // styling.
                String bookingIdText = timeView.getResources().getString(R.string.booking_id, bookingInfoBookingId);
                endTime = DateUtils.formatDateAndTime(bookingInfoEndTime);
                vehicleName = bookingInfoVehicle != null ? bookingInfoVehicle.getName() : null;
                bookingIdLabel = Html.fromHtml(bookingIdText);
            } else {
                bookingIdLabel = null;
                endTime = null;
                approximatePrice = null;
                startTime = null;
                createdDate = null;
                vehicleName = null;
                parkingImage = null;
                parkingName = null;
                parkingAddress = null;
            }
        } else {
            bookingIdLabel = null;
            endTime = null;
            parkingAddress = null;
            approximatePrice = null;
            parkingImage = null;
            parkingName = null;
            bookingStatus = null;
            startTime = null;
            createdDate = null;
            statusColorName = null;
            vehicleName = null;
            unboxIsActive = false;
            confirmedVisibility = 0;
            cancelledVisibility = 0;
            statusColor = 0;
            statusIconRes = 0;
        }
        BookingClickListener bookingClickListener;
        ModifyClickListener modifyClickListener;
        // 0x90 is customer or a full rebind. A null customer yields null listeners, which clears
        // both buttons' click handlers at the 0x90 writes.
        if ((dirtyFlags & 0x90L) != 0 && customer != null) {
            if (mBookingListener == null) {
                mBookingListener = new BookingClickListener();
            }
            // setValue returns the shared listener only when the callback is non-null.
            bookingClickListener = mBookingListener.setValue(customer);
            if (mCancelListener == null) {
                mCancelListener = new ModifyClickListener();
            }
            modifyClickListener = mCancelListener.setValue(customer);
        } else {
            modifyClickListener = null;
            bookingClickListener = null;
        }
        // Bit 0x100 is set only on the inactive path. The colour name comes from the status when
        // one exists, otherwise from the value derived earlier.
        if ((dirtyFlags & 0x100L) != 0) {
            String colorName = bookingStatus != null ? bookingStatus.getColor() : statusColorName;
            statusColor = AppUtils.getColorByName(getRoot().getContext(), colorName);
        }
        // On an inactive pass with bit 0x400 set, the text is the status display name. Otherwise
        // it stays null until the active override below.
        String statusText = (dirtyFlags & 0x400L) != 0 && bookingStatus != null ? bookingStatus.getDisplayName() : null;
        int statusTextColor;
        if ((dirtyFlags & 0xc8L) != 0) {
            // an active booking is always shown as booked in green
            if (unboxIsActive) {
                statusTextColor = getColorFromResource(this.noteView, R.color.boschLightGreen);
            } else {
                statusTextColor = statusColor;
            }
            if (unboxIsActive) {
                statusText = this.noteView.getResources().getString(R.string.booked);
            }
        } else {
            // Neither isActive nor the booking changed. The note view is not written either,
            // because its writes sit under the same 0xc8 check.
            statusText = null;
            statusTextColor = 0;
        }
        // The six static labels of the included layouts are written only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.footerContainer.setTitle(getRoot().getResources().getString(R.string.booked_at));
            this.footerContainer.setDescription(getRoot().getResources().getString(R.string.bill_amount));
            this.statusContainer.setTitle(getRoot().getResources().getString(R.string.from));
            this.statusContainer.setDescription(getRoot().getResources().getString(R.string.to));
            this.headerContainer.setTitle(getRoot().getResources().getString(R.string.vehicle));
            this.headerContainer.setDescription(getRoot().getResources().getString(R.string.notification));
        }
        // Every booking-derived value is written together, under the same mask that computed it,
        // so no stale null reaches a view.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.footerContainer.setSubtitle(createdDate);
            this.footerContainer.setFooter(approximatePrice);
            this.leftButton.setVisibility(confirmedVisibility);
            ViewUtils.loadImageAlt(this.rightIcon, parkingImage);
            this.titleView.setTextColor(statusColor);
            this.titleView.setVisibility(cancelledVisibility);
            this.statusContainer.setSubtitle(startTime);
            this.statusContainer.setFooter(endTime);
            TextViewBindingAdapter.setText(this.timeView, bookingIdLabel);
            TextViewBindingAdapter.setText(this.dateView, parkingAddress);
            TextViewBindingAdapter.setText(this.priceView, parkingName);
            this.headerContainer.setSubtitle(vehicleName);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.leftButton.setOnClickListener(bookingClickListener);
            this.rightButton.setOnClickListener(modifyClickListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewUtils.setImageResourceId(this.leftIcon, statusIconRes);
            TextViewBindingAdapter.setText(this.noteView, statusText);
            this.noteView.setTextColor(statusTextColor);
        }
        // 0xa0 is bookingId or a full rebind. The id is shown as the footer of the header include.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.headerContainer.setFooter(bookingId);
        }
        // Runs the included bindings now, so the titles and subtitles just set appear in the same
        // frame.
        executeBindingsOn(this.statusContainer);
        executeBindingsOn(this.headerContainer);
        executeBindingsOn(this.footerContainer);
    }
    // Listener Stub Implementations
    public static class BookingClickListener implements android.view.View.OnClickListener{
        private BookingActionListener value;
        public BookingClickListener setValue(BookingActionListener value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDetailsClick(arg0);
        }
    }
    /**
     * Same pattern as the details listener, but a click calls onCancelClick on the held callback.
     */
    public static class ModifyClickListener implements android.view.View.OnClickListener{
        private BookingActionListener value;
        public ModifyClickListener setValue(BookingActionListener value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0-2 (0x1L-0x4L): included layouts
        flag 3 (0x8L): isActive
        flag 4 (0x10L): customer
        flag 5 (0x20L): bookingId
        flag 6 (0x40L): bookingInfo
        flag 7 (0x80L): null
        flag 8-15 (0x100L-0x8000L): branches on isActive and on the booking status
    flag mapping end*/
}
