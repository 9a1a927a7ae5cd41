/*
 * Declares the references for a home item layout: a header, several nested bindings for included
 * panels, a label, a root layout and two bindable variables. A subclass supplies the views and
 * implements both setters.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.ui.home.dialogs.ImageAdapter;
import com.bosch.innopark.ui.home.dialogs.QuickInfoDialogFragment;

public abstract class HomeItemBinding extends ViewDataBinding {
  /**
   * Nested bindings give access to each included layout's own views and variables, rather than
   * exposing plain views.
   */
  @NonNull
  public final SearchToolbarBaseBinding headerView;

  @NonNull
  public final DescriptionCardBinding firstPanel;

  @NonNull
  public final FacilitiesLayoutBinding secondPanel;

  @NonNull
  public final CardListBinding thirdPanel;

  @NonNull
  public final BaseRatedItemBinding fourthPanel;

  @NonNull
  public final RatingCardBinding ratingPanel;

  @NonNull
  public final CardBaseBinding fifthPanel;

  @NonNull
  public final ChartFormBinding sixthPanel;

  @NonNull
  public final RadioSelectionBinding seventhPanel;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  protected ImageAdapter parkingData;

  /**
   * Protected so the implementing subclass can store and read it.
   */
  @Bindable
  protected QuickInfoDialogFragment.ActionHandler clickHandler;

  /**
   * Each panel has a distinct binding type, so panels cannot be swapped silently. labelText and
   * rootLayout, however, share their types with priceText and bottomPadding.
   */
  protected HomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchToolbarBaseBinding headerView, ConstraintLayout bottomPadding, Guideline guideLine,
      DescriptionCardBinding firstPanel, FacilitiesLayoutBinding secondPanel,
      CardListBinding thirdPanel, BaseRatedItemBinding fourthPanel, RatingCardBinding ratingPanel,
      CardBaseBinding fifthPanel, ChartFormBinding sixthPanel, RadioSelectionBinding seventhPanel,
      TextView priceText, TextView labelText, Guideline guideLine2, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.fourthPanel = fourthPanel;
    this.ratingPanel = ratingPanel;
    this.fifthPanel = fifthPanel;
    this.sixthPanel = sixthPanel;
    this.seventhPanel = seventhPanel;
    this.labelText = labelText;
    this.rootLayout = rootLayout;
  }

  /**
   * The setter names differ from the field names; which field each setter fills is left to the
   * subclass.
   */
  public abstract void setItemState(@Nullable ImageAdapter itemState);

  public abstract void setItemDetailState(
      @Nullable QuickInfoDialogFragment.ActionHandler itemDetailState);
}
