/*
 * Binds a splash layout's button to two variables: loading controls its visibility, and a
 * SplashActivity.RetryClickHandler becomes its click listener. Each setter stores its value, sets
 * its own dirty bit, notifies observers and requests a rebind. executeBindings snapshots the bits
 * and updates only the properties whose bit, or the rebind-all bit 0x4, is set. One
 * SplashClickListener per binding is created lazily and then reused.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.BR;
import com.bosch.innopark.R;
import com.bosch.innopark.ui.splash.SplashActivity;

public class SplashBinding2 extends SplashScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline takes slot 2; slots 0 and 1 hold the root and the button.
        sViewsWithIds.put(R.id.centerGuideLine, 2);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final Button button;
    private SplashClickListener clickListener;

    public SplashBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SplashBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Guideline) bindings[2]
                );


        // Root and button are kept as private fields here, while the guideline goes to the
        // superclass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both masks used in executeBindings, 0x5 and 0x6, so a full pass
                // updates visibility and listener together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A value of the wrong type throws ClassCastException; an unknown id returns false and
        // leaves the state unchanged.
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else if (BR.eventHandler == variableId) {
            // BR.eventHandler is routed to setViewModel, which stores the handler in viewModel.
            setViewModel((SplashActivity.RetryClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SplashActivity.RetryClickHandler ViewModel) {

        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 triggers only the listener step; visibility stays as it is unless loading or
            // a full rebind is also pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable Boolean Loading) {

        this.loading = Loading;
        synchronized(this) {
            // Bit 0x1 triggers only the visibility step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so setters called while binding mark a new
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        SplashActivity.RetryClickHandler ViewModel = this.viewModel;
        int loadingViewVISIBLEViewINVISIBLE = 0;
        SplashClickListener eventHandlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // read safeUnbox(loading)
                boolean loadingSafeUnbox = ViewDataBinding.safeUnbox(loading);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (loadingSafeUnbox) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read loading ? View.VISIBLE : View.INVISIBLE
                loadingViewVISIBLEViewINVISIBLE = ((loadingSafeUnbox) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // The listener is rebuilt when the handler changes or on a full rebind; with a null
        // handler it stays null.
        if ((dirtyFlags & 0x6L) != 0) {

                // The same SplashClickListener is reused with only its model swapped, so the
                // button keeps one listener object across handler changes.
                if (ViewModel != null) {
                    // read eventHandler::onClick
                    eventHandlerOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new SplashClickListener()) : clickListener).setModel(ViewModel));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passing null here removes any earlier click listener from the button.
            this.button.setOnClickListener(eventHandlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.button.setVisibility(loadingViewVISIBLEViewINVISIBLE);
        }
    }
    /**
     * Forwards button clicks to the current handler.
     */
    public static class SplashClickListener implements View.OnClickListener{
        private SplashActivity.RetryClickHandler model;

        public SplashClickListener setModel(SplashActivity.RetryClickHandler model) {
            this.model = model;
            // Returning null for a null model lets executeBindings hand the result straight to
            // setOnClickListener.
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onClick(view);
        }
    }
    // dirty flags: 0x1 loading, 0x2 eventHandler, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
