/*
 * Declares the view handles of one status log row and the bindable remark behind it; a concrete
 * subclass passes in the five views and must implement setParkingSpace.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.data.BookingRemark;

/**
 * One entry of a request's status log (status_log_list_row): the remark, its date, the status and
 * who wrote it.
 */
public abstract class ParkingSpaceInfoBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatTextView contactText;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Bindable remark for this row, protected so a subclass setter can store it.
   */
  @Bindable
  protected BookingRemark parkingSpace;

  protected ParkingSpaceInfoBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView nameText, AppCompatTextView emailText,
      AppCompatTextView phoneText, AppCompatTextView contactText, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.contactText = contactText;
    this.container = container;
  }

  /**
   * Takes the remark shown by this row; how null is handled is up to the implementing subclass.
   */
  public abstract void setParkingSpace(BookingRemark parkingSpace);
}
