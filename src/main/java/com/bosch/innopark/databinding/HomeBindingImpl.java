/*
 * Binds a drawer layout with an included app bar binding and passes two handler objects down to
 * that child. setHomeState and setHomeSelection store their value, set flag 0x2 or 0x4 and request
 * a rebind; executeBindings pushes whichever changed into navBarBinding as its event handler or
 * home view manager, then runs the child's own pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach into the child, so both bindings stay in step.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.bosch.innopark.ui.home.HomeActivity;
import com.bosch.innopark.ui.home.card.HomeCardConfig;

public class HomeBindingImpl extends HomeActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: the drawer root at 0, the included app bar at 1 and the nav_view_filter frame
    // at 2; setIncludes records that the view in slot 0 holds one app_bar_home include whose
    // binding goes to slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"app_bar_home"},
        new int[] {1},
        new int[] {R.layout.app_bar_home});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nav_view_filter, 2);
  }

  public HomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, id 0, is observed: the included binding, whose changes arrive in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (ActivityHomeBinding) bindings[1]
        , (DrawerLayout) bindings[0]
        , (FrameLayout) bindings[2]
        );
    // Registers the child so its rebind requests are routed through this binding.
    setContainedBinding(this.navBarBinding);
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-invalidation flag; it matches both masks in executeBindings, so both
        // handlers are pushed again.
        mDirtyFlags = 0x8L;
    }
    // The child is invalidated too, so it rebinds all of its views in the same pass.
    navBarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (navBarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // eventHandler maps to setHomeState and homeViewManager maps to setHomeSelection; other ids
      // return false.
      if (BindingVariables.eventHandler == variableId) {
          setHomeState((HomeActivity.ClickHandler) variable);
      } else      if (BindingVariables.homeViewManager == variableId) {
          setHomeSelection((HomeCardConfig) variable);
      } else {
          variableSet = false;
          }
    return variableSet;
  }

  @Override
  public void setHomeState(HomeActivity.ClickHandler HomeState) {
    this.mHomeState = HomeState;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.eventHandler);
    super.requestRebind();
  }
  @Override
  public void setHomeSelection(HomeCardConfig HomeSelection) {
    this.mHomeSelection = HomeSelection;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.homeViewManager);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the child's lifecycle-aware bindings use the same owner.
    navBarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onAppBarChange((ActivityHomeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onAppBarChange(ActivityHomeBinding AppBar, int fieldId) {
    // Only a change reported as BindingVariables.all sets flag 0x1 and returns true; any other
    // field id is ignored.
    if (fieldId == BindingVariables.all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    HomeActivity.ClickHandler homeState = mHomeState;
    HomeCardConfig homeSelection = mHomeSelection;

    // 0xa is 0x2|0x8, so the handler is pushed after setHomeState or a full invalidation. Example:
    // a call to setHomeSelection alone leaves dirtyFlags at 0x4, so this test fails and only the
    // next one applies.
    if ((dirtyFlags & 0xaL) != 0) {
        this.navBarBinding.setEventHandler(homeState);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.navBarBinding.setHomeViewManager(homeSelection);
    }
    // Runs the child's pass after its variables are set, so it applies the new values now.
    executeBindingsOn(navBarBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): navBarBinding
      flag 1 (0x2L): homeState
      flag 2 (0x4L): homeSelection
      flag 3 (0x8L): null
    flag mapping end*/
}
