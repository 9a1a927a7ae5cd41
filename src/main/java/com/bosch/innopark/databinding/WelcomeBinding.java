/*
 * Binds the welcome dialog layout, which has no variables or binding expressions. The constructor
 * maps the root, two guidelines, the image, the title, two description texts and the start button,
 * and passes all but the root to the superclass. The dirty flag only records whether the first,
 * empty pass has run: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reports it.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.R;

public class WelcomeBinding extends DialogButtonBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        // All seven named views are id-only and take slots 1 to 7; slot 0 is the root layout,
        // which gives the 8 slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        includes = null;
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.welcomeImage, 3);
        sViewsWithIds.put(R.id.textTitleWelcome, 4);
        sViewsWithIds.put(R.id.textDescription1, 5);
        sViewsWithIds.put(R.id.textDescription2, 6);
        sViewsWithIds.put(R.id.btnLetsStart, 7);
    }

    public WelcomeBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(
                dataBindingComponent,
                root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 8, includes, sViewsWithIds)
        );
    }

    private WelcomeBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        // Slot order differs from argument order: the superclass receives the button first and the
        // end guideline before the start one, so a layout change must update these casts together.
        super(
                dataBindingComponent,
                root,
                0,
                (Button) objects[7],
                (Guideline) objects[2],
                (Guideline) objects[1],
                (TextView) objects[5],
                (TextView) objects[6],
                (TextView) objects[4],
                (ImageView) objects[3]
        );
        // None of the superclass arguments is slot 0, so the root layout is kept here; clearing
        // its tag drops the marker mapBindings used to find it.
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Setting bit 1 makes hasPendingBindings true until the next executeBindings.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int id) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet;
        variableSet = true;
        return variableSet;
    }
}
