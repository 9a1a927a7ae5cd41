// A plain stand-in for SectionRecyclerViewAdapter of the com.intrusoft sectionedrecyclerview
// library (not served by any registry here), written for this app from its calls: a
// RecyclerView.Adapter that shows each section's header followed by that section's children.
package com.intrusoft.sectionedrecyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionRecyclerViewAdapter<S extends Section<C>, C, SVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_SECTION = 0;
    private static final int VIEW_TYPE_CHILD = 1;

    private List<S> sectionItemList;

    /**
     * @param context         the caller's context (its subclasses inflate with their own)
     * @param sectionItemList sections to show; null counts as none
     */
    public SectionRecyclerViewAdapter(Context context, List<S> sectionItemList) {
        this.sectionItemList = sectionItemList != null ? sectionItemList : new ArrayList<>();
    }

    public abstract SVH onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindSectionViewHolder(SVH sectionViewHolder, int sectionPosition, S section);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int parentPosition, int childPosition, C child);

    /**
     * Replaces all sections with the given list and redraws the whole list.
     */
    public void notifyDataChanged(List<S> sectionItemList) {
        this.sectionItemList = sectionItemList != null ? sectionItemList : new ArrayList<>();
        notifyDataSetChanged();
    }

    private static int childCount(Section<?> section) {
        final List<?> children = section.getChildItems();
        return children != null ? children.size() : 0;
    }

    /**
     * Finds the section and the child (-1 for the header) at an adapter position.
     *
     * @return {sectionPosition, childPosition}
     */
    private int[] locate(int position) {
        int remaining = position;
        for (int sectionPosition = 0; sectionPosition < sectionItemList.size(); sectionPosition++) {
            final int rows = 1 + childCount(sectionItemList.get(sectionPosition));
            if (remaining < rows) {
                return new int[]{sectionPosition, remaining - 1};
            }
            remaining -= rows;
        }
        throw new IndexOutOfBoundsException("No row at position " + position + " of " + getItemCount());
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (final S section : sectionItemList) {
            count += 1 + childCount(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? VIEW_TYPE_SECTION : VIEW_TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_SECTION
                ? onCreateSectionViewHolder(parent, viewType)
                : onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int[] location = locate(position);
        final S section = sectionItemList.get(location[0]);
        if (location[1] < 0) {
            onBindSectionViewHolder((SVH) holder, location[0], section);
        } else {
            onBindChildViewHolder((CVH) holder, location[0], location[1], section.getChildItems().get(location[1]));
        }
    }
}
