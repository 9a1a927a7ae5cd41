/*
 * Wraps each booking-related Retrofit call in a new LiveData that receives one Result when the
 * call completes. The calls are enqueued asynchronously, so the returned LiveData starts empty and
 * callers must observe it. Retrofit on Android runs these callbacks on the main thread, which
 * setValue requires. The Result shape differs by method: success follows either the HTTP status or
 * a non-null body, and a failure carries an ApiError, a message or nothing.
 */
package com.bosch.innopark.ui.mybooking.bookparking;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bosch.innopark.data.ApiError;
import com.bosch.innopark.data.Result;
import com.bosch.innopark.data.VehicleList;
import com.bosch.innopark.data.booking.Booking;
import com.bosch.innopark.data.booking.BookingAvailability;
import com.bosch.innopark.network.ApiClient;
import com.bosch.innopark.utility.SharedPrefUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BookingRepository {
    /**
     * Fetches from the user's "vehicle" URL, and success follows the HTTP status alone. The
     * vehicle list is set as data only when the body and its data exist, so a successful Result
     * can carry null data. A network failure gives success false with no message or data.
     */
    LiveData<Result> fetchVehicles() {
        MutableLiveData<Result> liveData = new MutableLiveData<>();
        ApiClient.getInstance().getApi().fetchProfile(
                SharedPrefUtils.getUserSpecificUrl("vehicle"))
                .enqueue(new Callback<VehicleList>() {
                    @Override
                    public void onResponse(Call<VehicleList> call,
                                           Response<VehicleList> response) {
                        Result result = new Result(response.isSuccessful());
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            result.data = response.body().getData().getVehicles();
                        }
                        liveData.setValue(result);
                    }

                    @Override
                    public void onFailure(Call<VehicleList> call, Throwable t) {
                        liveData.setValue(new Result(false, null, null));
                    }
                });
        return liveData;
    }

    /**
     * Posts to the user's "myBookings" URL. A non-null body means success and becomes the data;
     * otherwise the error body is parsed into an ApiError. An exception while building either
     * Result is replaced by the same generic connection ApiError that network failures produce.
     */
    LiveData<Result> submitBooking(Booking bookingRequest) {
        MutableLiveData<Result> liveData = new MutableLiveData<>();
        ApiClient.getInstance().getApi().postBooking(
                SharedPrefUtils.getUserSpecificUrl("myBookings"), bookingRequest).
                enqueue(new Callback<Booking>() {
                    @Override
                    public void onResponse(Call<Booking> call, Response<Booking> response) {
                        try {
                            if (response.body() != null) {
                                liveData.setValue(new Result(
                                        true, "Data Fetched Successfully", response.body()));
                            } else {
                                liveData.setValue(new Result(
                                        false, "Try Again",
                                        ApiError.parse(response.errorBody())));
                            }
                        } catch (Exception e) {
                            liveData.setValue(new Result(false, "Try Again",
                                    new ApiError("Unable to connect to server.")));
                        }
                    }

                    @Override
                    public void onFailure(Call<Booking> call, Throwable t) {
                        liveData.setValue(new Result(false, "Try Again",
                                new ApiError("Unable to connect to server.")));
                    }
                });
        return liveData;
    }

    /**
     * The URL is passed to touch unchanged; with a Void body, a successful Result carries no
     * data.
     */
    LiveData<Result> cancelBooking(String cancelUrl) {
        MutableLiveData<Result> liveData = new MutableLiveData<>();
        ApiClient.getInstance().getApi().touch(cancelUrl).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Success follows the HTTP status alone. A failed response carries the parsed
                // error body, and a network failure carries nothing.
                if (response.isSuccessful()) {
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

    /**
     * Builds its Result like submitBooking: a non-null BookingAvailability body means success,
     * otherwise the error body is parsed. Parsing exceptions and network failures both map to a
     * generic connection error.
     */
    LiveData<Result> fetchAvailableSlots(String uri) {
        MutableLiveData<Result> liveData = new MutableLiveData<>();
        ApiClient.getInstance().getApi().fetchExtra(uri).
                enqueue(new Callback<BookingAvailability>() {
                    @Override
                    public void onResponse(Call<BookingAvailability> call,
                                           Response<BookingAvailability> response) {
                        try {
                            if (response.body() != null) {
                                liveData.setValue(new Result(
                                        true, "Data Fetched Successfully", response.body()));
                            } else {
                                liveData.setValue(new Result(
                                        false, "Try Again",
                                        ApiError.parse(response.errorBody())));
                            }
                        } catch (Exception e) {
                            liveData.setValue(new Result(false, "Try Again",
                                    new ApiError("Unable to connect to server.")));
                        }
                    }

                    @Override
                    public void onFailure(Call<BookingAvailability> call, Throwable t) {
                        liveData.setValue(new Result(false, "Try Again",
                                new ApiError("Unable to connect to server.")));
                    }
                });
        return liveData;
    }

    LiveData<Result> fetchSlotCounts(String url) {
        MutableLiveData<Result> liveData = new MutableLiveData<>();
        ApiClient.getInstance().getApi().fetchCounts(url).
                enqueue(new Callback<HashMap<String, Integer>>() {
                    @Override
                    public void onResponse(Call<HashMap<String, Integer>> call,
                                           Response<HashMap<String, Integer>> response) {
                        // Success follows the HTTP status, and every response keeps the HTTP
                        // status message. The count map becomes data only for a successful
                        // response with a body; handleSlotsResult treats null data or a failure as
                        // an error.
                        Result result = new Result(response.isSuccessful());
                        result.message = response.message();
                        if (response.isSuccessful() && response.body() != null) {
                            result.data = response.body();
                        } else if (response.errorBody() != null) {
                            result.data = new Result(false, ApiError.parse(response.errorBody()));
                        }
                        liveData.setValue(result);
                    }

                    @Override
                    public void onFailure(Call<HashMap<String, Integer>> call, Throwable t) {
                        liveData.setValue(new Result(false, null, null));
                    }
                });
        return liveData;
    }
}
