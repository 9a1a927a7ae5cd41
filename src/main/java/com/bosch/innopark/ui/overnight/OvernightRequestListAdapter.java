/*
 * Pages overnight requests into a RecyclerView and adds one footer row after them while the latest
 * load state is a failure. setFooterState compares footer visibility before and after the new
 * state and sends the matching insert, remove or change notification. getItemCount and
 * getItemViewType both count the footer in. Item rows bind a Booking and report clicks to the
 * listener. The footer row shows either a progress bar or an error message with a button that runs
 * a Runnable carried in the state's data.
 */
package com.bosch.innopark.ui.overnight;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.CardContentBinding;
import com.bosch.innopark.databinding.ProgressButtonBinding;
import com.bosch.innopark.data.Booking;
import com.bosch.innopark.data.Result;

public class OvernightRequestListAdapter extends PagedListAdapter<Booking, RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER_PROGRESS = 0;
    private final OnItemClickListener listener;
    /**
     * Latest load state. A null or successful state means no footer.
     */
    private Result footerState;

    OvernightRequestListAdapter(OnItemClickListener listener) {
        super(Booking.DIFF_CALLBACK);
        this.listener = listener;
    }

    private boolean isFooterShown() {
        return footerState != null && !footerState.success;
    }

    /**
     * Example with ten bookings: showing the footer makes the count 11, and the insert is at 10.
     * Hiding it makes the count 10, so the footer that sat at 10 is removed at itemCount. If the
     * footer stays shown, only its row at the last position is rebound with the new state.
     */
    void setFooterState(Result footerState) {
        boolean wasFooterShowing = isFooterShown();
        this.footerState = footerState;
        boolean isFooterShowing = isFooterShown();

        if (wasFooterShowing != isFooterShowing) {
            int itemCount = getItemCount();
            if (wasFooterShowing) {
                notifyItemRemoved(itemCount);
            } else {
                notifyItemInserted(itemCount - 1);
            }
        } else if (isFooterShowing) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (isFooterShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer, and only while the footer is shown. Every other
        // row is a booking.
        return (isFooterShown()) && (position == getItemCount() - 1) ?
                TYPE_FOOTER_PROGRESS : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type chosen by getItemViewType decides which holder arrives here, so the
        // holder's class picks the binding.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindItem(getItem(position));
        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).bindFooter(footerState);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(DataBindingUtil.inflate(layoutInflater,
                    R.layout.overnight_request_list_item, parent, false));
        } else {
            return new ProgressViewHolder(DataBindingUtil
                    .inflate(layoutInflater, R.layout.progress_row, parent, false));
        }
    }

    static class ProgressViewHolder extends RecyclerView.ViewHolder {

        private final ProgressButtonBinding binding;

        ProgressViewHolder(ProgressButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private String getFooterMessage(Result footerState) {
            // A successful or null state gives no message.
            return (footerState != null && !footerState.success) ? footerState.message : null;
        }

        void bindFooter(Result footerState) {
            String footerMessage = getFooterMessage(footerState);
            // A failure with a message shows it together with the action button. A failure with an
            // empty or null message shows the progress bar instead.
            if (!TextUtils.isEmpty(footerMessage)) {
                binding.messageText.setText(footerMessage);
                binding.progressBar.setVisibility(View.GONE);
                binding.messageText.setVisibility(View.VISIBLE);
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.actionButton.setOnClickListener(view -> {
                    // The button does something only when the state's data is a Runnable.
                    if (footerState.data instanceof Runnable) {
                        ((Runnable) footerState.data).run();
                    }
                });
            } else {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.messageText.setVisibility(View.GONE);
                binding.actionButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Not static, so clicks can reach the adapter's listener and getItem.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final CardContentBinding binding;

        public ItemViewHolder(CardContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        private void bindItem(Booking booking) {
            binding.setReservation(booking);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The position is read at click time, so the booking matches the row even after
                // the list has shifted.
                listener.onItemClick(getItem(getAbsoluteAdapterPosition()));
            }
        }
    }

    interface OnItemClickListener {

        void onItemClick(Booking booking);
    }
}
