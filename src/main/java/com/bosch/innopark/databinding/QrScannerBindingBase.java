/*
 * Holds the QR scanner layout's cancel button, the qrCodeSurface SurfaceView and the text view for
 * the scanner value, each assigned once in the constructor from views supplied by the subclass.
 */
package com.bosch.innopark.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QrScannerBindingBase extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final SurfaceView qrCodeSurface;

  @NonNull
  public final TextView scannerValue;

  protected QrScannerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, SurfaceView qrCodeSurface, TextView scannerValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.qrCodeSurface = qrCodeSurface;
    this.scannerValue = scannerValue;
  }
}
