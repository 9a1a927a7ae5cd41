/*
 * Binds a list of ProfileMenuItem rows into RecyclerView rows. Each row shows the item's icon and
 * title and forwards taps to the listener given at construction.
 */
package com.bosch.innopark.ui.home.profile;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.SettingsItemBinding;

import java.util.List;

public class ProfileMenuAdapter extends RecyclerView.Adapter<ProfileMenuAdapter.ProfileMenuViewHolder> {

    private final List<ProfileMenuItem> items;
    private final OnItemClickListener listener;

    ProfileMenuAdapter(List<ProfileMenuItem> items,
                       OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ProfileMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SettingsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.profile_row_item, parent, false);
        return new ProfileMenuViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ProfileMenuViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return items != null ? items.size() : 0;
    }

    interface OnItemClickListener {
        void onItemClick(ProfileMenuItem item);
    }

    /**
     * This is an inner, non-static class, so a holder reaches the adapter's listener field
     * directly.
     */
    class ProfileMenuViewHolder extends RecyclerView.ViewHolder {

        private final SettingsItemBinding binding;

        ProfileMenuViewHolder(SettingsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void dispatchClick(ProfileMenuItem item) {
            // With a null listener, taps do nothing.
            if (listener != null) {
                listener.onItemClick(item);
            }
        }

        void bind(ProfileMenuItem item) {
            binding.icon.setImageResource(item.getIconRes());
            binding.label.setText(item.getTitleRes());
            // The click listener is replaced on every bind, so a recycled holder reports the item
            // it now shows, not the one it was first bound to.
            binding.getRoot().setOnClickListener(v -> dispatchClick(item));
        }

    }

}
