/*
 * Binds two variables onto the splash layout's one button: a Boolean loading flag and a
 * FragmentClickHandler. Each setter stores its value, sets its own dirty bit (0x1 or 0x2) and
 * requests a rebind. executeBindings takes and clears the bits under the lock, then updates only
 * the property whose bit, or the full-rebind bit 0x4, is set. Loading decides the button's
 * visibility, and the handler becomes the button's click listener through a reused wrapper.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.bosch.innopark.ui.splash.SplashFragment;

/**
 * Binding of fragment_splash. The button runs the fragment's click handler and is hidden while
 * loading.
 */
public class SplashButtonBinding extends SplashBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the guideline is found by id; the root (slot 0) and the button (slot 1) are found by
    // binding tags.
    sViewsWithIds.put(R.id.centerGuideLine, 2);
  }

  // views
  private final ConstraintLayout mboundView0;
  /**
   * SplashBinding does not expose the button, so it is held here; it is the only view this binding
   * changes.
   */
  private final Button mboundView1;
  // listeners
  private OnClickListenerImpl mFragmentClickHandlerOnClickAndroidViewViewOnClickListener;

  public SplashButtonBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: root, button and guideline.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SplashButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Guideline) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (Button) bindings[1];
    // The button's binding tag served only for mapping and is cleared so the tag is free.
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit; it is in both masks, 0x5 and 0x6.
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
    boolean variableSet = true;
    // Each known id is cast to its setter's type, so a value of another type throws
    // ClassCastException. Unknown ids return false.
    if (BindingVariables.loading == variableId) {
      setLoading((Boolean) variable);
    }
    else if (BindingVariables.fragmentClickHandler == variableId) {
      setFragmentClickHandler((SplashFragment.FragmentClickHandler) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setLoading(@Nullable Boolean IsLoading) {
    // Null is accepted here; at bind time it is unboxed as false.
    this.isLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.loading);
    super.requestRebind();
  }
  @Override
  public void setFragmentClickHandler(@Nullable SplashFragment.FragmentClickHandler FragmentClickHandler) {
    // Stored before the bit 0x2 is set under the lock, so the bind pass that sees the bit also
    // reads this handler.
    this.fragmentClickHandler = FragmentClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.fragmentClickHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each variable is read once, so a whole pass works with one consistent value per variable.
    Boolean loading = this.isLoading;
    SplashFragment.FragmentClickHandler fragmentClickHandler = this.fragmentClickHandler;
    // These defaults only survive when their block is skipped, and then the setter call that would
    // use them is skipped too.
    int loadingViewINVISIBLEViewVISIBLE = 0;
    View.OnClickListener fragmentClickHandlerOnClickAndroidViewViewOnClickListener = null;

    // After setLoading(true) the flags are 0x1. Since 0x1 & 0x5 is non-zero, visibility becomes
    // INVISIBLE; since 0x1 & 0x6 is zero, the click listener is left as it was.
    if ((dirtyFlags & 0x5L) != 0) {
        // read safeUnbox(loading); null counts as not loading, so the button shows.
        boolean loadingSafeUnbox = safeUnbox(loading);
        // read loading ? View.INVISIBLE : View.VISIBLE
        loadingViewINVISIBLEViewVISIBLE = loadingSafeUnbox ? View.INVISIBLE : View.VISIBLE;
    }
    // Recomputed when the handler changed or on a full rebind; with a null handler the listener
    // stays null.
    if ((dirtyFlags & 0x6L) != 0) {
        if (fragmentClickHandler != null) {
            // read fragmentClickHandler::onClick
            fragmentClickHandlerOnClickAndroidViewViewOnClickListener = (((mFragmentClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mFragmentClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentClickHandlerOnClickAndroidViewViewOnClickListener).setValue(fragmentClickHandler));
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // A null listener here removes any earlier one from the button.
      this.mboundView1.setOnClickListener(fragmentClickHandlerOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // INVISIBLE keeps the button's space in the layout while loading, so the surrounding layout
      // does not shift.
      this.mboundView1.setVisibility(loadingViewINVISIBLEViewVISIBLE);
    }
  }

  /**
   * Reused across rebinds. setValue returns null for a null handler, so the button's listener is
   * cleared rather than left pointing at an old handler.
   */
  public static class OnClickListenerImpl implements View.OnClickListener{
    /**
     * The last handler passed in; this object is installed only when that handler was non-null.
     */
    private SplashFragment.FragmentClickHandler value;
    public OnClickListenerImpl setValue(SplashFragment.FragmentClickHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onClick(arg0);
    }
  }

  /**
   * Starts all ones until the constructor's invalidateAll sets it to 0x4 ahead of the first bind.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loading
      flag 1 (0x2L): fragmentClickHandler
      flag 2 (0x4L): null
    flag mapping end*/
}
