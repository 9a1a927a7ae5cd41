/*
 * Fills one emergency-contact card from an SosContact. Setting the item marks a dirty bit and
 * schedules a rebind. executeBindings then takes and clears the bits under the lock, reads the
 * item's four strings once, and writes them into the title, value, subtitle and detail texts.
 * Slots 0 to 4 are found by their view tags, and slots 5 to 8 by the ids below.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.bosch.innopark.model.sos.SosContactsResponse;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of sos_list_row: one emergency contact. The parking name, contact name, phone number
 * and e-mail come from the item variable; the call and e-mail icons (callIMG, emailIMG) and the
 * two labels are found by id.
 */
public class ContactInfoBinding extends ItemCardBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The icons and labels carry no data, so they are only looked up, into slots 5 to 8. Together
    // with the five tagged slots that makes the 9 slots requested.
    sViewsWithIds.put(R.id.callIMG, 5);
    sViewsWithIds.put(R.id.emailIMG, 6);
    sViewsWithIds.put(R.id.contactPhoneLabel, 7);
    sViewsWithIds.put(R.id.contactEmailLabel, 8);
  }

  public ContactInfoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ContactInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (MaterialCardView) bindings[0]
        , (AppCompatImageView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        );
    // Clearing the tags of the five views that hold data drops the markers that mapBindings used
    // to find them.
    this.cardView.setTag(null);
    this.titleView.setTag(null);
    this.valueView.setTag(null);
    this.subtitleView.setTag(null);
    this.detailView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit; the item block's mask 0x3 includes it.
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
    // Any variable id other than item is refused with false, and the binding is left unchanged.
    if (BindingVariables.item == variableId) {
      setItem((SosContactsResponse.SosContact) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable SosContactsResponse.SosContact Item) {
    // The field is written before the bit is set, so a rebind that sees bit 0x1 also sees the new
    // item. notifyPropertyChanged tells this binding's observers, and requestRebind then schedules
    // executeBindings.
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.item);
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
      // The bits are read and cleared together under the lock. A setItem that runs during the
      // rebind therefore sets a fresh bit and schedules another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SosContactsResponse.SosContact item = this.item;
    String itemParkingSpaceName = null;
    String itemSosContactName = null;
    String itemSosContactNumber = null;
    String itemSosContactEmail = null;

    // Either bit triggers the update. After setItem the flags are 0x1, and 0x1 & 0x3 is 1; after
    // invalidateAll they are 0x2, and 0x2 & 0x3 is 2.
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null item every text is cleared.
        if (item != null) {
            // read item.parkingSpaceName
            itemParkingSpaceName = item.getParkingSpaceName();
            // read item.sosContactName
            itemSosContactName = item.getSosContactName();
            // read item.sosContactNumber
            itemSosContactNumber = item.getSosContactNumber();
            // read item.sosContactEmail
            itemSosContactEmail = item.getSosContactEmail();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, itemParkingSpaceName);
      TextViewBindingAdapter.setText(this.valueView, itemSosContactName);
      TextViewBindingAdapter.setText(this.subtitleView, itemSosContactNumber);
      TextViewBindingAdapter.setText(this.detailView, itemSosContactEmail);
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
