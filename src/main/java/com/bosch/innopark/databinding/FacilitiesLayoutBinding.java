package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Card with a title and a horizontal list of the services near a parking
 * (parking_details_facilities_layout). The whole card is hidden when there are none.
 */
public abstract class FacilitiesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView nearbyContainer;

  @NonNull
  public final RecyclerView nearbyList;

  /**
   * The title is passed in but not kept.
   */
  protected FacilitiesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView nearbyContainer, RecyclerView nearbyList, TextView nearbyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nearbyContainer = nearbyContainer;
    this.nearbyList = nearbyList;
  }
}
