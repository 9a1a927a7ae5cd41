/*
 * Binds a Booking to a parking-booking detail layout. A caller sets the booking through
 * setVariable or setViewModel, which marks bit 0x1, notifies observers and requests a rebind.
 * executeBindings then snapshots and clears the dirty bits and reads the vehicle, status and
 * parking from the booking. It falls back to a vehicle_unknown string when the vehicle name or the
 * capitalized category name is null. It then writes text, icons, button states and the status
 * colour into views inherited from HomeBinding. Every access to mDirtyFlags in the methods is
 * guarded by the binding's own monitor.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.BR;
import com.bosch.innopark.R;
import com.bosch.innopark.data.Booking;
import com.bosch.innopark.data.BookingStatus;
import com.bosch.innopark.data.Category;
import com.bosch.innopark.data.VehicleList;
import com.bosch.innopark.model.parking.ParkingInfo;
import com.bosch.innopark.ui.ViewUtils;
import com.bosch.innopark.utility.AppUtils;
import com.bosch.innopark.utility.ImageUtils;
import com.bosch.innopark.utility.SharedPrefUtils;

public class ParkingDetailsBinding2 extends HomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions take slots 14 to 24; slots 0 to 13 hold the root
        // and the views that carry bindings.
        sViewsWithIds.put(R.id.guidelineStart, 14);
        sViewsWithIds.put(R.id.guidelineEnd, 15);
        sViewsWithIds.put(R.id.parkingInfoBarrier, 16);
        sViewsWithIds.put(R.id.tvVehicleType, 17);
        sViewsWithIds.put(R.id.tvStartDate, 18);
        sViewsWithIds.put(R.id.tvEndDate, 19);
        sViewsWithIds.put(R.id.tvReasonForParking, 20);
        sViewsWithIds.put(R.id.tvDescriptionLabel, 21);
        sViewsWithIds.put(R.id.tvStatusLog, 22);
        sViewsWithIds.put(R.id.statusLogRecyclerView, 23);
        sViewsWithIds.put(R.id.footerCardView, 24);
    }

    public ParkingDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-five slots: the 14 bound views whose tags are cleared below, plus the 11 id-only
        // views mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ParkingDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix each slot to the superclass's constructor parameter order. A wrong slot
        // index fails with ClassCastException only when the view type differs; otherwise it
        // silently binds the wrong view.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[12]
                , (AppCompatButton) bindings[13]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[24]
                , (Guideline) bindings[15]
                , (Guideline) bindings[14]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[1]
                , (Barrier) bindings[16]
                , (RecyclerView) bindings[23]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[6]
                );

        // Only the 14 views with bound expressions have their tags reset; the id-only views are
        // left untouched.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.headerText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.locationText.setTag(null);
        this.priceText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Scheduling the first full bind last ensures every view field is assigned before
        // executeBindings can run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because 0x2 alone satisfies the 0x3
                // mask that guards every recomputation.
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
        // Only BR.viewModel is accepted, and a non-Booking value throws ClassCastException. Any
        // other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((Booking) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Booking ViewModel) {

        // Null is allowed. The booking-derived texts then become null, the vehicle text shows
        // vehicle_unknown and both buttons are disabled.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.viewModel are told before the rebind is requested; requestRebind
        // schedules executeBindings instead of running it here.
        notifyPropertyChanged(BR.viewModel);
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
            // The bits are copied and cleared under the lock, so a setter called during binding
            // marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Booking viewModel = this.viewModel;
        java.lang.String viewModelParkingAddress = null;
        java.lang.String viewModelReasonDescription = null;
        java.lang.String viewModelFormattedEndDate = null;
        java.lang.String viewModelReasonCategory = null;
        java.lang.String viewModelParkingName = null;
        java.lang.String viewModelFormattedStartDate = null;
        java.lang.String viewModelStatusDisplayName = null;
        boolean viewModelStatusIsPending = false;
        boolean viewModelStatusIsAccepted = false;
        java.lang.String parkingProfileImage = null;
        int vehicleIconRes = 0;
        int viewModelStatusColor = 0;
        boolean vehicleNameNull = false;
        boolean categoryNameNull = false;
        java.lang.String viewModelVehicleName = null;
        java.lang.String categoryNameCapitalized = null;

        // Example: setViewModel leaves 0x1 and invalidateAll leaves 0x2. Either gives a non-zero
        // result with 0x3, so every value is derived again from scratch.
        if ((dirtyFlags & 0x3L) != 0) {
                VehicleList.Vehicle viewModelVehicle = null;
                BookingStatus viewModelStatus = null;
                ParkingInfo viewModelParking = null;

                // With no booking, every booking-derived string stays null and both status
                // booleans stay false.
                if (viewModel != null) {
                    // read viewModel.vehicle
                    viewModelVehicle = viewModel.getVehicle();
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                    // read viewModel.reasonDescription
                    viewModelReasonDescription = viewModel.getReasonDescription();
                    // read viewModel.formattedStartDate
                    viewModelFormattedStartDate = viewModel.getFormattedStartDate();
                    // read viewModel.formattedEndDate
                    viewModelFormattedEndDate = viewModel.getFormattedEndDate();
                    // read viewModel.reasonCategory
                    viewModelReasonCategory = viewModel.getReasonCategory();
                    // read viewModel.parking
                    viewModelParking = viewModel.getParking();
                }

                Category viewModelVehicleCategory = null;
                // A missing vehicle leaves both category and name null; the null name later
                // becomes the vehicle_unknown string.
                if (viewModelVehicle != null) {
                    // read viewModel.vehicle.category
                    viewModelVehicleCategory = viewModelVehicle.getCategory();
                    // read viewModel.vehicle.name
                    viewModelVehicleName = viewModelVehicle.getName();
                }
                int viewModelStatusColorRes = 0;
                // Without a status, pending and accepted stay false and the display name stays
                // null.
                if (viewModelStatus != null) {
                    // read viewModel.status.pending
                    viewModelStatusIsPending = viewModelStatus.isPending();
                    // read viewModel.status.colorRes
                    viewModelStatusColorRes = viewModelStatus.getColorRes();
                    // read viewModel.status.displayName
                    viewModelStatusDisplayName = viewModelStatus.getDisplayName();
                    // read viewModel.status.accepted
                    viewModelStatusIsAccepted = viewModelStatus.isAccepted();
                }
                java.lang.String viewModelParkingParkingId = null;
                // A missing parking leaves its id null, and that null id is still passed to
                // SharedPrefUtils below.
                if (viewModelParking != null) {
                    // read viewModel.parking.parkingId
                    viewModelParkingParkingId = viewModelParking.getParkingId();
                    // read viewModel.parking.name
                    viewModelParkingName = viewModelParking.getName();
                    // read viewModel.parking.address
                    viewModelParkingAddress = viewModelParking.getAddress();
                }

                // read ImageUtils.getVehicleIconRes(viewModel.vehicle.category)
                vehicleIconRes = ImageUtils.getVehicleIconRes(viewModelVehicleCategory);
                // read viewModel.vehicle.name == null
                vehicleNameNull = viewModelVehicleName == null;
                // The colour is resolved from the status colour resource through the root's
                // context, so the current theme applies. With no status (resource 0) the text
                // keeps its current colour.
                viewModelStatusColor = viewModelStatusColorRes == 0 ? this.priceText.getCurrentTextColor() : getRoot().getContext().getColor(viewModelStatusColorRes);
                // read SharedPrefUtils.getParkingProfileImage(viewModel.parking.parkingId)
                parkingProfileImage = SharedPrefUtils.getParkingProfileImage(viewModelParkingParkingId);
                if ((dirtyFlags & 0x3L) != 0) {
                    if(vehicleNameNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read AppUtils.capitalize(viewModel.vehicle.category.name)
                categoryNameCapitalized = AppUtils.capitalize(viewModelVehicleCategory != null ? viewModelVehicleCategory.getName() : null);
                categoryNameNull = categoryNameCapitalized == null;
                if ((dirtyFlags & 0x3L) != 0) {
                    if(categoryNameNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // Both fallbacks use R.string.vehicle_unknown, read through each target view's resources.
        // Example: a vehicle whose name is null shows that string in timeText, while its category
        // text still comes from the category.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vehicleNameNull) {
                    viewModelVehicleName = this.timeText.getResources().getString(R.string.vehicle_unknown);
                }
                if (categoryNameNull) {
                    categoryNameCapitalized = this.footerText.getResources().getString(R.string.vehicle_unknown);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each button follows one status flag on its own: pending enables primaryButton and
            // accepted enables secondaryButton. A status that is neither disables both.
            this.primaryButton.setEnabled(viewModelStatusIsPending);
            this.secondaryButton.setEnabled(viewModelStatusIsAccepted);
            ViewUtils.setImageResourceId(this.leftIcon, vehicleIconRes);
            ViewUtils.loadImage(this.rightIcon, parkingProfileImage);
            // The view names do not match their content. headerText shows the reason description,
            // subtitleText the end date, amountText the address, dateText the parking name,
            // statusText the reason category, locationText the start date and priceText the status
            // name.
            TextViewBindingAdapter.setText(this.headerText, viewModelReasonDescription);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelFormattedEndDate);
            TextViewBindingAdapter.setText(this.amountText, viewModelParkingAddress);
            TextViewBindingAdapter.setText(this.dateText, viewModelParkingName);
            TextViewBindingAdapter.setText(this.statusText, viewModelReasonCategory);
            TextViewBindingAdapter.setText(this.timeText, viewModelVehicleName);
            TextViewBindingAdapter.setText(this.locationText, viewModelFormattedStartDate);
            TextViewBindingAdapter.setText(this.priceText, viewModelStatusDisplayName);
            // The colour is set on every pass, after the text, so moving from one booking to the
            // next recolours priceText.
            this.priceText.setTextColor(viewModelStatusColor);
            TextViewBindingAdapter.setText(this.footerText, categoryNameCapitalized);
        }
    }
    // dirty flags: 0x1 viewModel, 0x2 rebind all,
    // 0x4/0x8 vehicle name present/missing, 0x10/0x20 category name present/missing
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
