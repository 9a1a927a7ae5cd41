/*
 * Binds HomeActivity's click handler and a HomeCardConfig to the home screen views and to two
 * included layouts. Each setter stores its variable, ORs its bit into mDirtyFlags under the object
 * lock, and requests a rebind. executeBindings later snapshots and clears the flags, then updates
 * only the views whose inputs are marked. The handler bit, or the full-invalidate bit 0x10,
 * refreshes the click listeners, and the config bit, or 0x10, refreshes visibility. The included
 * bindings get the same two values and are executed right after this layout's own views;
 * invalidation, pending checks and the lifecycle owner are also passed down to them.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.bosch.innopark.ui.home.HomeActivity;
import com.bosch.innopark.ui.home.card.HomeCardConfig;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Twelve binding slots. The include of content_main sits under the view in slot 0 and its
    // binding lands in slot 5, and layout_quick_info sits under slot 4 and lands in slot 6. These
    // are the slots the constructor casts to HomeLayoutBinding and HomeActivityBinding2.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, 
        new String[] {"content_main"},
        new int[] {5},
        new int[] {R.layout.content_main});
    sIncludes.setIncludes(4, 
        new String[] {"layout_quick_info"},
        new int[] {6},
        new int[] {R.layout.layout_quick_info});
    // Views with an id but no binding expression are mapped to slots 7 to 11, so mapBindings fills
    // those entries too.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.showCaseFilterView, 8);
    sViewsWithIds.put(R.id.showCaseSearchView, 9);
    sViewsWithIds.put(R.id.footerContainerLayout, 10);
    sViewsWithIds.put(R.id.fabButtonsContainerLayout, 11);
  }

  // click listeners, created on first bind of the event handler
  private FabClickListener mFabClickListener;
  private FooterClickListener mFooterClickListener;
  private ShowCaseClickListener mShowCaseClickListener;

  public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree once and returns the 12-slot array that the private
    // constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 reserves observer ids 0 and 1, which onFieldChange maps to
    // contentMain and layoutQuickInfo.
    super(bindingComponent, root, 2
        , (HomeActivityBinding2) bindings[6]
        , (LinearLayout) bindings[4]
        , (HomeLayoutBinding) bindings[5]
        , (ConstraintLayout) bindings[11]
        , (FloatingActionButton) bindings[2]
        , (FloatingActionButton) bindings[3]
        , (ConstraintLayout) bindings[10]
        , (CoordinatorLayout) bindings[0]
        , (View) bindings[8]
        , (View) bindings[9]
        , (View) bindings[1]
        , (Toolbar) bindings[7]
        );
    // setContainedBinding makes this binding the parent of each included binding. The setTag(null)
    // calls remove the markers that mapBindings used to find those views.
    setContainedBinding(this.layoutQuickInfo);
    this.footerContainerLayout.setTag(null);
    setContainedBinding(this.contentMain);
    this.fabButton.setTag(null);
    this.fabButtonSecondary.setTag(null);
    this.coordinatorLayout.setTag(null);
    this.showCaseFilterView.setTag(null);
    setRootTag(root);
    // Leaves the dirty state at 0x10, so the first pass writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x10 replaces any pending bits rather than adding to them. 0x10 matches both
        // the 0x14 and the 0x18 masks in executeBindings, so every branch runs.
        mDirtyFlags = 0x10L;
    }
    // The included bindings are invalidated as well, so their next pass also rewrites all of their
    // views.
    contentMain.invalidateAll();
    layoutQuickInfo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true if this layout has any dirty bit or either include reports pending work. The
    // include checks run outside the lock.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (contentMain.hasPendingBindings()) {
        return true;
    }
    if (layoutQuickInfo.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true only for the eventHandler and homeViewManager ids. Any other id, including 0,
    // returns false and changes nothing. A value of the wrong type under a matched id throws
    // ClassCastException from the cast.
    boolean variableSet = true;
    if (BindingVariables.eventHandler == variableId) {
      setEventHandler((HomeActivity.ClickHandler) variable);
    }
    else if (BindingVariables.homeViewManager == variableId) {
      setHomeViewManager((HomeCardConfig) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setEventHandler(HomeActivity.ClickHandler eventHandler) {
    this.eventHandler = eventHandler;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.eventHandler);
    super.requestRebind();
  }
  @Override
  public void setHomeViewManager(HomeCardConfig homeViewManager) {
    this.homeViewManager = homeViewManager;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingVariables.homeViewManager);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passed on to both includes so that they run with the same lifecycle owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    contentMain.setLifecycleOwner(lifecycleOwner);
    layoutQuickInfo.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is contentMain and 1 is layoutQuickInfo. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeContentMain((HomeLayoutBinding) object, fieldId);
      case 1 :
        return onChangeLayoutQuickInfo((HomeActivityBinding2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContentMain(HomeLayoutBinding ContentMain, int fieldId) {
    // Only fieldId 0, a change to all properties, sets bit 0x1 and returns true. A specific
    // property id is ignored.
    if (fieldId == BindingVariables.all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutQuickInfo(HomeActivityBinding2 LayoutQuickInfo, int fieldId) {
    if (fieldId == BindingVariables.all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are read and cleared in one locked step. A setter that runs after this point sets
    // its bit in mDirtyFlags again and requests another pass, so no change is lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeActivity.ClickHandler eventHandler = this.eventHandler;
    int homeViewManagerIsShowBadgeViewVisibleGone = 0;
    HomeCardConfig homeViewManager = this.homeViewManager;
    boolean homeViewManagerIsShowBadge = false;
    int homeViewManagerIsEnabledMFabButtonSecondaryBindingIsEnabledViewVisibleGone = 0;
    boolean homeViewManagerIsEnabled = false;
    FabClickListener fabClickListener = null;
    FooterClickListener footerClickListener = null;
    ShowCaseClickListener showCaseClickListener = null;

    // 0x14 is the handler bit 0x4 or the full bit 0x10. With a null handler the block is skipped,
    // the three locals stay null, and the views below get null listeners, which detaches the old
    // ones.
    if ((dirtyFlags & 0x14L) != 0 && eventHandler != null) {
      if (mFabClickListener == null) {
        mFabClickListener = new FabClickListener();
      }
      // Each listener object is created once and reused. setValue swaps in the current handler and
      // returns the listener itself.
      fabClickListener = mFabClickListener.setValue(eventHandler);
      if (mFooterClickListener == null) {
        mFooterClickListener = new FooterClickListener();
      }
      footerClickListener = mFooterClickListener.setValue(eventHandler);
      if (mShowCaseClickListener == null) {
        mShowCaseClickListener = new ShowCaseClickListener();
      }
      showCaseClickListener = mShowCaseClickListener.setValue(eventHandler);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // A null homeViewManager leaves both booleans false, so both buttons become GONE.
        if (homeViewManager != null) {
          // read homeViewManager.isShowBadge
          homeViewManagerIsShowBadge = homeViewManager.isShowBadge();
          // read homeViewManager.isEnabled
          homeViewManagerIsEnabled = homeViewManager.isEnabled();
        }
      // These extra bits are set only in the local copy and record which branch of each
      // conditional applies; mDirtyFlags is not touched.
      if((dirtyFlags & 0x18L) != 0) {
        if(homeViewManagerIsShowBadge) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
      if((dirtyFlags & 0x18L) != 0) {
        if(homeViewManagerIsEnabled) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }
        // read homeViewManager.isShowBadge ? View.VISIBLE : View.GONE
        homeViewManagerIsShowBadgeViewVisibleGone = ((homeViewManagerIsShowBadge) ? (0) : (View.GONE));
        // read homeViewManager.isEnabled ? View.VISIBLE : View.GONE
        homeViewManagerIsEnabledMFabButtonSecondaryBindingIsEnabledViewVisibleGone = ((homeViewManagerIsEnabled) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // Both includes receive the same handler through their own setters, setHomeState and
      // setClickHandlers.
      this.layoutQuickInfo.setHomeState(eventHandler);
      this.contentMain.setClickHandlers(eventHandler);
      // fabButton's click reaches onFabClick through FooterClickListener, and fabButtonSecondary's
      // click reaches onSecondaryFabClick through FabClickListener.
      this.fabButton.setOnClickListener(footerClickListener);
      this.fabButtonSecondary.setOnClickListener(fabClickListener);
        this.showCaseFilterView.setOnClickListener(showCaseClickListener);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.layoutQuickInfo.setFilterState(homeViewManager);
      this.contentMain.setViewState(homeViewManager);

        // Example: isShowBadge true and isEnabled false give fabButton 0, the value of
        // View.VISIBLE, and give fabButtonSecondary View.GONE.
        this.fabButton.setVisibility(homeViewManagerIsShowBadgeViewVisibleGone);
        this.fabButtonSecondary.setVisibility(homeViewManagerIsEnabledMFabButtonSecondaryBindingIsEnabledViewVisibleGone);
    }
    // Includes are executed after this layout's own views, contentMain first.
    executeBindingsOn(contentMain);
    executeBindingsOn(layoutQuickInfo);
  }

  /**
   * Forwards a click to the stored handler's onSecondaryFabClick. setValue returns null for a null
   * handler, so a view is never given this listener with nothing to call; onClick itself does no
   * null check.
   */
  public static class FabClickListener implements View.OnClickListener{
    private HomeActivity.ClickHandler value;
    public FabClickListener setValue(HomeActivity.ClickHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onSecondaryFabClick(arg0); 
    }
  }
  /**
   * Forwards a click to the stored handler's onFabClick, with the same null rule in setValue.
   */
  public static class FooterClickListener implements View.OnClickListener{
    private HomeActivity.ClickHandler value;
    public FooterClickListener setValue(HomeActivity.ClickHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onFabClick(arg0); 
    }
  }
  /**
   * Forwards a click to the stored handler's onShowCaseFilterClick, with the same null rule in
   * setValue.
   */
  public static class ShowCaseClickListener implements View.OnClickListener{
    private HomeActivity.ClickHandler value;
    public ShowCaseClickListener setValue(HomeActivity.ClickHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onShowCaseFilterClick(arg0); 
    }
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll replaces that with 0x10 before any
   * pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): contentMain
      flag 1 (0x2L): layoutQuickInfo
      flag 2 (0x4L): eventHandler
      flag 3 (0x8L): homeViewManager
      flag 4 (0x10L): null
      flag 5 (0x20L): homeViewManager.isShowBadge() ? View.VISIBLE : View.GONE
      flag 6 (0x40L): homeViewManager.isShowBadge() ? View.VISIBLE : View.GONE
      flag 7 (0x80L): homeViewManager.isEnabled() ? View.VISIBLE : View.GONE
      flag 8 (0x100L): homeViewManager.isEnabled() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
