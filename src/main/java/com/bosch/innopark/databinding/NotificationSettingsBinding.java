/*
 * Binds a geofence notification settings screen to a GeofenceSettingsObservable: the default
 * parking id and name, a card shown only while notifications are on, and three included title and
 * subtitle rows for the day set, end time and start time. Setting the observable registers it as
 * local field 2, so its property changes reach onFieldChange, which ORs bits into mDirtyFlags.
 * executeBindings takes and clears those bits, calls only the getters whose bits are set, writes
 * the views, then runs each included row's pending bindings. A click on the icon goes through
 * ItemClickListener to onItemClick.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.bosch.app.lib.widget.BoschSwitch;
import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.bosch.innopark.listener.ItemClickListener;
import com.bosch.innopark.ui.geofence.GeofenceSettingsObservable;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements OnItemClickCallback so the click listener built in the constructor can call back into
 * this binding.
 */
public class NotificationSettingsBinding extends VehicleSwitchBinding implements ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root layout, held in slot 0 of the mapped views.
     */
    @NonNull
    private final ConstraintLayout defaultParkingLayout;
    /**
     * Slot 4 of the mapped views; the three included rows are declared inside it.
     */
    @NonNull
    private final ConstraintLayout geofenceLayout;
    /**
     * Listener for the icon, attached only on a full-refresh pass.
     */
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Bits for stale values: 1, 2 and 8 for the row fields, 4 for the whole observable, 16 name,
     * 32 id, 64 notificationEnabled, 128 weekdaysSet, 256 end time, 512 start time and 2048 a full
     * refresh. It starts with all bits set, and the invalidateAll call in the constructor replaces
     * that.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The three arrays line up by position: each row's include name, its slot (6, 7 or 8) and
        // its layout resource, all three using the same row layout.
        sIncludes.setIncludes(4, new String[]{"notification_settings_info_row", "notification_settings_info_row", "notification_settings_info_row"}, new int[]{6, 7, 8}, new int[]{R.layout.notification_settings_info_row, R.layout.notification_settings_info_row, R.layout.notification_settings_info_row});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideLineStart, 9);
        sViewsWithIds.put(R.id.guidelineEnd, 10);
        sViewsWithIds.put(R.id.parkingInfoCardView, 11);
        sViewsWithIds.put(R.id.tvDefaultParkingLabel, 12);
        sViewsWithIds.put(R.id.tvEnableNotificationLabel, 13);
        sViewsWithIds.put(R.id.enableNotificationSwitch, 14);
        sViewsWithIds.put(R.id.tvGeofenceDetailsLabel, 15);
    }

    public NotificationSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout into 16 slots, enough for the highest index, 15, used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private NotificationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four cases in onFieldChange; slots go to the
        // parent in its parameter order, not slot order.
        super(bindingComponent, root, 4, (TitleSubtitleBinding) bindings[6], (BoschSwitch) bindings[14], (TitleSubtitleBinding) bindings[8], (Guideline) bindings[9], (Guideline) bindings[10], (AppCompatImageView) bindings[5], (MaterialCardView) bindings[3], (MaterialCardView) bindings[11], (TitleSubtitleBinding) bindings[7], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        // Attaches each included row binding to this one as its container.
        setContainedBinding(firstRow);
        setContainedBinding(secondRow);
        icon.setTag((Object) null);
        defaultParkingLayout = (ConstraintLayout) bindings[0];
        defaultParkingLayout.setTag((Object) null);
        geofenceLayout = (ConstraintLayout) bindings[4];
        geofenceLayout.setTag((Object) null);
        card.setTag((Object) null);
        setContainedBinding(thirdRow);
        titleText.setTag((Object) null);
        subtitleText.setTag((Object) null);
        setRootTag(root);
        // Created before invalidateAll, so the first pass, which attaches it to the icon, finds it
        // already set; onItemClick ignores both the position and the view it receives.
        mCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Marks bit 1 only when local field 0 reports a change to all of its properties; any other
     * property id returns false.
     */
    private boolean onChangeDefaultRow(TitleSubtitleBinding DefaultRow, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule for local field 1, marking bit 2.
     */
    private boolean onChangeStartRow(TitleSubtitleBinding StartRow, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Maps each property id to the bits of the values it affects. A defaultParking change marks
     * 1008, bits 16 through 512, so every derived value is re-read; a weekdaysSet change marks
     * 896, refreshing the day set together with both times. Unknown ids return false and mark
     * nothing.
     */
    private boolean onChangeViewModel(GeofenceSettingsObservable viewModel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == BindingVariables.notificationEnabled) {
            synchronized(this) {
                mDirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == BindingVariables.defaultParking) {
            synchronized(this) {
                mDirtyFlags |= 1008L;
            }
            return true;
        } else if (fieldId == BindingVariables.endTime) {
            synchronized(this) {
                mDirtyFlags |= 256L;
            }
            return true;
        } else if (fieldId == BindingVariables.startTime) {
            synchronized(this) {
                mDirtyFlags |= 512L;
            }
            return true;
        } else if (fieldId == BindingVariables.weekdaysSet) {
            synchronized(this) {
                mDirtyFlags |= 896L;
            }
            return true;
        } else if (fieldId == BindingVariables.defaultParkingId) {
            synchronized(this) {
                mDirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == BindingVariables.defaultParkingName) {
            synchronized(this) {
                mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule for local field 3, marking bit 8.
     */
    private boolean onChangeEndRow(TitleSubtitleBinding EndRow, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Does nothing until an observable has been set.
     */
    @Override
    public final void onItemClick(int position, View view) {
        GeofenceSettingsObservable vehicle = this.vehicle;
        if (vehicle != null) {
            vehicle.openSettingsScreen();
        }
    }

    @Override
    public void setVehicle(@Nullable GeofenceSettingsObservable vehicle) {
        // Registers the new observable as local field 2, replacing any previous one, before
        // storing it, so its later property changes reach onChangeViewModel; bit 4 then makes
        // every value be read again.
        updateRegistration(2, vehicle);
        this.vehicle = vehicle;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }

        // The change is announced under the viewModel variable id, the same id setVariable
        // accepts.
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock, so changes that arrive during this pass mark
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The defaults below apply when the observable is null: the texts become null, the day row
        // shows the weekend strings and the card is hidden.
        GeofenceSettingsObservable vehicle = this.vehicle;

        String vehicle_DefaultParkingName = null;
        String title = null;
        String subtitle = null;
        String endTimeText = null;
        String defaultParkingIdText = null;
        String startTimeText = null;
        boolean boolean_WeekdaysSet = false;
        boolean boolean_NotificationEnabled = false;
        int viewGone = 0;

        // Each mask selects the bound values that changed since the last pass
        if ((dirtyFlags & 0xFF4L) != 0L) {

            if ((dirtyFlags & 0xC04L) != 0L) {
                if (vehicle != null) {
                    vehicle.getDefaultParking();
                }
            }
            if ((dirtyFlags & 0x814L) != 0L) {
                if (vehicle != null) {
                    vehicle_DefaultParkingName = vehicle.getDefaultParkingName();
                }
            }
            if ((dirtyFlags & 0x904L) != 0L) {
                if (vehicle != null) {
                    endTimeText = vehicle.getEndTime();
                }
            }
            if ((dirtyFlags & 0x824L) != 0L) {
                if (vehicle != null) {
                    defaultParkingIdText = vehicle.getDefaultParkingId();
                }
            }
            if ((dirtyFlags & 0xA04L) != 0L) {
                if (vehicle != null) {
                    startTimeText = vehicle.getStartTime();
                }
            }
            // Example: a weekdaysSet change marks 896; 896 & 0x884 = 128, so this block runs, and
            // because 896 & 0x904 = 256 and 896 & 0xA04 = 512, both times are read again as well.
            if ((dirtyFlags & 0x884L) != 0L) {

                if (vehicle != null) {
                    boolean_WeekdaysSet = vehicle.getWeekdaysSet();
                }
                if ((dirtyFlags & 0x884L) != 0) {
                    if (boolean_WeekdaysSet) {
                        dirtyFlags |= 163840L;
                    } else {
                        dirtyFlags |= 81920L;
                    }
                }

                // Both strings follow the same flag: true picks the weekday title and days, false
                // the weekend ones.
                title = this.getRoot().getResources().getString(boolean_WeekdaysSet ? R.string.weekdays : R.string.weekends);
                subtitle = this.getRoot().getResources().getString(boolean_WeekdaysSet ? R.string.weekday_days : R.string.weekend_days);
            }
            if ((dirtyFlags & 0x844L) != 0L) {

                if (vehicle != null) {
                    boolean_NotificationEnabled = vehicle.isNotificationEnabled();

                }
                if ((dirtyFlags & 0x844L) != 0) {
                    if (boolean_NotificationEnabled) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }

                // With notifications on the card is shown; when they are off, or no observable is
                // set, GONE hides it and frees its layout space.
                viewGone = boolean_NotificationEnabled ? View.VISIBLE : View.GONE;
            }
        }
        // Writes run in a second stage, each guarded by the same mask as its read, so a view is
        // touched only when its source could have changed. Example: a notificationEnabled change
        // marks 64, which matches only 0x844, so only the card's visibility is updated.
        if ((dirtyFlags & 0x884L) != 0) {
            this.firstRow.setTitle(title);
            this.firstRow.setSubtitle(subtitle);
        }
        // The fixed row titles and the icon listener depend on no bound value, so they are set
        // only on a full refresh (2048).
        if ((dirtyFlags & 0x800L) != 0) {
            this.secondRow.setTitle(this.getRoot().getResources().getString(R.string.end_time));
            this.icon.setOnClickListener(this.mCallback);
            this.thirdRow.setTitle(this.getRoot().getResources().getString(R.string.start_time));
        }
        if ((dirtyFlags & 0xA04L) != 0) {
            this.thirdRow.setSubtitle(startTimeText);
        }
        if ((dirtyFlags & 0x844L) != 0) {
            this.card.setVisibility(viewGone);
        }
        if ((dirtyFlags & 0x904L) != 0) {
            this.secondRow.setSubtitle(endTimeText);
        }
        if ((dirtyFlags & 0x824L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, defaultParkingIdText);
        }
        if ((dirtyFlags & 0x814L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, vehicle_DefaultParkingName);
        }
        // The rows' own bindings run after their titles and subtitles are set, so the new text is
        // applied in this same pass.
        executeBindingsOn(this.firstRow);
        executeBindingsOn(this.thirdRow);
        executeBindingsOn(this.secondRow);
    }

    /**
     * Also reports pending work while any included row still has unapplied bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        if (firstRow.hasPendingBindings()) {
            return true;
        } else if (thirdRow.hasPendingBindings()) {
            return true;
        } else if (secondRow.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces, not ORs, the bits with 2048; every mask includes that bit, so the next
            // pass reads and writes everything again.
            mDirtyFlags = 2048L;
        }

        // Each row is invalidated as well, so its own pass redraws it in full.
        firstRow.invalidateAll();
        thirdRow.invalidateAll();
        secondRow.invalidateAll();
        super.requestRebind();
    }

    /**
     * Dispatches on the local field id under which the object was registered; ids outside 0 to 3
     * report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeDefaultRow((TitleSubtitleBinding) object, fieldId);
            case 1:
                return onChangeStartRow((TitleSubtitleBinding) object, fieldId);
            case 2:
                return onChangeViewModel((GeofenceSettingsObservable) object, fieldId);
            case 3:
                return onChangeEndRow((TitleSubtitleBinding) object, fieldId);
        }

        return false;
    }

    /**
     * Passes the owner on to each included row, so the rows observe under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstRow.setLifecycleOwner(lifecycleOwner);
        thirdRow.setLifecycleOwner(lifecycleOwner);
        secondRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean callbackRequired = false;
        // Only the viewModel id is accepted and forwarded to setVehicle; any other id returns
        // false.
        if (BindingVariables.viewModel == variableId) {
            setVehicle((GeofenceSettingsObservable) variable);
            callbackRequired = true;
        }

        return callbackRequired;

    }
}
