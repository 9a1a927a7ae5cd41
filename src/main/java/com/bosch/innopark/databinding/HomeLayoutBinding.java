package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.ui.home.HomeActivity;
import com.bosch.innopark.ui.home.card.HomeCardConfig;

/**
 * The home screen's content (content_main): the tab's fragment, the top panel with the search's
 * vehicle and result count, the default card with the clock and the locate button, and the tabs.
 */
public abstract class HomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button locateButton;

  /**
   * The tab of the parking map (parkingRadioButton).
   */
  @NonNull
  public final RadioButton parkingTab;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final LinearLayout topPanel;

  @Bindable
  protected HomeActivity.ClickHandler mClickHandlers;

  @Bindable
  protected HomeCardConfig mViewState;

  /**
   * The fragment container and the other two tabs are found by id where they are used, so they
   * are passed in but not kept.
   */
  protected HomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayoutGoogleMap, Button locateButton, RadioButton parkingRadioButton,
      RadioButton profileRadioButton, RadioButton sosRadioButton, RadioGroup tabGroup,
      LinearLayout topPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locateButton = locateButton;
    this.parkingTab = parkingRadioButton;
    this.tabGroup = tabGroup;
    this.topPanel = topPanel;
  }

  public abstract void setClickHandlers(@Nullable HomeActivity.ClickHandler clickHandlers);

  public abstract void setViewState(@Nullable HomeCardConfig viewState);
}
