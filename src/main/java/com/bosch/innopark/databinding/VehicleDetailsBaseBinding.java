package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.app.lib.widget.BoschLabel;
import com.bosch.innopark.model.user2.ParkingCharge;

/**
 * The bill estimate: four included price rows (price_breakdown_item, in layout order primary to
 * fourth), the total and a button that closes the dialog.
 */
public abstract class VehicleDetailsBaseBinding extends ViewDataBinding {
  @NonNull
  public final TwoTextBinding primaryRow;

  @NonNull
  public final TwoTextBinding secondaryRow;

  @NonNull
  public final TwoTextBinding thirdRow;

  @NonNull
  public final TwoTextBinding fourthRow;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final BoschLabel tvTotalPrice;

  @Bindable
  protected ParkingCharge mState;

  /**
   * The guidelines, title, divider and total label are passed in but not kept.
   */
  protected VehicleDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TwoTextBinding primaryRow, TwoTextBinding fourthRow, Button btnCancel, View divider,
      Guideline guidelineEnd, Guideline guidelineStart, TwoTextBinding thirdRow,
      TwoTextBinding secondaryRow, BoschLabel tvBillEstimationTitle, BoschLabel tvTotalPrice,
      TextView tvTotalPriceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryRow = primaryRow;
    this.secondaryRow = secondaryRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.submitButton = btnCancel;
    this.tvTotalPrice = tvTotalPrice;
  }

  public abstract void setState(ParkingCharge state);
}
