/*
 * Binds a checkbox to a Boolean "accepted" variable in both directions and enables the action
 * button only while that value is true. Setting the variable through setAccepted, setVariable or
 * the checkbox's own listener sets dirty bit 0x1 and requests a rebind. executeBindings then
 * mirrors the value onto the checkbox and the button. The inverse listener is attached only on a
 * full rebind (bit 0x2), which the constructor starts through invalidateAll, so taps are captured
 * from the first binding pass onward.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.BR;
import com.bosch.innopark.R;

public class EulaBinding extends TermsCheckBoxBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Views without binding expressions are found by id and placed in slots 3 to 8; slots 0 to 2
     * hold the root, the checkbox and the action button.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.guidelineStart, 3);
        viewIdMap.put(R.id.guidelineEnd, 4);
        viewIdMap.put(R.id.containerScrollView, 5);
        viewIdMap.put(R.id.tvEulaContent, 6);
        viewIdMap.put(R.id.eulaSectionDivider, 7);
        viewIdMap.put(R.id.acceptEulaGroup, 8);
    }

    // views
    private final ConstraintLayout rootLayout;

    // pending-rebind flags
    private long dirtyFlags = -1L;

    public EulaBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 is the slot count: three tagged views plus the six ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private EulaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.Group) bindings[8], (android.widget.Button) bindings[2], (com.bosch.app.lib.widget.BoschCheckBox) bindings[1], (android.widget.ScrollView) bindings[5], (android.view.View) bindings[7], (androidx.constraintlayout.widget.Guideline) bindings[4], (androidx.constraintlayout.widget.Guideline) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[6]);
        this.actionButton.setTag(null);
        this.checkBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Bit 0x2 is the full-rebind flag; it also replaces the -1 set by the field
            // initializer.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        if (BR.accepted == variableId) {
            setAccepted((Boolean) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAccepted(Boolean Accepted) {
        // The value is kept in the inherited checked field and may be null; executeBindings
        // unboxes null as false.
        this.checked = Accepted;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.accepted);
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
        Boolean accepted = this.checked;
        boolean checkedBooleanUnboxed = false;

        // Mask 0x3 fires on either an accepted change (0x1) or a full rebind (0x2). For example,
        // after setAccepted(null) the flags are 0x1, safeUnbox yields false, the button is
        // disabled and the box is unchecked.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            checkedBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(accepted);
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            this.actionButton.setEnabled(checkedBooleanUnboxed);
            // The library adapter changes the checkbox only when its state differs, so echoing
            // back a value that came from the box does not trigger the listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedBooleanUnboxed);
        }
        if ((dirtyFlagsLocal & 0x2L) != 0) {
            // Attaching the listeners only on a full rebind keeps an ordinary value change from
            // reinstalling them.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, checkedListener);
        }
    }

    // Inverse binding: writes the checkbox state back into the bound variable
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Going through setAccepted rather than assigning checked directly also sets the dirty
            // bit and notifies observers, so the action button's enabled state follows the tap.
            boolean isAcceptedCheckBoxIsChecked = checkBox.isChecked();
            EulaBinding binding = EulaBinding.this;
            if (binding != null) {
                binding.setAccepted(isAcceptedCheckBoxIsChecked);
            }
        }
    };
}
