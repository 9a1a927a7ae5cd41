/*
 * Binds a card layout with a start icon, an end icon, a title and a message to four variables.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * then snapshots and clears the flags and updates only the views whose bit, or the full-refresh
 * bit, is set. The bits are message 0x1, icon 0x2, title 0x4, visible 0x8 and all 0x10.
 */
package com.bosch.innopark.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.bosch.innopark.ui.ViewUtils;
import com.google.android.material.card.MaterialCardView;

public class ParkingCardBinding extends com.bosch.innopark.databinding.ServiceCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // wrapperLayout takes index 5 of the bindings array; the constructor reads indices 0 to 4
        // as the card, start image, end image, title and message views.
        sViewsWithIds.put(R.id.wrapperLayout, 5);
    }

    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll replaces this with 0x10
     * so the first pass refreshes every view.
     */
    private long mDirtyFlags = -1L;

    public ParkingCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root_) {
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 6,
                sIncludes, sViewsWithIds));
    }

    private ParkingCardBinding(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root_,
                               @NonNull Object[] bindings) {
        super(bindingComponent, root_, 0, (MaterialCardView) bindings[0],
                (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[5]);
        this.card.setTag(null);
        this.startImage.setTag(null);
        this.endImage.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root_);
        // Marks everything dirty so the first pass fills all views even if no setter is ever
        // called.
        invalidateAll();
    }

    /**
     * Sets bit 0x2 and schedules executeBindings. Repeated calls before that pass only set the
     * same bit again, so the single pass applies the latest value.
     */
    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.icon);
        super.requestRebind();
    }

    /**
     * Sets bit 0x8, which drives only the end image's visibility.
     */
    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.visible);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.title);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.message);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a setter running after this point sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Message = mMessage;
        Drawable Icon = mIcon;
        String Title = mTitle;
        Boolean Visible = mVisible;

        int endImageVisibility = 0;
        boolean visible = false;
        boolean visibleJavaLangObjectNull = false;

        // Mask 0x18 means visible or full refresh; the later masks 0x12, 0x14 and 0x11 pair icon,
        // title and message with full refresh in the same way.
        if ((dirtyFlags & 0x18L) != 0) {
            visibleJavaLangObjectNull = (Visible) == (null);
            if ((dirtyFlags & 0x18L) != 0) {
                if (visibleJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // A missing value counts as visible
            visible = !visibleJavaLangObjectNull ? Visible : true;
            if ((dirtyFlags & 0x18L) != 0) {
                if (visible) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // true maps to VISIBLE and false to GONE, so a hidden end image takes no layout space.
            endImageVisibility = (visible) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewUtils.setImageFromDrawable(this.startImage, Icon);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.endImage.setVisibility(endImageVisibility);
        }
        // Example: after only setTitle("Parking"), dirtyFlags is 0x4, so only the 0x14 mask
        // matches and only the title text changes. After invalidateAll, 0x10 matches every mask.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, Title);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, Message);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 0x10 rather than adding to them, because the full-refresh bit
     * already covers every single bit.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * The superclass is given a field count of 0, so no field change ever triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for an unknown id so the caller can tell the variable does not belong to this
     * layout; a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.message == variableId) {
            setMessage((String) variable);
        } else if (BindingVariables.icon == variableId) {
            setIcon((Drawable) variable);
        } else if (BindingVariables.title == variableId) {
            setTitle((String) variable);
        } else if (BindingVariables.visible == variableId) {
            setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
