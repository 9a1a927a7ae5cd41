/*
 * Binds an emergency click handler and a list adapter onto a form with two radio buttons, two call
 * icons and a recycler list. The setters record bit 0x1 for the handler or 0x2 for the adapter and
 * request a rebind. executeBindings snapshots and clears the bits, then wraps the handler in two
 * cached listeners and attaches them. It also sets the adapter on the list and, on a full refresh
 * (0x4), writes fixed literal texts into five views. No observable fields are tracked, so
 * onFieldChange never handles a change.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.bosch.innopark.ui.ViewUtils;
import com.bosch.innopark.ui.home.emergency.EmergencySupportFragment;
import com.bosch.innopark.ui.home.emergency.SosListAdapter;

public class BreakdownFormBinding extends HomeMenuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // The layout has no includes, so mapBindings receives null for them.
    includedLayouts = null;
    // Ten untagged views are found by id and placed at slots 11 to 20.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.vehicleTypeRadioGroup, 11);
    viewIdMap.put(R.id.cityType, 12);
    viewIdMap.put(R.id.etCityType, 13);
    viewIdMap.put(R.id.emergencyGroup, 14);
    viewIdMap.put(R.id.breakDownCityType, 15);
    viewIdMap.put(R.id.l1ContainerCardView, 16);
    viewIdMap.put(R.id.l1ContactTV, 17);
    viewIdMap.put(R.id.l2ContainerCardView, 18);
    viewIdMap.put(R.id.l2ContactTV, 19);
    viewIdMap.put(R.id.breakDownGroup, 20);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  // cached click listeners
  private CallItemTapListener primaryClickListener;
  private CallItemClickListener secondaryClickListener;
  // dirty flag
  private long dirtyFlags = -1;

  public BreakdownFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 slots: the root at 0, the tagged views at 1 to 10 and the id-mapped views at 11 to 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewIdMap));
  }
  private BreakdownFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, which matches the empty switch in onFieldChange.
    super(bindingComponent, root, 0
        , (com.google.android.material.textfield.TextInputLayout) bindings[15]
        , (androidx.constraintlayout.widget.Group) bindings[20]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        , (androidx.constraintlayout.widget.Group) bindings[14]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[17]
        , (com.google.android.material.card.MaterialCardView) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[19]
        , (com.google.android.material.card.MaterialCardView) bindings[18]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.RadioGroup) bindings[11]
        );
    this.radioFirst.setTag(null);
    this.radioSecond.setTag(null);
    this.cityInput.setTag(null);
    this.cityIcon.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.arrowIcon.setTag(null);
    this.labelView.setTag(null);
    this.hintView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.itemList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x4 is contained in both the handler mask 0x5 and the adapter mask 0x6. A full refresh
        // therefore reapplies the listeners, the adapter and the fixed texts.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // There are no included bindings, so only this binding's own bits decide.
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // An unknown variable id returns false, so the caller knows it was not consumed.
      if (com.bosch.innopark.BindingVariables.homeItem == variableId) {
            setHomeItem((com.bosch.innopark.ui.home.emergency.EmergencySupportFragment.EmergencyClickHandler) variable);
      }
      else if (com.bosch.innopark.BindingVariables.adapter == variableId) {
            setHomeCategory((com.bosch.innopark.ui.home.emergency.SosListAdapter) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Bit 0x1 only reaches the 0x5 mask, so a new handler rewires the four click listeners and
   * leaves the texts and adapter alone.
   */
  @Override
  public void setHomeItem(@Nullable EmergencySupportFragment.EmergencyClickHandler homeItem) {
    this.homeItem = homeItem;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.homeItem);
    super.requestRebind();
  }

  /**
   * Bit 0x2 only reaches the 0x6 mask, so a new adapter only resets the list.
   */
  @Override
  public void setHomeCategory(@Nullable SosListAdapter homeCategory) {
    this.homeCategory = homeCategory;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.adapter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs during the bind schedules a
      // new pass instead of being dropped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    EmergencySupportFragment.EmergencyClickHandler homeItem = this.homeItem;
    SosListAdapter adapter = this.homeCategory;
    CallItemTapListener callClick = null;
    CallItemClickListener radioClick = null;

    long homeItemFlags = dirtyFlags & 0x5L;
    // Both listeners wrap the same handler. With a null handler both stay null, and the four views
    // below lose their listeners.
    if (homeItemFlags != 0 && homeItem != null) {
      // read homeItem::onCallClick
      if (primaryClickListener == null) {
        primaryClickListener = new CallItemTapListener();
      }
      callClick = primaryClickListener.setCallItem(homeItem);
      // read homeItem::onRadioChecked
      if (secondaryClickListener == null) {
        secondaryClickListener = new CallItemClickListener();
      }
      radioClick = secondaryClickListener.setCallItem(homeItem);
    }
    long adapterFlags = dirtyFlags & 0x6L;
    // The two radio buttons share one listener, which goes to onRadioChecked. The two icons share
    // the other, which goes to onCallClick.
    if (homeItemFlags != 0) {
        this.radioFirst.setOnClickListener(radioClick);
        this.radioSecond.setOnClickListener(radioClick);
        this.cityIcon.setOnClickListener(callClick);
        this.arrowIcon.setOnClickListener(callClick);
    }
    // The texts are fixed literals written only on a full refresh. Later handler or adapter
    // changes leave them as they are.
    if ((dirtyFlags & 0x4L) != 0) {
        TextViewBindingAdapter.setText(this.cityInput, "Bengaluru");
        TextViewBindingAdapter.setText(this.titleView, "5550100100");
        TextViewBindingAdapter.setText(this.subtitleView, "Jordan");
        TextViewBindingAdapter.setText(this.labelView, "5550100200");
        TextViewBindingAdapter.setText(this.hintView, "Taylor");
    }
    if (adapterFlags != 0) {
        // The adapter goes through ViewUtils.setAdapter whenever it or a full refresh is pending,
        // including when it is null.
        ViewUtils.setAdapter(this.itemList, adapter);
    }
  }
  // Listener Stub Implementations
  public static class CallItemTapListener implements android.view.View.OnClickListener{
    private com.bosch.innopark.ui.home.emergency.EmergencySupportFragment.EmergencyClickHandler callItem;

    /**
     * Returns null for a null handler so the view's listener is cleared. Otherwise it returns this
     * cached instance, pointing at the new handler.
     */
    public CallItemTapListener setCallItem(com.bosch.innopark.ui.home.emergency.EmergencySupportFragment.EmergencyClickHandler callItem) {
        this.callItem = callItem;
        return callItem == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        callItem.onCallClick(arg0);
    }
  }

  public static class CallItemClickListener implements android.view.View.OnClickListener{
      private com.bosch.innopark.ui.home.emergency.EmergencySupportFragment.EmergencyClickHandler callItem;

    /**
     * Same contract: null for a null handler, otherwise this reused instance, whose clicks go to
     * onRadioChecked.
     */
    public CallItemClickListener setCallItem(com.bosch.innopark.ui.home.emergency.EmergencySupportFragment.EmergencyClickHandler callItem) {
        this.callItem = callItem;
        return callItem == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        callItem.onRadioChecked(arg0);
    }
  }
}
