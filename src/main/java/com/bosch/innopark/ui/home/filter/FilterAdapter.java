package com.bosch.innopark.ui.home.filter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.app.lib.widget.BoschCheckBox;
import com.bosch.innopark.R;
import com.bosch.innopark.databinding.ExpandedFilterBinding;
import com.bosch.innopark.databinding.SliderLabelsBaseBinding;
import com.bosch.innopark.utility.AppUtils;
import com.bosch.innopark.utility.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Adapter that shows each {@link FilterGroup} either as a list of (nested) check boxes
 * built from its {@link FilterOption}s or as a radius seek bar.
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Tag passed to LogUtils.error when the stored radius cannot be read.
     */
    private static final String LOG_TAG = "f";

    /**
     * Search filter over {@link #allItems}
     */
    private final ItemFilter filter;
    /**
     * All filter groups, unfiltered
     */
    private final List<FilterGroup> allItems;
    private final FilterListener listener;
    private List<FilterGroup> items;

    /**
     * {@link FilterAdapter} constructor
     *
     * @param data         list of {@link FilterGroup} to adapt
     * @param onFilterChip listener callback on item selection
     */
    public FilterAdapter(final List<FilterGroup> data, final FilterListener onFilterChip) {
        // Both fields start as the same list; an empty search publishes allItems back into items.
        items = data;
        allItems = data;
        this.listener = onFilterChip;
        filter = new ItemFilter();
    }

    /**
     * @return the search filter
     */
    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * @return number of filter items
     */
    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items != null ? items.size() : 0;
    }

    /**
     * @param position item position
     * @return view type, i.e. {@link SeekBarViewHolder} or {@link CheckBoxViewHolder}
     */
    @Override
    public int getItemViewType(int position) {
        // The group id doubles as the view type: 101 selects the seek bar layout, any other id the
        // check box layout.
        return items.get(position).getId();
    }

    /**
     * Binds CheckBoxViewHolder or SeekBarViewHolder
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        final FilterGroup filterGroup = items.get(position);
        // Other holder types are left unbound.
        if (holder instanceof CheckBoxViewHolder) {
            ((CheckBoxViewHolder) holder).bind(filterGroup);
        } else if (holder instanceof SeekBarViewHolder) {
            ((SeekBarViewHolder) holder).bind(filterGroup);
        }

    }

    /**
     * @return a seek bar holder for range groups (view type 101), otherwise a check box holder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Must match the id of the radius group built in FilterViewModel.
        if (viewType == 101) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            SliderLabelsBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.filter_item_seek_bar, parent, false
            );
            return new SeekBarViewHolder(binding);
        } else {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ExpandedFilterBinding binding = DataBindingUtil.inflate(inflater, R.layout.filter_item_check_boxes, parent, false);
            return new CheckBoxViewHolder(binding);
        }
    }

    /**
     * Class to bind view to viewHolder.
     */
    class CheckBoxViewHolder extends RecyclerView.ViewHolder {
        private final ExpandedFilterBinding binding;

        /**
         * Constructor.
         *
         * @param binding the filter binding
         */
        CheckBoxViewHolder(final ExpandedFilterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * @param option      option whose children are updated
         * @param isChecked   true if checked
         * @param filterLocId id of the filter group
         */
        private void setAllChecked(FilterOption option, final boolean isChecked, int filterLocId) {
            final List<FilterOption> children = option.getChildren();

            for (final FilterOption child : children) {
                // Found by id because each box's id is its option's hashCode(), set in
                // createCheckBox.
                final BoschCheckBox checkBox = binding.container.findViewById(child.hashCode());
                // The listener hears about the child before its box changes; setChecked then fires
                // that box's own listener when the state flips, so the child also runs through
                // onOptionChecked.
                listener.onFilterChanged(option = child, isChecked, filterLocId);
                checkBox.setChecked(isChecked);
            }
        }

        /**
         * @param data          the changed option
         * @param isChecked     true if checked
         * @param filterLovData parent option, may be null
         * @param filterLocId   id of the filter group
         */
        private void onOptionChecked(final FilterOption data, final boolean isChecked, final FilterOption filterLovData, final int filterLocId) {
            // A parent toggles all its children. A leaf with a parent reports the parent as
            // selected only when every sibling box is checked, then rebuilds all rows from
            // getSelectedFilters.
            listener.onFilterChanged(data, isChecked, filterLocId);
            if (!data.getChildren().isEmpty()) {
                setAllChecked(data, isChecked, filterLocId);
            } else if (filterLovData != null) {
                listener.onFilterChanged(filterLovData, isAllChecked(filterLovData), filterLocId);
                FilterAdapter.this.notifyDataSetChanged();
            }
        }

        /**
         * Adds a check box for each option and, recursively, for its children.
         *
         * @param options        options to add
         * @param locationFilter the filter group
         * @param parentData     parent option, null for top level
         */
        private void addCheckBoxes(final List<FilterOption> options, final FilterGroup locationFilter, final FilterOption parentData) {
            if (options == null) {
                return;
            }
            for (final FilterOption data : options) {

                final BoschCheckBox childCheckBox = createCheckBox(data);
                // The parent option rides on the box and is read back in the change listener; null
                // marks a top-level box.
                childCheckBox.setTag(parentData);
                childCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

                    // With no listener, clicks change only the box and report nothing.
                    if (listener == null) {
                        return;
                    }
                    final FilterOption filterLocationData = (FilterOption) buttonView.getTag();
                    onOptionChecked(data, isChecked, filterLocationData, locationFilter.getId());
                });

                if (parentData != null) {
                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Nested options are indented by a start margin; top-level boxes keep the
                    // default layout.
                    params.setMarginStart((int) binding.container.getContext().getResources().getDimension(R.dimen._30sdp));
                    binding.container.addView(childCheckBox, params);
                } else {
                    binding.container.addView(childCheckBox);
                }

                // Depth-first, so each option's children are added directly below it.
                addCheckBoxes(data.getChildren(), locationFilter, data);
            }
        }

        /**
         * Check if all children of the given option are checked.
         *
         * @param filterLocationData parent option
         * @return if all children are checked
         */
        private boolean isAllChecked(final FilterOption filterLocationData) {

            // An option without children counts as all checked.
            boolean isAllCheck = true;
            final List<FilterOption> childData = filterLocationData.getChildren();
            for (final FilterOption data : childData) {
                final BoschCheckBox childCheckBox = binding.container.findViewById(data.hashCode());
                isAllCheck &= childCheckBox.isChecked();
            }
            return isAllCheck;
        }

        /**
         * @param data filter option
         * @return check box with updated id and text.
         */
        private BoschCheckBox createCheckBox(final FilterOption data) {

            final BoschCheckBox chk = new BoschCheckBox(binding.container.getContext());
            final String title = data.getTitle();

            // Only non-empty titles are capitalized.
            chk.setText(title.length() > 0 ? AppUtils.capitalize(data.getTitle()) : data.getTitle());
            TextViewCompat.setTextAppearance(chk, R.style.Widget_Bosch_ParkZeus_Label_Small);
            // This id is what setAllChecked and isAllChecked look up.
            chk.setId(data.hashCode());
            chk.setButtonDrawable(R.drawable.bosch_button_checkbox);
            // Set before addCheckBoxes attaches the change listener, so the initial state reports
            // nothing.
            chk.setChecked(isOptionChecked(data));
            chk.setEnabled(data.isEnabled());
            return chk;
        }

        /**
         * @param data filter option
         * @return true if option is checked
         */
        private boolean isOptionChecked(final FilterOption data) {

            if (listener == null) {
                return false;
            }

            final HashMap<String, Object> selectedFilters = listener.getSelectedFilters();
            // Options are keyed by subtitle. A Set value means "checked if it holds this option's
            // value"; any other value is read as a Boolean. A missing key means unchecked.
            if (selectedFilters.containsKey(data.getSubtitle())) {
                final Object selectedValue = selectedFilters.get(data.getSubtitle());
                if (selectedValue instanceof Set) {
                    return ((Set) selectedValue).contains(data.getValue());
                } else if (selectedValue != null) {
                    //noinspection ConstantConditions
                    return (Boolean) selectedValue;
                }
            }

            return false;
        }

        /**
         * Binds filter data  on UI View.
         *
         * @param filterData the filter group
         */
        void bind(final FilterGroup filterData) {

            if (filterData.getName() == null) {
                binding.titleText.setVisibility(View.GONE);
            } else {

                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(filterData.getName());


            }

            // Holders are recycled, so old boxes are cleared before the group's boxes are added
            // again.
            binding.container.removeAllViews();
            addCheckBoxes(filterData.getOptions(), filterData, null);
        }
    }

    /**
     * Class to handle seekbar related events.
     */
    class SeekBarViewHolder extends RecyclerView.ViewHolder implements SeekBar.OnSeekBarChangeListener {
        private final SliderLabelsBaseBinding binding;

        /**
         * Constructor.
         *
         * @param binding the filter binding
         */
        SeekBarViewHolder(final SliderLabelsBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Registered once. The setProgress in bind also calls onProgressChanged, with fromUser
            // false, which only updates the label.
            binding.slider.setOnSeekBarChangeListener(this);
        }

        /**
         * Calculates progress for given seek bar with options.
         *
         * @param filterData the filter options
         * @return progress
         */
        private int calculateProgress(final FilterOption filterData) {

            float progress = 0f;
            if (listener != null && filterData != null) {
                final HashMap<String, Object> selectedFilters = listener.getSelectedFilters();
                try {
                    if (selectedFilters.containsKey(filterData.getSubtitle())) {
                        // A stored selection wins over the option's own value; both are Float
                        // kilometres.
                        Float progressValue = (Float) selectedFilters.get(filterData.getSubtitle());
                        progress = progressValue != null ? progressValue : progress;
                    } else {
                        progress = (Float) filterData.getValue();
                    }

                } catch (NumberFormatException e) {
                    LogUtils.error(LOG_TAG, "Failed to parse the progress for " + filterData);
                }
            }
            // each seek bar step stands for 250 m; the value is in km
            float progressFactor = 250f;
            // Example: 0.5 km → 0.5 * 1000 / 250 = step 2.
            return (int) (progress * 1000 / progressFactor);
        }

        /**
         * Finds first option for given filter.
         *
         * @param filterData the filter options
         * @return filter data
         */
        private FilterOption findFirstOption(final FilterGroup filterData) {
            final List<FilterOption> filterDataOptions = filterData.getOptions();
            if (filterDataOptions != null && !filterDataOptions.isEmpty()) {
                return filterDataOptions.get(0);
            }
            return null;
        }

        /**
         * Binds filter data  on UI View.
         *
         * @param filterData the filter group
         */
        void bind(final FilterGroup filterData) {
            binding.minLabel.setText(filterData.getName());
            // Step 8 is 8 * 250 = 2000 m. The minimum of 1 (250 m) applies only on API 26 and
            // above; older devices can reach step 0.
            binding.slider.setMax(8);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.slider.setMin(1);
            }
            binding.slider.setKeyProgressIncrement(1);
            // Set after the range so the progress is not clamped to the previous range.
            binding.slider.setProgress(calculateProgress(findFirstOption(filterData)));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            //NOP
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            //NOP
        }

        /**
         * Callback when the seek bar is changed.
         *
         * @param seekBar       the seek bar
         * @param progressValue the step, 250 m each
         * @param fromUser      true if changed by the user
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
            // Step to metres, e.g. step 2 → 500 m.
            float progress = 250f * progressValue;
            if (listener != null && fromUser) {
                // Indexes the current, possibly search-filtered, list.
                final FilterGroup filterData = items.get(getBindingAdapterPosition());
                final FilterOption filterValue = findFirstOption(filterData);
                if (filterValue != null) {
                    // The radius is written back onto the group's option in kilometres and
                    // reported as selected.
                    filterValue.setValue(AppUtils.toKilometers(progress));
                    listener.onFilterChanged(filterValue, true, filterData.getId());
                }
            }
            String maxLabelText;
            final Context context = binding.maxLabel.getContext();
            // Below 1000 m the label shows whole metres (step 3 → 750 m); from 1000 m on it uses
            // the kilometre string.
            if (progress < 1000) {
                maxLabelText = context.getString(R.string.parking_radius_in_meter, (int) progress);
            } else {
                maxLabelText = context.getString(R.string.parking_radius_in_km, AppUtils.toKilometers(progress));
            }

            binding.maxLabel.setText(maxLabelText);
        }
    }

    /**
     * Listener that provides the selected filters and is told about
     * changes of filter options.
     */
    public interface FilterListener {


        /**
         * @return the selected filters list
         */
        HashMap<String, Object> getSelectedFilters();

        /**
         * FilterOption item click callback method.
         *
         * @param option       clicked filter option
         * @param isSelected   true if selected
         * @param filterLovId filter options id
         */
        void onFilterChanged(FilterOption option, boolean isSelected, int filterLovId);
    }

    /**
     * Implementation class to perform search filter.
     * Traverse throughout the filter groups and find if any object containing string in params are available
     */
    class ItemFilter extends Filter {

        /**
         * @param constraint the filters to be searched
         * @return matching filter groups
         */
        @Override
        protected FilterResults performFiltering(final CharSequence constraint) {
            final FilterResults filterResults = new FilterResults();
            // An empty or null query restores every group.
            if (TextUtils.isEmpty(constraint)) {
                filterResults.values = allItems;
                filterResults.count = allItems.size();
            } else {

                // Query, group names and option titles are all lower-cased and trimmed before
                // comparing.
                final String filterPattern = constraint.toString().toLowerCase().trim();
                final List<FilterGroup> tmpFilterItems = new ArrayList<>();
                for (final FilterGroup value : allItems) {

                    /*
                     * If filter option name matches then include it as a whole
                     * Else check each option for matches
                     */
                    if (!TextUtils.isEmpty(value.getName()) && value.getName().toLowerCase().trim().contains(filterPattern)) {
                        tmpFilterItems.add(value);
                    } else if (value.getOptions() != null) {
                        final List<FilterOption> filteredOptions = new ArrayList<>();
                        for (final FilterOption option : value.getOptions()) {

                            final String title = option.getTitle();
                            if (!TextUtils.isEmpty(title) && title.toLowerCase().trim().contains(filterPattern)) {
                                filteredOptions.add(option);
                            }
                        }
                        // Kept even when no option matches, with an empty option list; the id is
                        // kept, so the view type does not change.
                        tmpFilterItems.add(new FilterGroup(value.getId(), value.getName(), filteredOptions));
                    }
                }
                filterResults.values = tmpFilterItems;
                filterResults.count = tmpFilterItems.size();
            }
            return filterResults;
        }

        /**
         * Updates filter adapter List and refresh adapter.
         *
         * @param constraint   the filters to be searched
         * @param filterResult found matching filter groups
         */
        @Override
        protected void publishResults(final CharSequence constraint, final FilterResults filterResult) {
            // Replaces the shown list only; allItems stays as it is.
            items = (List<FilterGroup>) filterResult.values;
            notifyDataSetChanged();
        }
    }
}
