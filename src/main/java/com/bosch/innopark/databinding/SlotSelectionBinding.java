/*
 * Binds a geofence settings observable to a panel with two included option cards: secondOption
 * shows the start time and firstOption shows the end time. The panel also has weekday and weekend
 * checkboxes and two buttons. setState attaches a property-change listener to the observable, and
 * onFieldChange turns property ids into dirty bits. executeBindings reads only the properties
 * whose bits are set and pushes the messages into the two child bindings. Icons and titles are
 * written only after a full invalidation. Both children are invalidated, rebound and given the
 * lifecycle owner together with this binding.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bosch.innopark.BR;

public class SlotSelectionBinding extends CheckableOptionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are 11 slots. The root (slot 0) includes slot_selection_item twice, and those
        // child bindings land in slots 1 and 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"slot_selection_item", "slot_selection_item"}, new int[]{1, 2}, new int[]{com.bosch.innopark.R.layout.slot_selection_item, com.bosch.innopark.R.layout.slot_selection_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bosch.innopark.R.id.guidelineStart, 3);
        sViewsWithIds.put(com.bosch.innopark.R.id.guidelineEnd, 4);
        sViewsWithIds.put(com.bosch.innopark.R.id.weekdaySectionCardView, 5);
        sViewsWithIds.put(com.bosch.innopark.R.id.weekdaysCheckBox, 6);
        sViewsWithIds.put(com.bosch.innopark.R.id.weekendSectionCardView, 7);
        sViewsWithIds.put(com.bosch.innopark.R.id.weekendsCheckBox, 8);
        sViewsWithIds.put(com.bosch.innopark.R.id.btnSubmit, 9);
        sViewsWithIds.put(com.bosch.innopark.R.id.btnCancel, 10);
    }

    /**
     * mapBindings fills an 11-entry array: the root, the two included bindings and the eight ID'd
     * views.
     */
    public SlotSelectionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SlotSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observable local fields. Ids 0 and 2 are the included bindings, and id 1 is
        // the settings observable attached in setState.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.bosch.innopark.databinding.ServiceCardBinding) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (com.bosch.innopark.databinding.ServiceCardBinding) bindings[1]
                , (com.google.android.material.card.MaterialCardView) bindings[5]
                , (com.bosch.app.lib.widget.BoschCheckBox) bindings[6]
                , (com.google.android.material.card.MaterialCardView) bindings[7]
                , (com.bosch.app.lib.widget.BoschCheckBox) bindings[8]
        );

        // Clears the root's lookup tag and registers both included bindings as children, so their
        // BR.all changes reach onFieldChange.
        this.container.setTag(null);
        setContainedBinding(this.firstOption);
        setContainedBinding(this.secondOption);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true if this binding or either child still has pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondOption.hasPendingBindings()) {
            return true;
        }
        if (firstOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x80 is the full-refresh bit, and every mask in executeBindings includes it. The next pass
     * therefore reloads the icons, the titles and both messages.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        secondOption.invalidateAll();
        firstOption.invalidateAll();
        requestRebind();
    }

    /**
     * Accepts only BR.settings and casts the value to GeofenceSettingsObservable. Any other id
     * returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.settings == variableId) {
            setState((com.bosch.innopark.ui.geofence.GeofenceSettingsObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable com.bosch.innopark.ui.geofence.GeofenceSettingsObservable State) {
        updateRegistration(1, State);
        this.mState = State;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.settings);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.secondOption.setLifecycleOwner(lifecycleOwner);
        this.firstOption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInTimeSlot((com.bosch.innopark.databinding.ServiceCardBinding) object, fieldId);
            case 1:
                return onChangeState((com.bosch.innopark.ui.geofence.GeofenceSettingsObservable) object, fieldId);
            case 2:
                return onChangeOutTimeSlot((com.bosch.innopark.databinding.ServiceCardBinding) object, fieldId);
        }
        return false;
    }

    /**
     * A child change sets 0x1, which no mask in executeBindings includes. It only keeps
     * hasPendingBindings true; the child rebinds itself through executeBindingsOn.
     */
    private boolean onChangeInTimeSlot(com.bosch.innopark.databinding.ServiceCardBinding InTimeSlot, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps each property to the messages it affects. startTime sets 0x8 (start only) and endTime
     * sets 0x10 (end only). weekdaysSet and defaultParking set 0x18, so both messages refresh.
     * BR.all sets 0x2, the same bit as a new state. Unknown ids return false and cause no redraw.
     */
    private boolean onChangeState(com.bosch.innopark.ui.geofence.GeofenceSettingsObservable State, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.startTime) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.weekdaysSet) {
            synchronized (this) {
                mDirtyFlags |= 0x18L;
            }
            return true;
        } else if (fieldId == BR.defaultParking) {
            synchronized (this) {
                mDirtyFlags |= 0x18L;
            }
            return true;
        } else if (fieldId == BR.endTime) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOutTimeSlot(com.bosch.innopark.databinding.ServiceCardBinding OutTimeSlot, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, then reads from one local copy of mState.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bosch.innopark.ui.geofence.GeofenceSettingsObservable state = mState;

        java.lang.String endTimeProcessed = null;
        java.lang.String startTimeProcessed = null;

        // 0xfa is the union of the read masks (0x2, 0x8, 0x10, 0x20, 0x40 and 0x80). The child
        // bits 0x1 and 0x4 are left out.
        if ((dirtyFlags & 0xfaL) != 0) {


            if ((dirtyFlags & 0xa2L) != 0) {
                if (state != null) {
                    // read State.settings
                    state.getDefaultParking();
                }
            }
            // Example: a startTime change sets 0x8. 0x8 & 0x8a is nonzero, so startTime is read.
            // 0x8 & 0x92 is 0, so endTimeProcessed stays null and firstOption's message below is
            // left untouched.
            if ((dirtyFlags & 0x8aL) != 0) {
                if (state != null) {
                    // read State.startTime
                    startTimeProcessed = state.getStartTime();
                }
            }
            if ((dirtyFlags & 0x92L) != 0) {
                if (state != null) {
                    // read State.endTime
                    endTimeProcessed = state.getEndTime();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (state != null) {
                    // read State.weekdaysSet
                    state.getWeekdaysSet();
                }
            }
        }


        // The icons and titles are constant resources, so they are written only on a full refresh.
        // firstOption gets the end_time title and secondOption gets start_time.
        if ((dirtyFlags & 0x80L) != 0) {
            this.firstOption.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.bosch.innopark.R.drawable.bosch_ic_clock));
            this.firstOption.setTitle(getRoot().getResources().getString(com.bosch.innopark.R.string.end_time));
            this.secondOption.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.bosch.innopark.R.drawable.bosch_ic_clock));
            this.secondOption.setTitle(getRoot().getResources().getString(com.bosch.innopark.R.string.start_time));
        }
        // With a null state, a message whose mask matches is set to null.
        if ((dirtyFlags & 0x92L) != 0) {
            this.firstOption.setMessage(endTimeProcessed);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            this.secondOption.setMessage(startTimeProcessed);
        }
        // Both children are rebound on every pass, after their inputs are set.
        executeBindingsOn(secondOption);
        executeBindingsOn(firstOption);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): InTimeSlot
        flag 1 (0x2L): State
        flag 2 (0x4L): OutTimeSlot
        flag 3 (0x8L): State.startTime
        flag 4 (0x10L): State.endTime
        flag 7 (0x80L): null
    flag mapping end*/
}
