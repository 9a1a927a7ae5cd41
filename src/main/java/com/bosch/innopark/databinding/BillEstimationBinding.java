/*
 * Binds a bill estimate screen: a ParkingCharge state is formatted into four included price
 * breakdown rows and a total price text. setState marks a dirty bit and schedules a rebind, then
 * executeBindings snapshots the bits, formats strings from the state and pushes them into the rows
 * before running each row's own pending bindings. Each row reports changes back through
 * onFieldChange, which sets one bit per row. hasPendingBindings, invalidateAll and
 * setLifecycleOwner each walk the same four rows, so parent and children stay in step.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.bosch.app.lib.widget.BoschLabel;
import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.bosch.innopark.data.ParkingPrice;
import com.bosch.innopark.model.user2.ParkingCharge;

public class BillEstimationBinding extends VehicleDetailsBaseBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
// Four price_breakdown_item includes under the root fill binding slots 2 to 5, the slots the
// constructor casts to TwoTextBinding.
sIncludes.setIncludes(0, new String[]{"price_breakdown_item", "price_breakdown_item", "price_breakdown_item", "price_breakdown_item"}, new int[]{2, 3, 4, 5},
        new int[] {R.layout.price_breakdown_item, R.layout.price_breakdown_item, R.layout.price_breakdown_item, R.layout.price_breakdown_item});
    // Views found by id rather than by tag take slots 6 to 11, and the constructor casts each slot
    // to its view type, so the numbers here and there must agree.
    sViewsWithIds = new android.util.SparseIntArray();
sViewsWithIds.put(R.id.guidelineStart, 6);
sViewsWithIds.put(R.id.guidelineEnd, 7);
sViewsWithIds.put(R.id.tvBillEstimationTitle, 8);
sViewsWithIds.put(R.id.divider, 9);
sViewsWithIds.put(R.id.tvTotalPriceLabel, 10);
sViewsWithIds.put(R.id.btnCancel, 11);
        }

    /**
     * Pending-work bits: 1, 2, 4 and 8 for the four row fields, 0x10 for state and 0x20 for a full
     * invalidation. The -1 start is overwritten by invalidateAll in the constructor before any
     * bind runs.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public BillEstimationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private BillEstimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (TwoTextBinding) bindings[2], (TwoTextBinding) bindings[5],
                (Button) bindings[11], (View) bindings[9], (Guideline) bindings[7], (Guideline) bindings[6],
                (TwoTextBinding) bindings[4], (TwoTextBinding) bindings[3],
                (BoschLabel) bindings[8], (BoschLabel) bindings[1], (TextView) bindings[10]);
        // Each included row is registered as a contained binding, which links it to this parent
        // for rebinds and lifecycle.
        setContainedBinding(primaryRow);
        setContainedBinding(secondaryRow);
        mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker the layout used to locate this view during mapping.
        mboundView0.setTag(null);
        setContainedBinding(thirdRow);
        setContainedBinding(fourthRow);
        tvTotalPrice.setTag(null);
        setRootTag(root);
        // A full rebind at construction formats every amount as zero and hides the daily row until
        // a state is set.
        invalidateAll();
    }

    /**
     * Each onChangeLocalFieldN handles one observed row. Only a whole-object change
     * (BindingVariables._all) sets its bit (field 0 gives 1, 1 gives 2, 2 gives 4, 3 gives 8) and
     * returns true to ask for a rebind. Any other field id returns false and leaves the flags
     * alone.
     */
    private boolean onChangeLocalField3(TwoTextBinding row, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLocalField1(TwoTextBinding row, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLocalField0(TwoTextBinding row, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLocalField2(TwoTextBinding row, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the charge, marks bit 0x10 under the lock, notifies observers of the state property
     * and schedules a rebind. Formatting happens later, in executeBindings.
     */
    @Override
    public void setState(ParkingCharge state) {
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ParkingCharge state = mState;
        String basePriceLabel = null;
        int dailyRowVisibility = 0;
        // Nonzero when the state changed (0x10) or everything was invalidated (0x20); either one
        // needs every state-derived string rebuilt.
        long stateDirtyFlags = dirtyFlags & 0x30L;
        String hourlyLabel;
        String dailyAmount;
        String dailyLabel;
        String baseAmount;
        String totalAmount;
        String bookingAmount;
        String hourlyAmount;
        if (stateDirtyFlags != 0L) {
            float stateHourlyAmount;
            float stateBookingCharges;
            long statePerHourPrice;
            ParkingPrice stateParkingPrice;
            float stateDailyAmount;
            long statePerDayPrice;
            float stateTotalAmount;
            if (state != null) {
                stateHourlyAmount = state.getHourlyAmount();
                stateBookingCharges = state.getBookingCharges();
                statePerHourPrice = state.getPerHourPrice();
                stateParkingPrice = state.getParkingPrice();
                stateDailyAmount = state.getDailyAmount();
                statePerDayPrice = state.getPerDayPrice();
                stateTotalAmount = state.getTotalAmount();
            } else {
                statePerHourPrice = 0L;
                statePerDayPrice = 0L;
                stateParkingPrice = null;
                stateTotalAmount = 0.0F;
                stateHourlyAmount = 0.0F;
                stateBookingCharges = 0.0F;
                stateDailyAmount = 0.0F;
            }
            // read @string/rs
            hourlyAmount = getRoot().getResources().getString(R.string.rs, Float.valueOf(stateHourlyAmount));
            bookingAmount = getRoot().getResources().getString(R.string.rs, Float.valueOf(stateBookingCharges));
            // read @string/per_hour_price
            hourlyLabel = getRoot().getResources().getString(R.string.per_hour_price, Long.valueOf(statePerHourPrice));
            dailyAmount = getRoot().getResources().getString(R.string.rs, Float.valueOf(stateDailyAmount));
            // The test is strictly greater than zero: a daily amount of 150.0 shows the row, while
            // 0.0 or a negative amount gives GONE.
            boolean hasDailyAmount = stateDailyAmount > 0.0F;
            // read @string/per_day_price
            dailyLabel = getRoot().getResources().getString(R.string.per_day_price, Long.valueOf(statePerDayPrice));
            totalAmount = tvTotalPrice.getResources().getString(R.string.rs, Float.valueOf(stateTotalAmount));
            if (stateDirtyFlags != 0L) {
                dirtyFlags |= hasDailyAmount ? 0x80L : 0x40L;
            }
            int parkingPriceBasePrice;
            float parkingPriceBaseAmount;
            // A missing ParkingPrice falls back to base price 0 and base amount 0.0, so the
            // primary row still gets formatted text.
            if (stateParkingPrice != null) {
                parkingPriceBasePrice = stateParkingPrice.getBasePrice();
                parkingPriceBaseAmount = stateParkingPrice.getBaseAmount();
            } else {
                parkingPriceBasePrice = 0;
                parkingPriceBaseAmount = 0.0F;
            }
            // the per day row is only shown when a daily amount is charged
            dailyRowVisibility = hasDailyAmount ? View.VISIBLE : View.GONE;
            // read @string/base_price
            basePriceLabel = getRoot().getResources().getString(R.string.base_price, Integer.valueOf(parkingPriceBasePrice));
            baseAmount = getRoot().getResources().getString(R.string.rs, Float.valueOf(parkingPriceBaseAmount));
        } else {
            bookingAmount = null;
            hourlyAmount = null;
            hourlyLabel = null;
            baseAmount = null;
            dailyAmount = null;
            dailyLabel = null;
            totalAmount = null;
        }
        // Runs only for a state change or a full invalidation; a rebind caused only by a row
        // change skips this block.
        if ((dirtyFlags & 0x30L) != 0L) {
            primaryRow.setFirstText(basePriceLabel);
            primaryRow.setSecondText(baseAmount);
            secondaryRow.setSecondText(bookingAmount);
            thirdRow.getRoot().setVisibility(dailyRowVisibility);
            thirdRow.setFirstText(dailyLabel);
            thirdRow.setSecondText(dailyAmount);
            fourthRow.setFirstText(hourlyLabel);
            fourthRow.setSecondText(hourlyAmount);
            TextViewBindingAdapter.setText(tvTotalPrice, totalAmount);
        }
        // This label does not depend on the state, so only a full invalidation sets it, and the
        // constructor triggers one.
        if ((dirtyFlags & 0x20L) != 0L) {
            // read @string/booking_charges
            secondaryRow.setFirstText(getRoot().getResources().getString(R.string.booking_charges));
        }
        // Running each row's pending bindings now means the text set above reaches the row views
        // in this same pass.
        ViewDataBinding.executeBindingsOn(primaryRow);
        ViewDataBinding.executeBindingsOn(fourthRow);
        ViewDataBinding.executeBindingsOn(thirdRow);
        ViewDataBinding.executeBindingsOn(secondaryRow);
    }
    /**
     * Pending if this binding has any dirty bit or any of the four rows has pending work, checked
     * in that order.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (primaryRow.hasPendingBindings()) {
            return true;
        }
        if (fourthRow.hasPendingBindings()) {
            return true;
        }
        if (thirdRow.hasPendingBindings()) {
            return true;
        }
        if (secondaryRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The flags are replaced with 0x20 rather than ORed with it, because 0x20 alone drives every
     * block in executeBindings. Each row invalidates itself before the single rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        primaryRow.invalidateAll();
        fourthRow.invalidateAll();
        thirdRow.invalidateAll();
        secondaryRow.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLocalField0((TwoTextBinding) object, fieldId);
            case 1:
                return onChangeLocalField1((TwoTextBinding) object, fieldId);
            case 2:
                return onChangeLocalField2((TwoTextBinding) object, fieldId);
            case 3:
                return onChangeLocalField3((TwoTextBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * The same lifecycle owner goes to this binding and to each of the four rows.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        primaryRow.setLifecycleOwner(lifecycleOwner);
        fourthRow.setLifecycleOwner(lifecycleOwner);
        thirdRow.setLifecycleOwner(lifecycleOwner);
        secondaryRow.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only BindingVariables.state is accepted and routed through setState; any other id returns
     * false to signal it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (BindingVariables.state == variableId) {
            setState((ParkingCharge) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
