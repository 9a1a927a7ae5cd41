/*
 * Shows the remarks logged for one booking as rows, each bound through data binding to a
 * status_log_list_row layout. setStatuses replaces the list whole and redraws every row.
 */
package com.bosch.innopark.ui.overnight;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.ParkingSpaceInfoBaseBinding;
import com.bosch.innopark.data.BookingRemark;

import java.util.List;

public class StatusLogAdapter extends RecyclerView.Adapter<StatusLogAdapter.StatusLogViewHolder> {

    /**
     * Null until the first setStatuses call, and while it is null the adapter shows no rows.
     */
    private List<BookingRemark> statuses;

    @NonNull
    @Override
    public StatusLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ParkingSpaceInfoBaseBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.status_log_list_row, parent, false);
        return new StatusLogViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull StatusLogViewHolder holder, int position) {
        holder.bind(statuses.get(position));
    }

    void setStatuses(List<BookingRemark> statuses) {
        // Holds the caller's list as given and redraws all rows, since no diff is worked out.
        this.statuses = statuses;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return statuses != null ? statuses.size() : 0;
    }

    static class StatusLogViewHolder extends RecyclerView.ViewHolder {

        private final ParkingSpaceInfoBaseBinding binding;

        StatusLogViewHolder(ParkingSpaceInfoBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(BookingRemark status) {
            // The remark is bound through the layout's parkingSpace variable.
            binding.setParkingSpace(status);
        }
    }
}
