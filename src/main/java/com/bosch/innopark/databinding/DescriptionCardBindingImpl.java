/*
 * Binds the description card to an ActionHandler. setItem stores the handler, sets flag 0x1 and
 * requests a rebind; executeBindings then points one reused DescriptionClickListener at the
 * handler and sets it on titleText, so taps there call the handler's onDescriptionClick. Flag 0x2
 * stands for a full invalidation, and either flag makes the pass re-wire the listener.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.ui.home.dialogs.QuickInfoDialogFragment.ActionHandler;

public class DescriptionCardBindingImpl extends DescriptionCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the card root and slot 1 is titleText, which has no id here and is found by the
    // tag given to expression-bound views; the ids fill slots 2 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bosch.innopark.R.id.guidelineStart, 2);
    sViewsWithIds.put(com.bosch.innopark.R.id.guidelineEnd, 3);
    sViewsWithIds.put(com.bosch.innopark.R.id.tvDescriptionTitle, 4);
    sViewsWithIds.put(com.bosch.innopark.R.id.tvDescription, 5);
    sViewsWithIds.put(com.bosch.innopark.R.id.descriptionGroup, 6);
  }

  // listeners
  private DescriptionClickListener mItemOnDescriptionClickAndroidViewViewOnClickListener;

  public DescriptionCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DescriptionCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (androidx.constraintlayout.widget.Group) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    // Both views carried mapping tags, which are cleared once the views sit in the array.
    this.card.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation flag; the item's own flag is 0x1.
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

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Only the item variable is accepted; any other id returns false.
      if (BindingVariables.item == variableId) {
          setItem((ActionHandler) variable);
      } else {
          variableSet = false;
          }
    return variableSet;
  }

  @Override
  public void setItem(ActionHandler Item) {
    this.item = Item;
    synchronized(this) {
        // Setting 0x1 makes the next executeBindings see (dirtyFlags & 0x3) != 0 and re-wire the
        // listener.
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
        // Copy and clear under the lock so a setter called during the pass leaves fresh flags for
        // the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    ActionHandler item = this.item;
    DescriptionClickListener itemOnDescriptionClickAndroidViewViewOnClickListener = null;


    if ((dirtyFlags & 0x3L) != 0) {



                // With a non-null item the cached listener is created on first use and pointed at
                // it; with a null item the local stays null and titleText loses its click
                // listener. Example: setItem(h) then a pass gives titleText the shared listener
                // wrapping h; setItem(null) then a pass clears it.
                if (item != null) {
                    // read item::onDescriptionClick
                    itemOnDescriptionClickAndroidViewViewOnClickListener = (((mItemOnDescriptionClickAndroidViewViewOnClickListener == null) ? (mItemOnDescriptionClickAndroidViewViewOnClickListener = new DescriptionClickListener()) : mItemOnDescriptionClickAndroidViewViewOnClickListener).setValue(item));
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.titleText.setOnClickListener(itemOnDescriptionClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class DescriptionClickListener implements android.view.View.OnClickListener{
      private ActionHandler value;
      public DescriptionClickListener setValue(ActionHandler value) {
          this.value = value;
          // Returns null for a null handler, so no listener is attached for it.
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          // Forwards the clicked view to the current handler.
          this.value.onDescriptionClick(arg0); 
      }
}
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
