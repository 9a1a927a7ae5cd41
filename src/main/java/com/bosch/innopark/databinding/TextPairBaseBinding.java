package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One service tile (services_info_item): an icon, a title and a message.
 */
public abstract class TextPairBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  /**
   * The message line (textViewServiceMessage).
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * The title line (textViewServiceTitle).
   */
  @NonNull
  public final TextView titleText;

  protected TextPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewServiceLogo, TextView textViewServiceMessage,
      TextView textViewServiceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = imageViewServiceLogo;
    this.subtitleText = textViewServiceMessage;
    this.titleText = textViewServiceTitle;
  }
}
