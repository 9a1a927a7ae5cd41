/*
 * Wraps the booking REST calls in LiveData. Each method enqueues an asynchronous Retrofit call
 * through the shared ApiClient and returns a new MutableLiveData, which gets one Result when the
 * call ends. A network failure gives a failed Result with null data and message. HTTP errors give
 * ApiError.parse of the error body, except in the two fetch methods, which nest it inside a second
 * Result. Values are set with setValue, which relies on Retrofit's Android callbacks running on
 * the main thread.
 */
package com.bosch.innopark.ui.mybooking;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bosch.innopark.data.ApiError;
import com.bosch.innopark.data.Result;
import com.bosch.innopark.data.booking.Booking;
import com.bosch.innopark.data.booking.BookingListResponse;
import com.bosch.innopark.data.booking.ParkingSlotDetails;
import com.bosch.innopark.network.ApiClient;
import com.bosch.innopark.utility.SharedPrefUtils;

import java.util.Collections;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BookingRepository {


    /**
     * The URL is the booking's own cancel link, supplied by BookingViewModel and passed to the
     * API's touch call.
     */
    LiveData<Result> cancelBooking(String url) {
        final MutableLiveData<Result> liveData = new MutableLiveData<>();
        ApiClient.getInstance().getApi().touch(url)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            // The body type is Void, so success carries null data, and callers
                            // look only at success.
                            liveData.setValue(new Result(true, response.body()));
                        } else {
                            liveData.setValue(new Result(false, ApiError.parse(response.errorBody())));
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        liveData.setValue(new Result(false, null, null));
                    }
                });
        return liveData;
    }

    LiveData<Result> checkInBooking(HashMap<String, String> checkInBody) {
        final MutableLiveData<Result> liveData = new MutableLiveData<>();
        // Sends the given field map to the check-in endpoint resolved through ApiClient.serverUrl;
        // the reply holds the assigned parking slot details.
        ApiClient.getInstance().getApi()
                .postFields(ApiClient.serverUrl("https://api.parking.example/booking-service/api/v1/booking/checkIn"), checkInBody)
                .enqueue(new Callback<ParkingSlotDetails>() {
                    @Override
                    public void onResponse(Call<ParkingSlotDetails> call, Response<ParkingSlotDetails> response) {
                        // A successful reply without a body is reported as a failure as well.
                        if (response.body() != null && response.isSuccessful()) {
                            liveData.setValue(new Result(true, response.body()));
                        } else {
                            liveData.setValue(new Result(false, ApiError.parse(response.errorBody())));
                        }
                    }

                    @Override
                    public void onFailure(Call<ParkingSlotDetails> call, Throwable t) {
                        liveData.setValue(new Result(false, null, null));
                    }
                });
        return liveData;
    }

    LiveData<Result> fetchBookings(boolean isUpcoming) {
        final MutableLiveData<Result> liveData = new MutableLiveData<>();
        // Upcoming asks for awaiting-confirmation, parked and confirmed bookings. Past asks for
        // completed and cancelled ones, most recently changed first, limited to the first page of
        // up to 100.
        final String url = isUpcoming ? SharedPrefUtils.getUserSpecificUrl("myBookings") + "?status=AWAITING_CONFIRMATION,PARKED,CONFIRMED"
                : SharedPrefUtils.getUserSpecificUrl("myBookings") + "?status=COMPLETED,CANCELLED&sortBy=LAST_MODIFIED_DATE.DESC&page=0&size=100";
        ApiClient.getInstance().getApi().fetchPayload(url).enqueue(new Callback<BookingListResponse>() {
            @Override
            public void onFailure(Call<BookingListResponse> call, Throwable t) {
                liveData.setValue(new Result(false, null, null));
            }

            @Override
            public void onResponse(Call<BookingListResponse> call, Response<BookingListResponse> response) {
                // Success follows the HTTP status alone, so a 2xx reply with no body gives success
                // with null data; message is the HTTP reason phrase.
                Result result = new Result(response.isSuccessful());
                result.message = response.message();
                if (response.isSuccessful() && response.body() != null) {
                    // Data is the result list inside the embedded wrapper, or an empty list when
                    // the wrapper is absent.
                    result.data = response.body().getEmbedded() != null ? response.body().getEmbedded().getResults() : Collections.emptyList();
                } else {
                    if (response.errorBody() != null) {
                        // On an HTTP error, data holds a nested failed Result wrapping the parsed
                        // error rather than the ApiError itself; with no error body, data stays
                        // unset.
                        result.data = new Result(false, ApiError.parse(response.errorBody()));
                    }
                }
                liveData.setValue(result);
            }
        });
        return liveData;
    }

    LiveData<Result> checkOutBooking(String bookingId) {
        final MutableLiveData<Result> liveData = new MutableLiveData<>();
        // Sends the single entry bookingId through patchMap to the check-out endpoint; the reply
        // carries the check-out time and slot that BookingDetailsFragment copies into the booking.
        ApiClient.getInstance().getApi().patchMap(ApiClient.serverUrl("https://api.parking.example/booking-service/api/v1/booking/checkOut"), Collections.singletonMap("bookingId", bookingId))
                .enqueue(new Callback<ParkingSlotDetails>() {
                    @Override
                    public void onResponse(Call<ParkingSlotDetails> call, Response<ParkingSlotDetails> response) {
                        if (response.body() != null && response.isSuccessful()) {
                            liveData.setValue(new Result(true, response.body()));
                        } else {
                            liveData.setValue(new Result(false, ApiError.parse(response.errorBody())));
                        }
                    }

                    @Override
                    public void onFailure(Call<ParkingSlotDetails> call, Throwable t) {
                        liveData.setValue(new Result(false, null, null));
                    }
                });
        return liveData;
    }

    LiveData<Result> fetchBookingById(String url) {
        final MutableLiveData<Result> liveData = new MutableLiveData<>();
        // Follows the same pattern as fetchBookings, but data is the single Booking read from the
        // given self URL.
        ApiClient.getInstance().getApi().fetchBooking(url).enqueue(new Callback<Booking>() {
            @Override
            public void onFailure(Call<Booking> call, Throwable t) {
                liveData.setValue(new Result(false, null, null));
            }

            @Override
            public void onResponse(Call<Booking> call, Response<Booking> response) {
                Result result = new Result(response.isSuccessful());
                result.message = response.message();
                if (response.isSuccessful() && response.body() != null) {
                    result.data = response.body();
                } else {
                    if (response.errorBody() != null) {
                        result.data = new Result(false, ApiError.parse(response.errorBody()));
                    }
                }
                liveData.setValue(result);
            }
        });
        return liveData;
    }

}
