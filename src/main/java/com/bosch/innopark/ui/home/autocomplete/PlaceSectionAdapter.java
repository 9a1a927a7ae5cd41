/*
 * Renders the suggestion sections as a sectioned RecyclerView through the
 * SectionRecyclerViewAdapter base class. Section headers show a title and a separator line; child
 * rows show a place's texts with an icon chosen by its type. Each bound row stores its SearchItem
 * as the view tag, and the row's click handler reads it back and passes it to the
 * PlaceSelectListener, which is the activity given to the constructor. New data arrives through
 * updateItems, which hands a full replacement section list to the base class.
 */
package com.bosch.innopark.ui.home.autocomplete;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.R;
import com.bosch.innopark.model.ItemSection;
import com.bosch.innopark.model.SearchItem;
import com.bosch.innopark.utility.LogUtils;
import com.intrusoft.sectionedrecyclerview.SectionRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder for each place search {@link RecyclerView} suggestion-item which is displayed when search results are fetched from Google.
 * Created in {@link PlaceAutoCompleteActivity}.
 */
public class PlaceSectionAdapter extends SectionRecyclerViewAdapter<ItemSection, SearchItem, PlaceSectionAdapter.SectionViewHolder, PlaceSectionAdapter.ItemViewHolder> {

    private final static String TAG = "a";
    private final Context context; // activity that invoked
    private final PlaceSelectListener delegate;

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final View line;
        public SectionViewHolder(View itemView) { // keeps view reference
            super(itemView);
            title = itemView.findViewById(R.id.section);
            line = itemView.findViewById(R.id.viewLine);
        }
    }

    /**
     * Inflates UI for each item list section which gets displayed
     */
    @Override
    public SectionViewHolder onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.section_layout, sectionViewGroup, false);
        return new SectionViewHolder(view);
    }

    /**
     * Binds each {@link ItemSection} object to its {@link SectionViewHolder}
     */
    @Override
    public void onBindSectionViewHolder(SectionViewHolder sectionViewHolder, int sectionPosition, ItemSection section) {
        sectionViewHolder.title.setText(section.getTitle());
        // Sections with an empty title, such as the search predictions and the map entry, show no
        // header text.
        sectionViewHolder.title.setVisibility(section.getTitle().equals("") ? View.GONE : View.VISIBLE);
        sectionViewHolder.line.setVisibility(section.getTitle().equals("Searched items") ? View.GONE : View.VISIBLE);
        // This last call decides the line's visibility: the first section shows no separator, and
        // every later section shows one.
        sectionViewHolder.line.setVisibility(sectionPosition == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Inflates UI for each item of each list section which gets displayed in the UI when user types search text
     */
    @Override
    public ItemViewHolder onCreateChildViewHolder(final ViewGroup childViewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout, childViewGroup, false);
        return new ItemViewHolder(view);
    }

    /**
     * Binds each {@link SearchItem} object to its {@link ItemViewHolder}
     */
    @Override
    public void onBindChildViewHolder(ItemViewHolder childViewHolder, int parentPosition, int childPosition, SearchItem child) {
        // onClick reads this tag, so it is set on every bind because rows are recycled for other
        // items.
        childViewHolder.rootView.setTag(child);
        childViewHolder.primaryText.setText(child.getPrimaryText());
        childViewHolder.secondaryText.setText(child.getSecondaryText());
        // The first row of each section has no divider above it.
        childViewHolder.divider.setVisibility(childPosition == 0 ? View.GONE : View.VISIBLE);
        // A null type is the map entry, shown with a pin icon and no secondary text. The three
        // named types show the secondary text with their own icon; any other type keeps whatever
        // the recycled row last displayed.
        if(child.getType() == null){
            childViewHolder.secondaryText.setVisibility(View.GONE);
            childViewHolder.locationIcon.setImageResource(R.drawable.ic_pin_search);
        } else if(child.getType().equalsIgnoreCase("search")){
            childViewHolder.secondaryText.setVisibility(View.VISIBLE);
            childViewHolder.locationIcon.setImageResource(R.drawable.ic_location_search);
        } else if(child.getType().equalsIgnoreCase("recents")){
            childViewHolder.secondaryText.setVisibility(View.VISIBLE);
            childViewHolder.locationIcon.setImageResource(R.drawable.ic_recent_search);
        } else if(child.getType().equalsIgnoreCase("favourites")){
            childViewHolder.secondaryText.setVisibility(View.VISIBLE);
            childViewHolder.locationIcon.setImageResource(R.drawable.ic_fav_search);
        }
    }

    public static List<ItemSection> newEmptyList(){
        return new ArrayList<>();
    }

    /**
     * Not static, so that onClick can reach the enclosing adapter's delegate.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView primaryText, secondaryText;
        private final ImageView locationIcon;
        private final View rootView, divider;

        public ItemViewHolder(View item) {
            super(item);
            rootView = item;
            primaryText = item.findViewById(R.id.textViewPrimary);
            secondaryText = item.findViewById(R.id.textViewSecondary);
            locationIcon = item.findViewById(R.id.imageViewLocation);
            divider = item.findViewById(R.id.sectionDivider);
            item.setOnClickListener(this); // user click-event is defined, to be triggered on interaction
        }

        @Override
        public void onClick(View v) {
            // The tag holds the SearchItem set in onBindChildViewHolder for this row.
            SearchItem item = (SearchItem) v.getTag();
            delegate.onPlaceSelected(item);
            LogUtils.debug(TAG, item.toString());
        }
    }

    /**
     * The Activity must implement PlaceSelectListener, or the cast below throws a
     * ClassCastException during construction.
     */
    public PlaceSectionAdapter(Activity context, List<ItemSection> sectionItemList) { // constructor
        super(context, sectionItemList);
        this.context = context;
        this.delegate = ((PlaceSelectListener) context);
    }

    public void updateItems(List<ItemSection> items) {
        // The whole section list is replaced, not merged with the previous one.
        notifyDataChanged(items);
    }
}
