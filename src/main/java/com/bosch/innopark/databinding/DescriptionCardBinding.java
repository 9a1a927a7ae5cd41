/*
 * Abstract data-binding base for a card with title and description text: it keeps the card,
 * description group and two text views as public fields and holds a @Bindable ActionHandler that
 * subclasses update through setItem.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.ui.home.dialogs.QuickInfoDialogFragment.ActionHandler;
import com.google.android.material.card.MaterialCardView;

public abstract class DescriptionCardBinding extends ViewDataBinding {
  public final MaterialCardView card;

  public final Group descriptionGroup;

  public final TextView descriptionText;

  public final TextView titleText;

  /**
   * Read in the subclass's binding pass to wire the title click; change it only through setItem so
   * a rebind follows.
   */
  @Bindable
  protected ActionHandler item;

  protected DescriptionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, Group descriptionGroup, Guideline guidelineEnd,
      Guideline guidelineStart, TextView descriptionText, TextView descriptionTitle,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.descriptionGroup = descriptionGroup;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  public abstract void setItem(ActionHandler item);
}
