package com.bosch.innopark.ui.mybooking;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.bosch.innopark.data.Result;
import com.bosch.innopark.data.booking.Booking;

import java.util.HashMap;

/**
 * Held at activity scope, so every fragment of the activity shares the same lists.
 */
public class BookingViewModel extends AndroidViewModel {

    /**
     * Shared by every instance, so refresh() on another screen's view model (the booking details'
     * in FragmentContainerActivity) also reloads the lists MyBookingActivity shows.
     */
    private static final MutableLiveData<Integer> refreshTrigger = new MutableLiveData<>(0);
    private LiveData<Result> activeBookings;
    private LiveData<Result> pastBookings;
    private BookingRepository repository;

    public BookingViewModel(Application application) {
        super(application);
        repository = new BookingRepository();
        // Both lists reload whenever refreshTrigger emits. switchMap drops the previous request's
        // LiveData, so only the latest response is delivered.
        activeBookings = Transformations.switchMap(refreshTrigger, input -> repository.fetchBookings(true));
        pastBookings = Transformations.switchMap(refreshTrigger, input -> repository.fetchBookings(false));
        // The trigger always holds a value, which starts the initial load once the lists are
        // observed.
    }

    LiveData<Result> cancelBooking(Booking booking) {
        return repository.cancelBooking(booking.getCancelBookingUrl());
    }

    LiveData<Result> checkOutBooking(String bookingId) {
        return repository.checkOutBooking(bookingId);
    }

    LiveData<Result> checkInBooking(HashMap<String, String> checkInBody) {
        return repository.checkInBooking(checkInBody);
    }

    LiveData<Result> getBookings(boolean isUpcoming) {
        return isUpcoming ? activeBookings : pastBookings;
    }

    void refresh() {
        // setValue emits even for an equal value. The counter only keeps a running count and
        // starts at 0 when unset.
        refreshTrigger.setValue(refreshTrigger.getValue() != null ? refreshTrigger.getValue() + 1 : 0);
    }

    LiveData<Result> fetchBookingById(String url) {
        return repository.fetchBookingById(url);
    }
}
