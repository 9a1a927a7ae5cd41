/*
 * Creates the overnight requests binding from an inflated root. mapBindings collects seven views
 * into an array indexed by viewIdMap, and the constructor passes them to
 * OvernightRequestsBindingBase in that class's parameter order. No layout variables or observable
 * fields are bound, so setVariable accepts any variable, onFieldChange ignores every change, and a
 * rebind only clears dirtyFlags.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.R;

public class OvernightRequestsBindingImpl extends OvernightRequestsBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    // Index 0 holds the root layout, so the IDs are numbered 1 to 6 and mapBindings gets a size of
    // 7; adding a view needs a new index here and a larger size.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.guidelineStart, 1);
    viewIdMap.put(R.id.guidelineEnd, 2);
    viewIdMap.put(R.id.overnightRequestsRecyclerView, 3);
    viewIdMap.put(R.id.tvNoRequestsMessage, 4);
    viewIdMap.put(R.id.footerCardView, 5);
    viewIdMap.put(R.id.btnRaiseOvernightRequest, 6);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // runtime
  private long dirtyFlags;

  public OvernightRequestsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }

  private OvernightRequestsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices come from viewIdMap, not from argument order: the raise-request button is
    // bindings[6], the list is bindings[3] and the no-requests text is bindings[4].
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (com.google.android.material.card.MaterialCardView) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // initialize
    dirtyFlags = -1L;
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable ID as handled, although nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
