/*
 * Binds a scrolling form that holds three labeled spinner inputs and three card bindings, with no
 * data variables of its own. The constructor maps fourteen slots, registers the six included
 * bindings as children and schedules a full pass. That first pass, triggered by bit 0x40 from
 * invalidateAll, writes fixed labels, icons and titles into the children, then flushes each child.
 * Later, a whole-object change on any included binding sets one of bits 0x1 to 0x20 through
 * onFieldChange. Those bits cause a pass that writes nothing at this level but still flushes every
 * child.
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

/**
 * Dirty bits in mDirtyFlags are laid out as follows. 0x1, 0x10 and 0x20 are the cards at local
 * fields 0, 4 and 5. 0x2, 0x4 and 0x8 are the spinners at local fields 1 to 3. 0x40 is a full
 * refresh.
 */
public class ReasonDialogBindingImpl extends ScrollableFormBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // Slot 0 is the NestedScrollView root and slot 1 the ConstraintLayout that holds the
        // includes. The spinners occupy slots 2 to 4, the cards 5 to 7 and the id-only views 8 to
        // 13.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        String[] includes0 = {"pz_spinner_layout", "pz_spinner_layout", "pz_spinner_layout", "slot_selection_item"
                        , "slot_selection_item", "slot_selection_item"};
        int[] layoutIds0 = {
                R.layout.pz_spinner_layout
                , R.layout.pz_spinner_layout
                , R.layout.pz_spinner_layout
                , R.layout.slot_selection_item
                , R.layout.slot_selection_item
                , R.layout.slot_selection_item
        };
        // The first argument, 1, places all six includes inside the view at slot 1 rather than the
        // root, so they are found under rootLayout.
        includedLayouts.setIncludes(1, includes0, new int[]{2, 3, 4, 5, 6, 7
                        }, layoutIds0);

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.guidelineStart, 8);
        viewIdMap.put(R.id.guidelineEnd, 9);
        viewIdMap.put(R.id.tvDescriptionTitle, 10);
        viewIdMap.put(R.id.etDescription, 11);
        viewIdMap.put(R.id.btnSubmit, 12);
        viewIdMap.put(R.id.btnCancel, 13);
    }

    private final ConstraintLayout rootLayout;

    public ReasonDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills all fourteen slots in one walk of the tree before the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }
    private ReasonDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
                , (android.widget.Button) bindings[13]
                , (android.widget.Button) bindings[12]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (com.bosch.innopark.databinding.ServiceCardBinding) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (com.bosch.innopark.databinding.BaseLabeledInputBinding) bindings[2]
                , (com.bosch.innopark.databinding.BaseLabeledInputBinding) bindings[3]
                , (com.bosch.innopark.databinding.BaseLabeledInputBinding) bindings[4]
                , (com.bosch.innopark.databinding.ServiceCardBinding) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (com.bosch.innopark.databinding.ServiceCardBinding) bindings[7]
        );
        this.scrollView.setTag(null);
        setContainedBinding(this.headerCard);
        setContainedBinding(this.detailsStart);
        // Slot 1 is not passed to the superclass, so this class keeps its own reference in order
        // to clear its tag.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setContainedBinding(this.detailsMiddle);
        setContainedBinding(this.detailsEnd);
        setContainedBinding(this.summaryCard);
        setContainedBinding(this.footerCard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough, since the only work in executeBindings depends on 0x40;
                // bits 0x1 to 0x20 only lead to the child flushes.
                mDirtyFlags = 0x40L;
        }
        // Each child is invalidated too, so it runs a full pass of its own when flushed.
        detailsStart.invalidateAll();
        detailsMiddle.invalidateAll();
        detailsEnd.invalidateAll();
        summaryCard.invalidateAll();
        headerCard.invalidateAll();
        footerCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole form report pending; this is checked after
        // the parent's own bits.
        if (detailsStart.hasPendingBindings()) {
            return true;
        }
        if (detailsMiddle.hasPendingBindings()) {
            return true;
        }
        if (detailsEnd.hasPendingBindings()) {
            return true;
        }
        if (summaryCard.hasPendingBindings()) {
            return true;
        }
        if (headerCard.hasPendingBindings()) {
            return true;
        }
        if (footerCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // No variables are declared; every id is reported as set and nothing is stored.
            return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets LiveData in the spinners and cards follow this form's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.detailsStart.setLifecycleOwner(lifecycleOwner);
        this.detailsMiddle.setLifecycleOwner(lifecycleOwner);
        this.detailsEnd.setLifecycleOwner(lifecycleOwner);
        this.summaryCard.setLifecycleOwner(lifecycleOwner);
        this.headerCard.setLifecycleOwner(lifecycleOwner);
        this.footerCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 5 each map to one included binding; a true result asks the base
        // class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSlotItemZero((com.bosch.innopark.databinding.ServiceCardBinding) object, fieldId);
            case 1 :
                return onChangeSpinnerOne((com.bosch.innopark.databinding.BaseLabeledInputBinding) object, fieldId);
            case 2 :
                return onChangeSpinnerTwo((com.bosch.innopark.databinding.BaseLabeledInputBinding) object, fieldId);
            case 3 :
                return onChangeSpinnerThree((com.bosch.innopark.databinding.BaseLabeledInputBinding) object, fieldId);
            case 4 :
                return onChangeSlotItemFour((com.bosch.innopark.databinding.ServiceCardBinding) object, fieldId);
            case 5 :
                return onChangeSlotItemFive((com.bosch.innopark.databinding.ServiceCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSlotItemFive(com.bosch.innopark.databinding.ServiceCardBinding SlotItemFive, int fieldId) {
        // Only a whole-object change counts here; the card's own properties are handled by its
        // binding.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpinnerThree(com.bosch.innopark.databinding.BaseLabeledInputBinding SpinnerThree, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlotItemFour(com.bosch.innopark.databinding.ServiceCardBinding SlotItemFour, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpinnerTwo(com.bosch.innopark.databinding.BaseLabeledInputBinding SpinnerTwo, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpinnerOne(com.bosch.innopark.databinding.BaseLabeledInputBinding SpinnerOne, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlotItemZero(com.bosch.innopark.databinding.ServiceCardBinding SlotItemZero, int fieldId) {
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
        // The flags are read and cleared together under the lock, so a change arriving mid-pass
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This block runs only on a full refresh. Passes caused only by a child bit skip these
        // writes, so the labels, icons and titles are set once per invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            this.headerCard.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_calendar));
            this.headerCard.setTitle(getRoot().getResources().getString(R.string.end));
            this.detailsStart.setLabelText(getRoot().getResources().getString(R.string.hint_select_location));
            this.detailsMiddle.setLabelText(getRoot().getResources().getString(R.string.hint_select_parking_space));
            this.detailsEnd.setLabelText(getRoot().getResources().getString(R.string.hint_reason_for_parking));
            this.summaryCard.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_calendar));
            // Boolean.FALSE is passed to summaryCard's setVisible; the other cards get no
            // visibility value from here.
            this.summaryCard.setVisible(java.lang.Boolean.FALSE);
            this.summaryCard.setTitle(getRoot().getResources().getString(R.string.start));
            this.footerCard.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_car));
            this.footerCard.setTitle(getRoot().getResources().getString(R.string.car));
        }
        // Children are flushed after the parent writes, so the new labels and titles take effect
        // in this same pass. The flush runs even when only a child bit was set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(detailsStart);
        androidx.databinding.ViewDataBinding.executeBindingsOn(detailsMiddle);
        androidx.databinding.ViewDataBinding.executeBindingsOn(detailsEnd);
        androidx.databinding.ViewDataBinding.executeBindingsOn(summaryCard);
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerCard);
        androidx.databinding.ViewDataBinding.executeBindingsOn(footerCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
