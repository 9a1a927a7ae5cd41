/*
 * Shows search results in a RecyclerView and narrows them by name through a Filter. The full list
 * stays in items and the shown list in filteredItems. The filter builds a new subset from items,
 * swaps it in and then refreshes every row. In compact mode a row shows only the name, up to two
 * lines, with an icon found by matching the result's uid against catalog codes. Otherwise a row
 * shows the name, a distance line and an icon loaded from the result's label.
 */
package com.bosch.innopark.ui.home.dialogs;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.TextPairBaseBinding;
import com.bosch.innopark.model.catalog.CategoryNode;
import com.bosch.innopark.model.catalog.ParkingCatalog;
import com.bosch.innopark.model.search.SearchResult;
import com.bosch.innopark.utility.ImageUtils;
import com.bosch.innopark.utility.LovDataUtils;

import java.util.ArrayList;
import java.util.List;

class ServiceAdapter extends
    RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> implements Filterable {

  private final ServiceFilter filter;
  private final List<SearchResult> items;
  private List<SearchResult> filteredItems;
  /**
   * Set once at construction, and false when the one-argument constructor is used.
   */
  private boolean compact;

  ServiceAdapter(List<SearchResult> items, boolean compact) {
    // Delegates first so that items, filteredItems and filter are set before compact.
    this(items);
    this.compact = compact;
  }

  ServiceAdapter(List<SearchResult> items) {
    this.items = items;
    // Starts unfiltered, with both fields pointing at the same list until a filter run publishes a
    // subset.
    filteredItems = items;
    filter = new ServiceFilter();
  }

  @NonNull
  @Override
  public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    TextPairBaseBinding binding = DataBindingUtil.inflate(
        LayoutInflater.from(parent.getContext()),
        R.layout.services_info_item, parent, false);
    return new ServiceViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
    holder.bind(filteredItems.get(position));
  }

  @Override
  public Filter getFilter() {
    return filter;
  }

  @Override
  public int getItemCount() {
    // Counts the filtered list rather than items, so positions agree with onBindViewHolder.
    return filteredItems != null ? filteredItems.size() : 0;
  }

  class ServiceViewHolder extends RecyclerView.ViewHolder {
    private final TextPairBaseBinding binding;

    ServiceViewHolder(TextPairBaseBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    // Looks the code up among the catalog's facilities and their children.
    private void loadCategoryImage(String resultName, ImageView iconView) {
      // Searches only facilities and their direct children, ignoring case. With no catalog or no
      // match, the icon shows the placeholder.
      iconView.setImageResource(R.drawable.ic_capture_image);
      ParkingCatalog catalog = LovDataUtils.loadLovData();
      if (catalog == null) {
        return;
      }
      for (CategoryNode node : catalog.getFacilities()) {
        if (node.getCode().equalsIgnoreCase(resultName)) {
          ImageUtils.loadImage(iconView,
              node.getImageUrl(), R.drawable.ic_capture_image);
          // This break stops the facility loop at the first top-level match.
          break;
        } else if (node.getChildren().size() > 0) {
          for (CategoryNode child : node.getChildren()) {
            if (child.getCode().equalsIgnoreCase(resultName)) {
              ImageUtils.loadImage(iconView,
                  child.getImageUrl(), R.drawable.ic_capture_image);
              // This break leaves only the child loop, so the outer loop goes on to later
              // facilities, and a later match loads its image into the same view.
              break;
            }
          }
        }
      }
    }

    void bind(SearchResult searchResult) {
      binding.subtitleText.setText(searchResult.getName());
      if (compact) {
        binding.subtitleText.setMaxLines(2);
        binding.titleText.setVisibility(View.GONE);
        // Passes the uid, not the name, as the code to compare with catalog codes.
        loadCategoryImage(searchResult.getUid(), binding.iconView);
      } else {
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setText(itemView.getContext().getString(
            R.string.service_distance, searchResult.getDistanceInMeters()));
        // The label is used as the image URL here; getServicesOnline in ServiceRepository fills it
        // with the matching catalog service's link href.
        ImageUtils.loadImage(binding.iconView, searchResult.getLabel(),
            R.drawable.ic_capture_image);
      }
    }
  }

  private class ServiceFilter extends Filter {
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      FilterResults results = new FilterResults();
      // A null or empty constraint brings back the full list.
      if (TextUtils.isEmpty(constraint)) {
        results.values = items;
        results.count = items.size();
      } else {
        // Matching is a case-insensitive substring test on trimmed text, so "gar" matches a result
        // named "Garage North". Results with a null or empty name never match.
        String value = constraint.toString().toLowerCase().trim();
        List<SearchResult> _results = new ArrayList<>();
        for (SearchResult searchResult : items) {
          if (!TextUtils.isEmpty(searchResult.getName()) &&
              searchResult.getName().toLowerCase().trim().contains(value)) {
            _results.add(searchResult);
          }
        }
        results.values = _results;
        results.count = _results.size();
      }
      return results;
    }

    @Override
    protected void publishResults(CharSequence constraint,
        FilterResults results) {
      // Filter calls publishResults on the UI thread, so the shown list is swapped there just
      // before the full refresh.
      filteredItems = (List<SearchResult>) results.values;
      ServiceAdapter.this.notifyDataSetChanged();
    }
  }
}
