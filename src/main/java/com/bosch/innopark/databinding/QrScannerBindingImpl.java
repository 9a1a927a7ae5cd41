/*
 * Binds the QR scanner layout without any data variables. The constructor collects the root and
 * three views through mapBindings into a four-slot array, passes them to QrScannerBindingBase, and
 * queues the first bind with invalidateAll. After that, dirtyFlags goes from 1 to 0 when
 * executeBindings runs, and clearing it is all the binding step does.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.R;

public class QrScannerBindingImpl extends QrScannerBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // btnCancel maps to slot 2 and qrCodeSurfaceView to slot 1, which is why the super call passes
    // bindings[2] before bindings[1], matching the base constructor's cancel-first order.
    viewIdMap.put(R.id.qrCodeSurfaceView, 1);
    viewIdMap.put(R.id.btnCancel, 2);
    viewIdMap.put(R.id.scannerValue, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // runtime
  private long dirtyFlags;

  public QrScannerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  private QrScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.view.SurfaceView) bindings[1]
        , (android.widget.TextView) bindings[3]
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
    // Reads dirtyFlags under the same lock as invalidateAll and executeBindings, because those
    // methods may run on different threads.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
