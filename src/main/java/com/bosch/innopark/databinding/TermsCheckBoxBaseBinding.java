package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.app.lib.widget.BoschCheckBox;

/**
 * The terms (EULA) page: the text, and an accept check box with the button it enables. The scroll
 * view, divider and guidelines are passed in but not kept.
 */
public abstract class TermsCheckBoxBaseBinding extends ViewDataBinding {
  /**
   * The accept check box and button, shown only while the terms still need accepting.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final BoschCheckBox checkBox;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Whether the terms are accepted; bound two-way to the check box.
   */
  @Bindable
  protected Boolean checked;

  protected TermsCheckBoxBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group acceptEulaGroup, Button actionButton, BoschCheckBox checkBox,
      ScrollView containerScrollView, View eulaSectionDivider, Guideline guidelineEnd,
      Guideline guidelineStart, AppCompatTextView tvEulaContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentGroup = acceptEulaGroup;
    this.actionButton = actionButton;
    this.checkBox = checkBox;
    this.messageText = tvEulaContent;
  }

  public abstract void setAccepted(@Nullable Boolean accepted);
}
