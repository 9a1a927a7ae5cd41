/*
 * Connects the pin-my-vehicle layout to a PinMyVehicleHandler. The constructor maps eight views,
 * passes seven of them up to ItemDetailBinding and schedules a first bind. setViewModel stores the
 * handler, sets dirty bit 0x1 and requests a rebind. executeBindings later takes the bits and
 * clears them under the lock. If the handler bit or the full-rebind bit is set, it wraps the
 * handler in two reused listener objects and installs them on the buttons. The dirty bits are
 * shared by the setter and the bind pass and are only touched inside synchronized blocks.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.bosch.innopark.ui.home.profile.pinvehicle.PinMyVehicleFragment;

/**
 * Binding of fragment_pin_my_vehicle. The handler's clear and save methods are the click targets
 * of the two buttons (actionButton clears, cancelButton saves); the other views are found by id.
 */
public class PinMyVehicleBinding extends ItemDetailBinding {
  /**
   * Null because the layout includes no other layouts.
   */
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slots 1 and 2 are absent, so those two buttons
    // are found by their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.leftGuideLine, 3);
    sViewsWithIds.put(R.id.rightGuideLine, 4);
    sViewsWithIds.put(R.id.tvInfo, 5);
    sViewsWithIds.put(R.id.dateText, 6);
    sViewsWithIds.put(R.id.spotInput, 7);
  }

  // views
  private final ConstraintLayout mboundView0;
  // listeners
  private OnClearClickListenerImpl mViewModelOnClearClickedAndroidViewViewOnClickListener;
  private OnSaveClickListenerImpl mViewModelOnSaveClickedAndroidViewViewOnClickListener;

  public PinMyVehicleBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: 0 is the root, 1 and 2 are the tagged buttons, and 3 to 7 are the views listed
    // in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PinMyVehicleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing observable is tracked, which is why onFieldChange returns
    // false. Arguments follow ItemDetailBinding's parameter order, not slot order: the buttons
    // first, then the date text (6), the guidelines (3, 4), the spot input (7) and the info text
    // (5).
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (Button) bindings[2]
        , (TextView) bindings[6]
        , (Guideline) bindings[3]
        , (Guideline) bindings[4]
        , (EditText) bindings[7]
        , (TextView) bindings[5]
        );
    // These views carried binding tags only so they could be mapped; clearing them frees the tag
    // for other use.
    this.actionButton.setTag(null);
    this.cancelButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Schedules the first bind; until it runs, hasPendingBindings reports true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit; the listener block's mask 0x3 includes it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including one set by setViewModel before the bind has
        // run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false, so a caller can tell that this layout has no such variable.
    if (BindingVariables.viewModel == variableId) {
      setViewModel((PinMyVehicleFragment.PinMyVehicleHandler) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PinMyVehicleFragment.PinMyVehicleHandler ViewModel) {
    // The field is written before the dirty bit is set under the lock, so the bind pass that sees
    // the bit also sees the new handler.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that viewModel changed; the rebind request that follows
    // schedules executeBindings rather than running it here.
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies the bits and zeroes them in one locked step. A setter that runs during the bind
    // therefore sets bits for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the handler once, so both listeners wrap the same instance even if setViewModel runs
    // meanwhile.
    PinMyVehicleFragment.PinMyVehicleHandler viewModel = this.viewModel;
    View.OnClickListener viewModelOnClearClickedAndroidViewViewOnClickListener = null;
    View.OnClickListener viewModelOnSaveClickedAndroidViewViewOnClickListener = null;

    // Runs when the handler changed (0x1) or on a full rebind (0x2). For example, after
    // setViewModel alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so the listeners are rebuilt.
    if ((dirtyFlags & 0x3L) != 0) {
        // With no handler both listeners stay null and the buttons' listeners are cleared.
        if (viewModel != null) {
            // read viewModel::onClearClicked
            viewModelOnClearClickedAndroidViewViewOnClickListener = (((mViewModelOnClearClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnClearClickedAndroidViewViewOnClickListener = new OnClearClickListenerImpl()) : mViewModelOnClearClickedAndroidViewViewOnClickListener).setValue(viewModel));
            // read viewModel::onSaveClicked
            viewModelOnSaveClickedAndroidViewViewOnClickListener = (((mViewModelOnSaveClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnSaveClickedAndroidViewViewOnClickListener = new OnSaveClickListenerImpl()) : mViewModelOnSaveClickedAndroidViewViewOnClickListener).setValue(viewModel));
        }
    }
    // Same mask as the block above, so the buttons' listeners are replaced exactly when they were
    // recomputed.
    if ((dirtyFlags & 0x3L) != 0) {
      this.actionButton.setOnClickListener(viewModelOnClearClickedAndroidViewViewOnClickListener);
      this.cancelButton.setOnClickListener(viewModelOnSaveClickedAndroidViewViewOnClickListener);
    }
  }

  /**
   * Kept in a field and reused on each rebind. setValue swaps in the handler and returns this
   * object, or null when given null.
   */
  public static class OnClearClickListenerImpl implements View.OnClickListener{
    private PinMyVehicleFragment.PinMyVehicleHandler value;
    public OnClearClickListenerImpl setValue(PinMyVehicleFragment.PinMyVehicleHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // This object is only installed after setValue has returned it for a non-null handler, so
      // value is set whenever a click arrives.
      this.value.onClearClicked(arg0);
    }
  }
  /**
   * Same pattern as the clear listener, but it forwards the clicked view to onSaveClicked.
   */
  public static class OnSaveClickListenerImpl implements View.OnClickListener{
    private PinMyVehicleFragment.PinMyVehicleHandler value;
    public OnSaveClickListenerImpl setValue(PinMyVehicleFragment.PinMyVehicleHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onSaveClicked(arg0);
    }
  }

  /**
   * Starts all ones, but the constructor's invalidateAll replaces it with 0x2 before the first
   * bind.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
