/*
 * Holds the views of one label and value row and the two strings bound to them; a concrete
 * subclass passes the found views through the constructor and must implement both setters.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * One label and value row (user_details_row). The inner wrapper layout is passed in but not kept.
 */
public abstract class LabelValueBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mValue;

  protected LabelValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView container, AppCompatTextView titleText, AppCompatTextView valueText,
      ConstraintLayout wrapperLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setValue(@Nullable String value);
}
