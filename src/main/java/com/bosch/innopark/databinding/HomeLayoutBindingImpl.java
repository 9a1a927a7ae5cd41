/*
 * Binds the home screen's top panel and cards to a HomeCardConfig and routes two clicks to a
 * HomeActivity.ClickHandler. Each setter stores its variable, sets its own dirty bit and schedules
 * a rebind. executeBindings takes and clears the bits under the lock, then recomputes only the
 * groups whose masks the set bits fall in: the listeners for the handler, and the texts, icons and
 * visibility for the state. The two listener objects are created once and reused, and each just
 * forwards its click to the current handler.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.bosch.innopark.ui.ViewUtils;
import com.bosch.innopark.ui.home.HomeActivity;
import com.bosch.innopark.ui.home.card.HomeCardConfig;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of content_main. From the view state it shows the search's vehicle (icon and name), the
 * result count text, and the default card with the clock; the vehicle view and the locate button
 * call the click handlers.
 */
public class HomeLayoutBindingImpl extends HomeLayoutBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the views with no binding need ids: the map container, the top panel, the tab group and
    // the three tabs take slots 9 to 14. Slots 1 to 8, which carry data or listeners, are found by
    // their view tags. With the root in slot 0, that makes the 15 slots requested below.
    sViewsWithIds.put(R.id.frameLayoutGoogleMap, 9);
    sViewsWithIds.put(R.id.topPanel, 10);
    sViewsWithIds.put(R.id.tabGroup, 11);
    sViewsWithIds.put(R.id.parkingRadioButton, 12);
    sViewsWithIds.put(R.id.sosRadioButton, 13);
    sViewsWithIds.put(R.id.profileRadioButton, 14);
  }

  // views
  private final ConstraintLayout mboundView0;
  private final LinearLayout mboundView1;
  private final ImageView mboundView2;
  private final TextView mboundView3;
  private final TextView mboundView4;
  private final MaterialCardView mboundView5;
  private final ImageView mboundView6;
  private final TextView mboundView7;
  // listeners
  private OnVehicleClickListenerImpl mClickHandlersOnVehicleClickAndroidViewViewOnClickListener;
  /**
   * This listener and the vehicle one above are kept across rebinds, so a new handler reuses the
   * same object. Each stays null until the first non-null handler is bound.
   */
  private OnLocateClickListenerImpl mClickHandlersOnLocateClickAndroidViewViewOnClickListener;

  public HomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private HomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The locate button is slot 8 and the vehicle area is slot 1. The tagged slots 2 to 7 are kept
    // here as mboundView fields, in the order the state writes them: vehicle icon, vehicle name,
    // result text, default card, clock icon and clock text.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[9]
        , (Button) bindings[8]
        , (RadioButton) bindings[12]
        , (RadioButton) bindings[14]
        , (RadioButton) bindings[13]
        , (RadioGroup) bindings[11]
        , (LinearLayout) bindings[10]
        );
    this.locateButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (MaterialCardView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (ImageView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit; it is in both masks, 0x5 (listeners) and 0x6 (state).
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
    // Variable ids other than clickHandlers and viewState are refused with false.
    if (BindingVariables.clickHandlers == variableId) {
      setClickHandlers((HomeActivity.ClickHandler) variable);
    }
    else if (BindingVariables.viewState == variableId) {
      setViewState((HomeCardConfig) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setClickHandlers(@Nullable HomeActivity.ClickHandler ClickHandlers) {
    this.mClickHandlers = ClickHandlers;
    synchronized(this) {
      // Bit 0x1 is only in the listener mask 0x5, so a new handler rewires the clicks without
      // rewriting any text or icon.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.clickHandlers);
    super.requestRebind();
  }
  @Override
  public void setViewState(@Nullable HomeCardConfig ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
      // Bit 0x2 is only in the state mask 0x6. After setViewState the flags are 0x2: 0x2 & 0x5 is
      // 0, so the listeners are left as they are, while 0x2 & 0x6 is 2, so all seven state-driven
      // view properties are rewritten.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.viewState);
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
      // The bits are read and cleared together under the lock, so a setter called during the
      // rebind sets a fresh bit and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeActivity.ClickHandler clickHandlers = mClickHandlers;
    HomeCardConfig viewState = mViewState;
    View.OnClickListener clickHandlersOnVehicleClickAndroidViewViewOnClickListener = null;
    View.OnClickListener clickHandlersOnLocateClickAndroidViewViewOnClickListener = null;
    int viewStateTrailingIconRes = 0;
    String viewStateVehicleName = null;
    String viewStatePeekText = null;
    int viewStatePeekVisibleViewVISIBLEViewGONE = 0;
    int viewStateDefaultCardVisibleViewVISIBLEViewGONE = 0;
    int viewStateIconRes = 0;
    String viewStateDescription = null;

    // The create-or-reuse expression below makes one listener object per kind for the life of the
    // binding. setValue swaps in the new handler and returns that same object, so the views keep
    // one listener instance.
    if ((dirtyFlags & 0x5L) != 0) {
        // With no handler both listeners stay null and the views' listeners are cleared.
        if (clickHandlers != null) {
            // read clickHandlers::onVehicleClick
            clickHandlersOnVehicleClickAndroidViewViewOnClickListener = (((mClickHandlersOnVehicleClickAndroidViewViewOnClickListener == null) ? (mClickHandlersOnVehicleClickAndroidViewViewOnClickListener = new OnVehicleClickListenerImpl()) : mClickHandlersOnVehicleClickAndroidViewViewOnClickListener).setValue(clickHandlers));
            // read clickHandlers::onLocateClick
            clickHandlersOnLocateClickAndroidViewViewOnClickListener = (((mClickHandlersOnLocateClickAndroidViewViewOnClickListener == null) ? (mClickHandlersOnLocateClickAndroidViewViewOnClickListener = new OnLocateClickListenerImpl()) : mClickHandlersOnLocateClickAndroidViewViewOnClickListener).setValue(clickHandlers));
        }
    }
    // The two booleans are turned into View.VISIBLE or View.GONE here and applied afterwards. Each
    // view therefore gets its visibility on every state rebind, not only when that visibility
    // changes.
    if ((dirtyFlags & 0x6L) != 0) {
        // A null state hides the result text and the default card and clears the texts and icons.
        boolean viewStatePeekVisible = false;
        boolean viewStateDefaultCardVisible = false;
        if (viewState != null) {
            // read viewState.trailingIconRes (the vehicle's icon)
            viewStateTrailingIconRes = viewState.getTrailingIconRes();
            // read viewState.vehicleName
            viewStateVehicleName = viewState.getVehicleName();
            // read viewState.peekText
            viewStatePeekText = viewState.getPeekText();
            // read viewState.peekVisible
            viewStatePeekVisible = viewState.isPeekVisible();
            // read viewState.defaultCardVisible
            viewStateDefaultCardVisible = viewState.isDefaultCardVisible();
            // read viewState.iconRes (the clock's icon)
            viewStateIconRes = viewState.getIconRes();
            // read viewState.description (the clock's text)
            viewStateDescription = viewState.getDescription();
        }
        // read viewState.peekVisible ? View.VISIBLE : View.GONE
        viewStatePeekVisibleViewVISIBLEViewGONE = viewStatePeekVisible ? View.VISIBLE : View.GONE;
        // read viewState.defaultCardVisible ? View.VISIBLE : View.GONE
        viewStateDefaultCardVisibleViewVISIBLEViewGONE = viewStateDefaultCardVisible ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // The whole vehicle area takes the vehicle click, not only its icon or name.
      this.mboundView1.setOnClickListener(clickHandlersOnVehicleClickAndroidViewViewOnClickListener);
      this.locateButton.setOnClickListener(clickHandlersOnLocateClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Texts, icons and visibility are applied in one pass from the locals computed above. A
      // state with peekVisible false still has its peek text written, even though that text view
      // is hidden.
      ViewUtils.setImageResourceId(this.mboundView2, viewStateTrailingIconRes);
      TextViewBindingAdapter.setText(this.mboundView3, viewStateVehicleName);
      TextViewBindingAdapter.setText(this.mboundView4, viewStatePeekText);
      this.mboundView4.setVisibility(viewStatePeekVisibleViewVISIBLEViewGONE);
      this.mboundView5.setVisibility(viewStateDefaultCardVisibleViewVISIBLEViewGONE);
      ViewUtils.setImageResourceId(this.mboundView6, viewStateIconRes);
      TextViewBindingAdapter.setText(this.mboundView7, viewStateDescription);
    }
  }

  public static class OnVehicleClickListenerImpl implements View.OnClickListener{
    private HomeActivity.ClickHandler value;
    /**
     * Returns null for a null handler, so the caller sets a null listener on the view. Otherwise
     * it returns itself, already pointing at the new handler.
     */
    public OnVehicleClickListenerImpl setValue(HomeActivity.ClickHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Forwards the tapped view to the handler bound at the last rebind. value is non-null
      // whenever a view holds this object, because setValue returns null otherwise.
      this.value.onVehicleClick(arg0);
    }
  }
  public static class OnLocateClickListenerImpl implements View.OnClickListener{
    private HomeActivity.ClickHandler value;
    public OnLocateClickListenerImpl setValue(HomeActivity.ClickHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Same forwarding, for the locate button's click.
      this.value.onLocateClick(arg0);
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickHandlers
      flag 1 (0x2L): viewState
      flag 2 (0x4L): null
    flag mapping end*/
}
