/*
 * Concrete FourFieldTextBinding that shows four strings, title, subtitle, description and footer,
 * in four TextViews of a ConstraintLayout. Each setter stores its string, sets one dirty bit,
 * notifies observers and requests a rebind. executeBindings later reads and clears the bits in one
 * locked step and writes only the changed strings to their views. Bit 0x10, set by invalidateAll,
 * makes all four views refresh.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bosch.innopark.BindingVariables;

public class TicketInfoBinding extends FourFieldTextBinding {

    /**
     * Both are null: the layout has no included layouts and no views found by id alone, so
     * mapBindings finds all five views by tag.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = null;

    // views
    private final ConstraintLayout rootLayout;

    public TicketInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private TicketInfoBinding(DataBindingComponent bindingComponent, View fragmentContainer, Object[] bindings) {
        // Slots 1 to 4 go to the title, subtitle, description and footer views in that order. A
        // localFieldCount of 0 means no observable fields are tracked.
        super(bindingComponent, fragmentContainer, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        this.footerView.setTag(null);
        this.setRootTag(fragmentContainer);
        // The field initializer left every bit set; invalidateAll narrows this to 0x10, so the
        // first pass still writes all four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // rightItemTitle is routed to setDescription. Each value is cast to String, so a value of
        // another type throws ClassCastException. An unknown id returns false so the caller knows
        // the variable was not taken.
        if (BindingVariables.rightItemTitle == variableId) {
            setDescription((String) variable);
        } else if (BindingVariables.footer == variableId) {
            setFooter((String) variable);
        } else if (BindingVariables.title == variableId) {
            setTitle((String) variable);
        } else if (BindingVariables.subtitle == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
        // The bit is set under the same lock that executeBindings takes, so a set made during a
        // pass is either read by that pass or kept for the next.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BindingVariables.rightItemTitle);
        super.requestRebind();
    }

    @Override
    public void setFooter(String footer) {
        this.footer = footer;
        synchronized (this) {
            // Bit map: 0x1 description, 0x2 footer, 0x4 title, 0x8 subtitle, 0x10 all.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.footer);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.title);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.subtitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing together means setters called after this point start a fresh
            // set of bits.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The strings are read after the lock is released. If a setter runs here, its new value
        // may show now and be written again on the next pass.
        String description = this.description;
        String footer = this.footer;
        String title = this.title;
        String subtitle = this.subtitle;
        // Each mask is the view's own bit plus 0x10. Example: after setTitle on a clean binding
        // the flags are 0x4. Then 0x4&0x11, 0x4&0x12 and 0x4&0x18 are 0, and 0x4&0x14 is 0x4, so
        // only titleView is written.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.footerView, footer);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
