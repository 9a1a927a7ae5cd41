/*
 * Lists bookings in a RecyclerView and filters them by parking name. The adapter keeps the full
 * list and the displayed list; both start as the same list, and the filter builds its result from
 * the full list and swaps it in. Binding and clicks both index into the displayed list, so a
 * tapped row reports the booking actually shown there. Each row binds one booking to the list item
 * layout and reports taps, together with that booking, to an OnBookingClickListener.
 */
package com.bosch.innopark.ui.mybooking;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.R;
import com.bosch.innopark.data.booking.Booking;
import com.bosch.innopark.model.parking.ParkingInfo;
import com.bosch.innopark.databinding.ListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class BookingsAdapter extends RecyclerView.Adapter<BookingsAdapter.BookingViewHolder> implements Filterable {

    /**
     * Source for every filter pass, so each query is matched against all bookings, not against the
     * previous result.
     */
    private List<Booking> bookings;
    /**
     * Rows shown on screen; getItemCount treats a null list as zero rows.
     */
    private List<Booking> filteredBookings;
    private OnBookingClickListener listener;
    private BookingFilter filter;

    BookingsAdapter(List<Booking> bookings, OnBookingClickListener listener) {
        this.bookings = bookings;
        this.filteredBookings = bookings;
        this.listener = listener;
        filter = new BookingFilter();
    }

    @Override
    public BookingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.bookings_list_row, parent, false);
        return new BookingViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(BookingViewHolder holder, int position) {
        holder.bindBooking(filteredBookings.get(position));
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemCount() {
        return filteredBookings != null ? filteredBookings.size() : 0;
    }

    class BookingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ListItemBinding binding;

        BookingViewHolder(ListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole row is clickable, and the holder acts as its own click listener.
            itemView.setOnClickListener(this);
        }

        void bindBooking(Booking booking) {
            binding.setItem(booking);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION occurs while the row is being removed or the data changed since the last
            // layout; such taps are ignored.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onBookingClick(v, filteredBookings.get(getAdapterPosition()));
            }
        }
    }

    public interface OnBookingClickListener {
        void onBookingClick(View v, Booking booking);
    }

    private class BookingFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // An empty or null query puts back the full list object itself, not a copy.
            if (TextUtils.isEmpty(constraint)) {
                filterResults.count = bookings.size();
                filterResults.values = bookings;
            } else {
                // Case-insensitive substring match on the trimmed query; e.g. " Main " matches a
                // parking named "Mainstreet Garage".
                String query = constraint.toString().toLowerCase().trim();
                List<Booking> filteredQuery = new ArrayList<>();
                for (Booking booking : bookings) {
                    ParkingInfo parking = booking.getParking();
                    // Bookings without a parking or a parking name never match a non-empty query.
                    if (parking != null && !TextUtils.isEmpty(parking.getName()) && parking.getName().toLowerCase().trim().contains(query)) {
                        filteredQuery.add(booking);
                    }
                }
                filterResults.count = filteredQuery.size();
                filterResults.values = filteredQuery;
            }
            return filterResults;
        }

        /**
         * Runs on the main thread after performFiltering has run on a worker thread; the cast
         * holds because performFiltering only stores lists of Booking.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filteredBookings = (List<Booking>) results.values;
            // Full refresh, because the result can differ from the old list in any way.
            notifyDataSetChanged();
        }
    }
}
