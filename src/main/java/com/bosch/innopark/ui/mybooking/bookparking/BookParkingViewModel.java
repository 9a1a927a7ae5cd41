/*
 * Holds the booking screen's price logic and passes network calls through to BookingRepository,
 * returning its LiveData unchanged. The instance is obtained from the activity, so the booking
 * form and the bill-estimate dialog share it, and priceData carries the latest price breakdown
 * from one to the other.
 */
package com.bosch.innopark.ui.mybooking.bookparking;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bosch.innopark.data.ParkingPrice;
import com.bosch.innopark.data.Result;
import com.bosch.innopark.data.booking.Booking;
import com.bosch.innopark.model.user2.ParkingCharge;

import java.util.concurrent.TimeUnit;

public class BookParkingViewModel extends AndroidViewModel {
    private MutableLiveData<ParkingCharge> priceData = new MutableLiveData<>();
    private BookingRepository repository = new BookingRepository();

    public BookParkingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Bills whole days at the daily rate when one is set, then rounds the rest up to whole hours.
     * Any hours cost the base rate, which covers the base hours, and each hour beyond those costs
     * the hourly rate. Example with a daily rate of 100, a base rate of 30 for 2 hours and an
     * hourly rate of 10, for 1 day 3 h 20 min: 1 day costs 100, 4 hours cost 30 + 2 × 10, so the
     * total is 150. With a daily rate of 0 the same stay is 28 hours, 30 + 26 × 10 = 290. A null
     * price or a non-positive duration returns 0 and leaves priceData unchanged.
     */
    float calculatePrice(ParkingPrice price, long duration) {
        if (price == null || duration <= 0) return 0;
        float totalPrice = 0;
        ParkingCharge charge = new ParkingCharge(price);
        long days = 0;
        if (price.getDailyRate() != 0) {
            days = TimeUnit.MILLISECONDS.toDays(duration);
            totalPrice += days * price.getDailyRate();
            charge.setHours(days);
        }
        long hours = TimeUnit.MILLISECONDS.toHours(duration) - TimeUnit.DAYS.toHours(days);
        long durationMins = TimeUnit.MILLISECONDS.toMinutes(duration);
        long minDurationInHours = TimeUnit.DAYS.toMinutes(days)
                + TimeUnit.HOURS.toMinutes(hours);
        if (durationMins - minDurationInHours > 0L) {
            hours++;
        }

        if (hours > 0L) {
            totalPrice += price.getBaseRate();
            if (hours > price.getBaseHours()) {
                long remainingHours = hours - price.getBaseHours();
                totalPrice += remainingHours * price.getHourlyRate();
                charge.setMinutes(remainingHours);
            }
        }

        charge.setDiscount(totalPrice);
        // setValue must run on the main thread, and the fragment calls this method from UI and
        // LiveData callbacks.
        priceData.setValue(charge);
        return totalPrice;
    }

    LiveData<Result> fetchVehicles() {
        return repository.fetchVehicles();
    }

    LiveData<Result> submitBooking(Booking bookingRequest) {
        return repository.submitBooking(bookingRequest);
    }

    LiveData<Result> fetchAvailableSlots(String url) {
        return repository.fetchAvailableSlots(url);
    }

    LiveData<ParkingCharge> getPriceData() {
        return priceData;
    }

    LiveData<Result> cancelBooking(Booking booking) {
        return repository.cancelBooking(booking.getCancelBookingUrl());
    }

    LiveData<Result> fetchSlotCounts(String url) {
        return repository.fetchSlotCounts(url);
    }
}
