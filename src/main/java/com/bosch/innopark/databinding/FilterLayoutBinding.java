package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The filter drawer (fragment_filter): a progress bar while the filter groups load, then the list
 * of groups with an apply button, and a text that clears the choices.
 */
public abstract class FilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  @NonNull
  public final TextView clearFiltersText;

  /**
   * Holds the list and the apply button; hidden while loading.
   */
  @NonNull
  public final LinearLayout filterContent;

  @NonNull
  public final RecyclerView filtersList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The title is passed in but not kept.
   */
  protected FilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyButton, TextView clearFiltersText, LinearLayout filterContent,
      TextView filterTitle, RecyclerView filtersList, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.clearFiltersText = clearFiltersText;
    this.filterContent = filterContent;
    this.filtersList = filtersList;
    this.progressBar = progressBar;
  }
}
