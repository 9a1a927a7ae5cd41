/*
 * Puts two strings into two text views, each driven by its own variable and dirty bit.
 * setFirstText and setSecondText store the string, set bit 0x1 or 0x2, notify observers and
 * request a rebind. executeBindings takes and clears the bits under the lock, then sets only the
 * text views whose bit, or the full-rebind bit 0x4, is set. A change to one string therefore
 * leaves the other view untouched.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bosch.innopark.BindingVariables;

/**
 * Binding of section_tariff_details: a tariff's label and its value, each from its own variable.
 */
public class TextPairBinding extends TwoTextBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Both text views and the root are found by their binding tags.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  private final ConstraintLayout mboundView0;

  public TextPairBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots, all from binding tags: the root (0) and the two text views (1, 2).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The text views' binding tags served only for mapping and are cleared so the tag is free.
    this.firstView.setTag(null);
    this.secondView.setTag(null);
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
    // Each known id is cast to String, so a value of another type throws ClassCastException.
    // Unknown ids return false.
    if (BindingVariables.firstText == variableId) {
      setFirstText((String) variable);
    }
    else if (BindingVariables.secondText == variableId) {
      setSecondText((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setFirstText(@Nullable String FirstText) {
    // Written before bit 0x1 is set under the lock, so the pass that sees the bit also reads this
    // string.
    this.mFirstText = FirstText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.firstText);
    super.requestRebind();
  }
  @Override
  public void setSecondText(@Nullable String SecondText) {
    this.mSecondText = SecondText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.secondText);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and zeroes the bits in one locked step, so a setter that races with this pass sets a
    // bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String firstText = mFirstText;
    String secondText = mSecondText;
    // setSecondText alone gives flags 0x2. Then 0x2 & 0x5 = 0 leaves the first view alone, while
    // 0x2 & 0x6 = 0x2 updates the second.
    if ((dirtyFlags & 0x5L) != 0) {
      // The adapter skips the update when the new text equals the view's current text.
      TextViewBindingAdapter.setText(this.firstView, firstText);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.secondView, secondText);
    }
  }

  /**
   * Starts all ones until the constructor's invalidateAll sets it to 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): firstText
      flag 1 (0x2L): secondText
      flag 2 (0x4L): null
    flag mapping end*/
}
