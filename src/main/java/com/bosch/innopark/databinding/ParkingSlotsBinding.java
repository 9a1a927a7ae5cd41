/*
 * Binds the tariff card layout to the parent's view fields and routes clicks on its three vehicle
 * type buttons to one handler. mapBindings fills a 29-slot array: the card root and the three
 * radio buttons in slots 0 to 3 are found by binding tags, the rest through the id table.
 * setSelectedItem stores the handler and sets bit 0x1; executeBindings snapshots the flags and, if
 * 0x1 or the full-rebind bit 0x2 is set, attaches one shared listener to all three buttons. Only
 * click wiring is bound here; no text is written.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.bosch.innopark.ui.home.dialogs.QuickInfoDialogFragment;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of parking_vehicle_tariff_details_layout: the vehicle type choice (car, bike, fleet),
 * the free and total slots, and the rates of the chosen type. A click on a vehicle type goes to
 * the handler's onVehicleTypeChecked; the rates and counts are written by the dialog.
 */
public class ParkingSlotsBinding extends RadioSelectionBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids fill slots 4 to 28; slots 0 to 3 are absent because those views carry binding tags
    // instead, and the highest slot 28 plus one gives the count of 29 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.priceGuideline, 4);
    sViewsWithIds.put(R.id.tvVehicleTypeTitle, 5);
    sViewsWithIds.put(R.id.tariffVehicleTypeGroup, 6);
    sViewsWithIds.put(R.id.vehicleTypeBarrier, 7);
    sViewsWithIds.put(R.id.tariffDivider, 8);
    sViewsWithIds.put(R.id.tvSlotsTitle, 9);
    sViewsWithIds.put(R.id.slotsLayout, 10);
    sViewsWithIds.put(R.id.bookingCount, 11);
    sViewsWithIds.put(R.id.tvAvailableLabel, 12);
    sViewsWithIds.put(R.id.countSeparator, 13);
    sViewsWithIds.put(R.id.totalCount, 14);
    sViewsWithIds.put(R.id.totalSlotsLabel, 15);
    sViewsWithIds.put(R.id.bookingContainer, 16);
    sViewsWithIds.put(R.id.slotsGroup, 17);
    sViewsWithIds.put(R.id.tvRatesTitle, 18);
    sViewsWithIds.put(R.id.basePriceLabel, 19);
    sViewsWithIds.put(R.id.basePriceAmount, 20);
    sViewsWithIds.put(R.id.hourlyPriceLabel, 21);
    sViewsWithIds.put(R.id.hourlyPriceAmount, 22);
    sViewsWithIds.put(R.id.priceContainer, 23);
    sViewsWithIds.put(R.id.tvLongTermTitle, 24);
    sViewsWithIds.put(R.id.longTermLabel, 25);
    sViewsWithIds.put(R.id.longTermAmount, 26);
    sViewsWithIds.put(R.id.longTermContainer, 27);
    sViewsWithIds.put(R.id.tariffBottomSpace, 28);
  }

  // listeners
  private OnClickListenerImpl mSelectedItemOnVehicleTypeCheckedAndroidViewViewOnClickListener;

  public ParkingSlotsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private ParkingSlotsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent constructor's parameter order, not slot order, for example
    // slot 23 first and slot 0, the card, near the end; each cast must match the type at that
    // position.
    super(bindingComponent, root, 0
        , (Group) bindings[23]
        , (TextView) bindings[19]
        , (Group) bindings[16]
        , (TextView) bindings[18]
        , (AppCompatRadioButton) bindings[1]
        , (Space) bindings[28]
        , (AppCompatRadioButton) bindings[2]
        , (View) bindings[13]
        , (ConstraintLayout) bindings[10]
        , (Barrier) bindings[7]
        , (TextView) bindings[12]
        , (AppCompatRadioButton) bindings[3]
        , (Group) bindings[27]
        , (TextView) bindings[5]
        , (TextView) bindings[9]
        , (Guideline) bindings[4]
        , (Group) bindings[17]
        , (TextView) bindings[24]
        , (TextView) bindings[14]
        , (TextView) bindings[21]
        , (TextView) bindings[20]
        , (TextView) bindings[25]
        , (TextView) bindings[11]
        , (TextView) bindings[26]
        , (TextView) bindings[22]
        , (TextView) bindings[15]
        , (MaterialCardView) bindings[0]
        , (View) bindings[8]
        , (RadioGroup) bindings[6]
        );
    // Clears the tags mapBindings used to find the four tagged views, so later reads of their tags
    // see null.
    this.cardView.setTag(null);
    this.firstOption.setTag(null);
    this.secondOption.setTag(null);
    this.thirdOption.setTag(null);
    setRootTag(root);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingVariables.selectedItem == variableId) {
      setSelectedItem((QuickInfoDialogFragment.ActionHandler) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSelectedItem(@Nullable QuickInfoDialogFragment.ActionHandler SelectedItem) {
    this.selectedItem = SelectedItem;
    synchronized(this) {
      // Setting only bit 0x1 is enough for the next pass, because the listener block tests mask
      // 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.selectedItem);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock before the handler is read, so a setSelectedItem
    // call during the pass sets a fresh bit and requests another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    QuickInfoDialogFragment.ActionHandler selectedItem = this.selectedItem;
    View.OnClickListener selectedItemOnVehicleTypeCheckedAndroidViewViewOnClickListener = null;

    // Example: flags of 0x1 from setSelectedItem alone give 0x1 & 0x3 = 1, so the block runs;
    // flags of 0 skip both blocks and the buttons keep their previous listener.
    if ((dirtyFlags & 0x3L) != 0) {
        // With no handler the listener stays null and the buttons' listeners are cleared.
        if (selectedItem != null) {
            // read selectedItem::onVehicleTypeChecked
            selectedItemOnVehicleTypeCheckedAndroidViewViewOnClickListener = (((mSelectedItemOnVehicleTypeCheckedAndroidViewViewOnClickListener == null) ? (mSelectedItemOnVehicleTypeCheckedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSelectedItemOnVehicleTypeCheckedAndroidViewViewOnClickListener).setValue(selectedItem));
        }
    }
    // One listener object serves all three buttons; the handler can only tell them apart by the
    // view it receives.
    if ((dirtyFlags & 0x3L) != 0) {
      this.firstOption.setOnClickListener(selectedItemOnVehicleTypeCheckedAndroidViewViewOnClickListener);
      this.secondOption.setOnClickListener(selectedItemOnVehicleTypeCheckedAndroidViewViewOnClickListener);
      this.thirdOption.setOnClickListener(selectedItemOnVehicleTypeCheckedAndroidViewViewOnClickListener);
    }
  }

  /**
   * Holds one handler so the binding reuses a single listener object across passes; setValue swaps
   * the handler and returns null for a null handler, which is what clears the buttons' listeners.
   */
  public static class OnClickListenerImpl implements View.OnClickListener{
    private QuickInfoDialogFragment.ActionHandler value;
    public OnClickListenerImpl setValue(QuickInfoDialogFragment.ActionHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Passes the clicked button through, so the handler receives whichever of the three options
      // was tapped.
      this.value.onVehicleTypeChecked(arg0);
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selectedItem
      flag 1 (0x2L): null
    flag mapping end*/
}
