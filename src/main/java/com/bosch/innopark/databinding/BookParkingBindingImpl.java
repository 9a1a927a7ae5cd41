/*
 * Binds the booking form layout to one BookingData object and three included card bindings.
 * setBookParking registers the object as observed field 2 and marks it dirty. Later property
 * changes on it arrive through onFieldChange, which turns each property id into its own bit in
 * mDirtyFlags. executeBindings takes and clears those bits under the lock and reads only the
 * getters whose bits are set. It pushes the values into text views, click listeners and the child
 * cards, then flushes each child binding. invalidateAll sets the one bit that every mask includes,
 * so a full pass refreshes everything, including the fixed card icons and titles.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.bosch.innopark.ui.mybooking.bookparking.BookParkingFragment.BookingData;

/**
 * Dirty bits in mDirtyFlags are laid out as follows. 0x1, 0x2 and 0x8 are the first, second and
 * third included cards. 0x4 is the whole BookingData. 0x10 to 0x200 are its slotsCount, startTime,
 * endTime, vehicle, rate and errorMessage properties. 0x800 is a full refresh.
 */
public class BookParkingBindingImpl extends BookParkingBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // The 17 slots cover the root at 0, the tagged views at 1 to 8, the three included card
        // bindings at 9 to 11 and the id-only views at 12 to 16; the super call below reads them
        // by these indexes.
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        String[] includes0 = {"slot_selection_item", "slot_selection_item", "slot_selection_item"};
        int[] layoutIds0 = {
                R.layout.slot_selection_item,
                R.layout.slot_selection_item,
                R.layout.slot_selection_item};
        // The three slot_selection_item includes sit inside the view at index 0 and land in
        // binding slots 9, 10 and 11, in that order.
        includedLayouts.setIncludes(0, includes0, new int[]{9, 10, 11}, layoutIds0);

        // Views that have an id but no bound expression are found by id and stored at the given
        // slot, so the base binding can still expose them.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.guidelineStart, 12);
        viewIdMap.put(R.id.guidelineEnd, 13);
        viewIdMap.put(R.id.titleDivider, 14);
        viewIdMap.put(R.id.tvAvailableSlots, 15);
        viewIdMap.put(R.id.tvBillEstimationTitle, 16);
    }

    private final ConstraintLayout rootLayout;
    private ClickListenerThree clickListenerThree;
    private ClickListenerOne clickListenerOne;
    private ClickListenerTwo clickListenerTwo;

    public BookParkingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a 17-entry array from view tags, the
        // include table and the id map; the private constructor then casts each entry to its
        // expected view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap));
    }
    private BookParkingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (com.bosch.innopark.databinding.ServiceCardBinding) bindings[9]
                , (com.bosch.innopark.databinding.ServiceCardBinding) bindings[10]
                , (android.view.View) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (com.bosch.innopark.databinding.ServiceCardBinding) bindings[11]
        );
        // Clearing the tags removes the binding markers that mapBindings read, so these views keep
        // no leftover tag afterward.
        this.btnCancel.setTag(null);
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the included bindings as contained lets this binding drive their rebinding
        // along with its own.
        setContainedBinding(this.dayPriceBreakdown);
        setContainedBinding(this.hourPriceBreakdown);
        this.textTotalPrice.setTag(null);
        this.textLabel.setTag(null);
        this.textAmount.setTag(null);
        this.textSubtitle.setTag(null);
        this.textHeader.setTag(null);
        setContainedBinding(this.basePriceBreakdown);
        setRootTag(root);
        // Starting with a full invalidation makes the first executeBindings pass set the fixed
        // card icons and titles and read every BookingData getter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x800 is part of every mask in
                // executeBindings and so covers any other pending bit.
                mDirtyFlags = 0x800L;
        }
        // The children are invalidated too, since their own flags decide whether executeBindingsOn
        // does any work for them.
        dayPriceBreakdown.invalidateAll();
        hourPriceBreakdown.invalidateAll();
        basePriceBreakdown.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock, then each child, so a pending change in
            // any card keeps this binding reported as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dayPriceBreakdown.hasPendingBindings()) {
            return true;
        }
        if (hourPriceBreakdown.hasPendingBindings()) {
            return true;
        }
        if (basePriceBreakdown.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the bookParking id is accepted; any other id returns false so the caller can tell
        // the variable is unknown. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BindingVariables.bookParking == variableId) {
            setBookParking((BookingData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookParking(BookingData BookParking) {
        // updateRegistration moves the property listener from the previous BookingData to this one
        // under local field id 2, so changes on the old object stop reaching onFieldChange.
        updateRegistration(2, BookParking);
        this.bookParking = BookParking;
        synchronized(this) {
            // 0x4 is in every BookingData-dependent mask. A new object therefore refreshes all of
            // its text, listeners and card messages, but not the fixed icons and titles, which
            // need 0x800.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.bookParking);
        // The rebind is only scheduled here; the views change when executeBindings next runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Children get the same owner, so any LiveData they observe follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.dayPriceBreakdown.setLifecycleOwner(lifecycleOwner);
        this.hourPriceBreakdown.setLifecycleOwner(lifecycleOwner);
        this.basePriceBreakdown.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result tells the base class
        // the change needs a rebind; false ignores it.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstItem((com.bosch.innopark.databinding.ServiceCardBinding) object, fieldId);
            case 1 :
                return onChangeSecondItem((com.bosch.innopark.databinding.ServiceCardBinding) object, fieldId);
            case 2 :
                return onChangeBookParkingModel((BookingData) object, fieldId);
            case 3 :
                return onChangeThirdItem((com.bosch.innopark.databinding.ServiceCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThirdItem(com.bosch.innopark.databinding.ServiceCardBinding ThirdItem, int fieldId) {
        // Only a whole-object change on a card counts here; a card's own properties are handled by
        // that card's binding.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookParkingModel(BookingData BookParkingModel, int fieldId) {
        // Each BookingData property sets a separate bit, so executeBindings touches only the
        // matching views. For example, a slotsCount change sets 0x10, which matches only the 0x814
        // mask and updates textTotalPrice alone. Property ids not listed return false and cause no
        // rebind.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.slotsCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.startTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.endTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.vehicle) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.rate) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondItem(com.bosch.innopark.databinding.ServiceCardBinding SecondItem, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstItem(com.bosch.innopark.databinding.ServiceCardBinding FirstItem, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy makes the whole pass read one object even if the field is replaced
        // meanwhile.
        BookingData bookParking = this.bookParking;
        java.lang.String bookParkingCurrencyRs = null;
        java.lang.String bookParkingSelected_vehicle = null;
        ClickListenerThree bookParkingOnSlotsClickedAndroidViewViewC = null;
        ClickListenerOne bookParkingOnBillEstimateClickedAndroidViewViewCl = null;
        java.lang.String textTotalPriceString = null;
        java.lang.String bookingDataParkingName = null;
        ClickListenerTwo bookParkingOnSubmitClickedAndroidViewVi = null;
        java.lang.String bookParkingError_message = null;
        java.lang.String bookingDataParkingAddress = null;
        java.lang.String hourBreakdownEndTimestring = null;
        java.lang.String dayBreakdownStartTimestring = null;

        // With bit 0x4 or 0x800 set, the name, the address and the three click listeners are
        // rebuilt. When bookParking is null all of them stay null, which clears the text and
        // removes the listeners.
        if ((dirtyFlags & 0x804L) != 0) {

                if (bookParking != null) {
                    // read BookingData.parkingAddress
                    bookingDataParkingAddress = bookParking.getParkingAddress();
                    // read BookingData.parkingName
                    bookingDataParkingName = bookParking.getParkingName();
                }
                    if (bookParking != null) {
                        // Each listener object is created once and reused; setValue only swaps the
                        // BookingData it forwards to.
                        bookParkingOnSlotsClickedAndroidViewViewC = ((clickListenerThree == null) ? (clickListenerThree = new ClickListenerThree()) : clickListenerThree).setValue(bookParking);
                    }
                    if (bookParking != null) {
                        bookParkingOnBillEstimateClickedAndroidViewViewCl = ((clickListenerOne == null) ? (clickListenerOne = new ClickListenerOne()) : clickListenerOne).setValue(bookParking);
                    }
                    if (bookParking != null) {
                        bookParkingOnSubmitClickedAndroidViewVi = ((clickListenerTwo == null) ? (clickListenerTwo = new ClickListenerTwo()) : clickListenerTwo).setValue(bookParking);
                    }
        }
        if ((dirtyFlags & 0x824L) != 0) {
                if (bookParking != null) {
                    dayBreakdownStartTimestring = bookParking.getStartTimeText();
                }
        }
        if ((dirtyFlags & 0xa04L) != 0) {
                if (bookParking != null) {
                    bookParkingError_message = bookParking.getErrorMessage();
                }
        }
        if ((dirtyFlags & 0x884L) != 0) {
                if (bookParking != null) {
                    // read BookingData.vehicleName
                    bookParkingSelected_vehicle = bookParking.getVehicleName();
                }
        }
        if ((dirtyFlags & 0x904L) != 0) {
                // The rate defaults to 0.0f, so a null BookingData still formats the rs string
                // with zero instead of leaving textAmount untouched; the string comes from
                // textAmount's resources.
                float bookParkingRate = 0.0f;
                if (bookParking != null) {
                    // read BookingData.rate
                    bookParkingRate = bookParking.getRate();
                }
                bookParkingCurrencyRs = this.textAmount.getResources().getString(R.string.rs, bookParkingRate);
        }
        if ((dirtyFlags & 0x844L) != 0) {

                if (bookParking != null) {
                    // read BookingData.endTimeText
                    hourBreakdownEndTimestring = bookParking.getEndTimeText();
                }
        }
        // The 0x814 mask covers the whole object, slotsCount or a full refresh; textTotalPrice
        // receives getSlotsCount() as returned.
        if ((dirtyFlags & 0x814L) != 0) {

                if (bookParking != null) {
                    // read BookingData.slotsCount
                    textTotalPriceString = bookParking.getSlotsCount();
                }
        }
        if ((dirtyFlags & 0xc04L) != 0) {

                if (bookParking != null) {
                    // read only; the value is not bound to any view
                    bookParking.getVehicleName();
                }
        }
        // Each write below is guarded by the same mask as its read above, so a view is set only
        // when its source value was just read in this pass.
        if ((dirtyFlags & 0x804L) != 0) {

            this.btnCancel.setOnClickListener(bookParkingOnSubmitClickedAndroidViewVi);
            this.imageLeft.setOnClickListener(bookParkingOnBillEstimateClickedAndroidViewViewCl);
            this.imageRight.setOnClickListener(bookParkingOnSlotsClickedAndroidViewViewC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, bookingDataParkingAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textHeader, bookingDataParkingName);
        }
        // Only a full refresh sets these fixed icons and titles; replacing the BookingData leaves
        // them as they are.
        if ((dirtyFlags & 0x800L) != 0) {

            this.dayPriceBreakdown.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.bosch_ic_calendar));
            this.dayPriceBreakdown.setTitle(getRoot().getResources().getString(R.string.from));
            this.hourPriceBreakdown.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.bosch_ic_calendar));
            this.hourPriceBreakdown.setTitle(getRoot().getResources().getString(R.string.to));
            this.basePriceBreakdown.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_car_home));
            this.basePriceBreakdown.setTitle(getRoot().getResources().getString(R.string.vehicle));
        }
        // Card messages are set on the child bindings here and appear only once executeBindingsOn
        // runs below.
        if ((dirtyFlags & 0x824L) != 0) {

            this.dayPriceBreakdown.setMessage(dayBreakdownStartTimestring);
        }
        if ((dirtyFlags & 0x844L) != 0) {

            this.hourPriceBreakdown.setMessage(hourBreakdownEndTimestring);
        }
        if ((dirtyFlags & 0x814L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTotalPrice, textTotalPriceString);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel, bookParkingError_message);
        }
        if ((dirtyFlags & 0x904L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAmount, bookParkingCurrencyRs);
        }
        if ((dirtyFlags & 0x884L) != 0) {

            this.basePriceBreakdown.setMessage(bookParkingSelected_vehicle);
        }
        // Flushing the children last lets them apply, in this same pass, the icon, title and
        // message values just set on them.
        androidx.databinding.ViewDataBinding.executeBindingsOn(dayPriceBreakdown);
        androidx.databinding.ViewDataBinding.executeBindingsOn(hourPriceBreakdown);
        androidx.databinding.ViewDataBinding.executeBindingsOn(basePriceBreakdown);
    }
    // Listener Stub Implementations
    public static class ClickListenerOne implements android.view.View.OnClickListener{
        /**
         * Holds the BookingData that clicks are forwarded to; executeBindings sets it.
         */
        private BookingData value;
        /**
         * Returning null for a null value lets the caller pass the result straight to
         * setOnClickListener and so clear the listener.
         */
        public ClickListenerOne setValue(BookingData value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to imageLeft; forwards the click to onBillEstimateClicked.
            value.onBillEstimateClicked(arg0);
        }
    }
    public static class ClickListenerTwo implements android.view.View.OnClickListener{
        private BookingData value;
        public ClickListenerTwo setValue(BookingData value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to btnCancel; forwards the click to onSubmitClicked.
            value.onSubmitClicked(arg0);
        }
    }
    public static class ClickListenerThree implements android.view.View.OnClickListener{
        private BookingData value;
        public ClickListenerThree setValue(BookingData value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to imageRight; forwards the click to onSlotsClicked.
            value.onSlotsClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
