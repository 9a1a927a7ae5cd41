/*
 * Lists SOS contacts in a RecyclerView from a list owned by the caller, binding each contact to a
 * data-bound row. Taps on a row's two icons are forwarded with the tapped view to an
 * ItemClickListener, which EmergencySupportFragment implements, using the view id to pick an
 * action.
 */
package com.bosch.innopark.ui.home.emergency;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.R;
import com.bosch.innopark.model.sos.SosContactsResponse;
import com.bosch.innopark.databinding.ItemCardBinding;

import java.util.List;

public class SosListAdapter extends RecyclerView.Adapter<SosListAdapter.SosViewHolder> {
    /**
     * The same list object the caller owns; the adapter never copies it, so caller changes show
     * after a notify call.
     */
    private final List<SosContactsResponse.SosContact> items;
    private final ItemClickListener listener;

    SosListAdapter(List<SosContactsResponse.SosContact> sosItems, ItemClickListener listener) {
        items = sosItems;
        this.listener = listener;
    }

    @Override
    public SosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.sos_list_row, parent, false);
        return new SosViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SosViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    interface ItemClickListener {
        void onItemClick(View view, SosContactsResponse.SosContact item);
    }

    class SosViewHolder extends RecyclerView.ViewHolder {
        private final ItemCardBinding binding;

        SosViewHolder(ItemCardBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        private void dispatchClick(View view, SosContactsResponse.SosContact item) {
            // With no listener, taps do nothing.
            if (listener != null) {
                listener.onItemClick(view, item);
            }
        }

        void bind(SosContactsResponse.SosContact item) {
            binding.setItem(item);
            // Listeners are reset on every bind so a recycled holder reports its current item;
            // each icon passes its own view so the listener can tell them apart by id.
            binding.iconView.setOnClickListener(view -> dispatchClick(binding.iconView, item));
            binding.actionIcon.setOnClickListener(view -> dispatchClick(binding.actionIcon, item));
        }
    }
}
