/*
 * Renders filter sections as expandable rows, each with a searchable nested FilterAdapter of its
 * groups, and collects every option change into one map keyed by option subtitle. Nested adapters
 * report changes through onFilterChanged, which adds, updates or removes entries, while
 * restoreFilters and clearSelection replace or empty that map from outside. At most one section is
 * expanded at a time, tracked by selectedPosition, except that a lone section is always expanded.
 */
package com.bosch.innopark.ui.home.filter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.BaseFacilitiesListBinding;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public class FilterSectionAdapter extends RecyclerView.Adapter<FilterSectionAdapter.FilterSectionViewHolder> implements FilterAdapter.FilterListener {
    private final List<FilterSection> sections;
    /**
     * Keyed by option subtitle in insertion order; a value is a HashSet<String> for multi-select
     * keys, the option's own value for single-value keys, or Boolean.TRUE for toggles.
     */
    private final HashMap<String, Object> selectedFilters;
    /**
     * Adapter position of the one expanded section, or NO_POSITION when all are collapsed.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    FilterSectionAdapter(List<FilterSection> sections) {
        this.sections = sections;
        this.selectedFilters = new LinkedHashMap<>();
    }

    @Override
    public FilterSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseFacilitiesListBinding binding = DataBindingUtil.inflate(inflater, R.layout.filter_group_item, parent, false);
        return new FilterSectionViewHolder(binding);
    }

    @Override
    public HashMap<String, Object> getSelectedFilters() {
        // Returns the live map, not a copy, so callers see later changes.
        return selectedFilters;
    }

    @Override
    public void onFilterChanged(FilterOption option, boolean selected, int categoryId) {
        if (option == null) {
            return;
        }
        Object newValue;
        // String values are multi-select: e.g. subtitle "Type" with value "A" selected adds "A" to
        // the set under "Type", creating the set if absent; deselecting "A" when it is the only
        // member empties the set and the key is removed.
        if (option.getValue() instanceof String) {    // multi-select categories
            HashSet<String> objectList;
            if (selectedFilters.containsKey(option.getSubtitle())) {
                // The stored set is updated in place, so the entry under that key must be a
                // HashSet<String>.
                objectList = (HashSet<String>) selectedFilters.get(option.getSubtitle());
                newValue = objectList;
            } else {
                objectList = new HashSet<>();
                newValue = objectList;
            }
            if (newValue != null) {
                if (selected) {
                    objectList.add((String) option.getValue());
                } else {
                    objectList.remove(option.getValue());
                }
                // An emptied set becomes null so the key is removed below.
                newValue = objectList.isEmpty() ? null : objectList;
            }
        } else {    // single value categories
            // Boolean options store the selected state; any other value is stored whatever
            // selected is, and a null value leads to removal.
            newValue = option.getValue() instanceof Boolean ? selected : option.getValue();
        }
        // Keeps only non-null values and true booleans; e.g. deselecting a Boolean option yields
        // false, fails this test, and removes the key.
        if (newValue != null && (!(newValue instanceof Boolean) || (Boolean) newValue)) {
            selectedFilters.put(option.getSubtitle(), newValue);
        } else {
            selectedFilters.remove(option.getSubtitle());
        }
    }

    @Override
    public void onBindViewHolder(FilterSectionViewHolder holder, int position) {
        FilterSection section = sections.get(position);
        holder.bind(section);
    }

    void restoreFilters(HashMap<String, Object> values) {
        // A null or empty map is ignored and leaves the current selection; otherwise it replaces
        // it. putAll copies references, so a set taken from values is the same object that later
        // toggles change.
        if (values != null && !values.isEmpty()) {
            clearSelection();
            selectedFilters.putAll(values);
            notifyDataSetChanged();
        }
    }

    void clearSelection() {
        // Does not notify; rows keep their look until something rebinds them.
        selectedFilters.clear();
        selectedPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public int getItemCount() {
        return sections != null ? sections.size() : 0;
    }

    class FilterSectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final BaseFacilitiesListBinding binding;
        private FilterAdapter optionsAdapter;

        FilterSectionViewHolder(BaseFacilitiesListBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

            // Tapping anywhere on a section row toggles it.
            this.binding.getRoot().setOnClickListener(this);
            this.binding.searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Typed text filters the current section's options; the holder's options
                    // adapter is replaced on each bind.
                    if (optionsAdapter != null && editable != null) {
                        optionsAdapter.getFilter().filter(editable.toString());
                    }
                }
            });
        }

        private void collapse() {
            // Turns the arrow from 180 to 360 degrees about its centre over 300 ms; setFillAfter
            // keeps the end angle once the animation ends.
            RotateAnimation animation = new RotateAnimation(180, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(300);
            animation.setFillAfter(true);
            binding.iconImageView.startAnimation(animation);
            binding.group.setVisibility(View.GONE);
            binding.searchEditText.setVisibility(View.GONE);
        }

        private void bind(FilterSection item) {
            binding.titleTextView.setText(item.getTitle());
            // A new options adapter is made on each bind and reports option changes back to this
            // adapter.
            optionsAdapter = new FilterAdapter(item.getOptions(), FilterSectionAdapter.this);
            binding.facilitiesRecyclerView.setAdapter(optionsAdapter);
            // The tag must be set before expand(), which unboxes it as a Boolean to choose the
            // search field's visibility.
            binding.searchEditText.setTag(item.isExpanded());
            // Clears any query left over from a recycled row.
            binding.searchEditText.setText("");
            // A lone section is always open, with no arrow, divider or tap toggle.
            if (sections.size() == 1) {
                expand();
                binding.divider.setVisibility(View.GONE);
                binding.iconImageView.setVisibility(View.GONE);
                binding.getRoot().setOnClickListener(null);
            } else if (selectedPosition != getBindingAdapterPosition()) {
                collapse();
            } else {
                expand();
            }
        }

        private void expand() {
            RotateAnimation animation = new RotateAnimation(360, 180,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(300);
            animation.setFillAfter(true);
            binding.iconImageView.startAnimation(animation);
            binding.group.setVisibility(View.VISIBLE);
            boolean enabled = (Boolean) binding.searchEditText.getTag();
            binding.searchEditText.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View view) {
            // E.g. with row 1 open, tapping row 3 sets selectedPosition to 3, rebinds row 1 so it
            // collapses, and expands row 3; tapping row 3 again sets NO_POSITION and collapses it.
            int lastSelected = selectedPosition;
            if (selectedPosition == getBindingAdapterPosition()) {
                selectedPosition = RecyclerView.NO_POSITION;
                collapse();
            } else {
                selectedPosition = getBindingAdapterPosition();
                notifyItemChanged(lastSelected);
                expand();
            }
        }
    }
}
