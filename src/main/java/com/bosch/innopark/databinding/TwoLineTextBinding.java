/*
 * Binds two String variables, title and subtitle, to two text views. Each setter sets its own
 * dirty bit (0x1 for title, 0x2 for subtitle) and requests a rebind, while invalidateAll sets 0x4
 * to mean both. executeBindings then updates only the views whose own bit or the full-rebind bit
 * is set.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.BR;

public class TwoLineTextBinding extends TitleSubtitleBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * No views are looked up by id; all three slots (root, title and subtitle) come from tagged
     * views.
     */
    private static final SparseIntArray viewIdMap = null;

    // views
    private final ConstraintLayout rootLayout;

    // pending-rebind flags
    private long dirtyFlags = -1L;

    public TwoLineTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private TwoLineTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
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
            // 0x4 lies outside both variable bits, so the masks in executeBindings treat it as
            // "rebind both". It also replaces the -1 set by the field initializer.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // Only the title and subtitle ids are handled; any other id returns false and changes
        // nothing.
        if (BR.title == variableId) {
            setTitle((String) variableValue);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        // The value is assigned before the dirty bit is set, so the rebind reads the new value.
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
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
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        // 0x5 is the title bit plus the full-rebind bit. For example, after setSubtitle("x") alone
        // the flags are 0x2, so 0x2 & 0x5 is 0 and the title view is not touched.
        if ((dirtyFlagsLocal & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        // 0x6 is the subtitle bit plus the full-rebind bit. In the same example, 0x2 & 0x6 is 0x2,
        // so only the subtitle text is set.
        if ((dirtyFlagsLocal & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }
}
