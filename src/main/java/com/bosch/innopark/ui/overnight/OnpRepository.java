/*
 * Wraps the overnight-parking network calls. Each URL is a base value stored in shared preferences
 * plus a path or query suffix, and each call is sent asynchronously through the shared API client.
 * Most methods create a new MutableLiveData, enqueue the call and return the LiveData at once. The
 * callback later sets a Result: true with the body or no data on success, false with a parsed API
 * error on an unsuccessful response, or false with a fixed connection message when the request
 * fails. loadRequestDetails instead writes the refreshed booking into a LiveData the caller
 * supplies.
 */
package com.bosch.innopark.ui.overnight;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bosch.innopark.data.ApiError;
import com.bosch.innopark.data.Booking;
import com.bosch.innopark.data.BookingListResponse;
import com.bosch.innopark.data.BookingRemark;
import com.bosch.innopark.data.BookingStatus;
import com.bosch.innopark.data.Result;
import com.bosch.innopark.model.parking.ParkingInfo;
import com.bosch.innopark.network.ApiClient;
import com.bosch.innopark.network.ApiService;
import com.bosch.innopark.utility.DateUtils;
import com.bosch.innopark.utility.LogUtils;
import com.bosch.innopark.utility.SharedPrefUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OnpRepository {
    private static final String TAG = "d";

    /**
     * Requests "/{requestId}/statusLog" under the overnight-parking base URL. On success the
     * Result carries the BookingRemark items from the body.
     */
    LiveData<Result> fetchStatusLogs(final Booking selectedRequest) {
        final MutableLiveData<Result> result = new MutableLiveData<>();

        if (selectedRequest == null) {
            // A null booking returns a LiveData that never gets a value, so its observers are
            // never called.
            return result;
        }

        SharedPreferences prefs = SharedPrefUtils.getPrefs();
        String requestUrl = prefs.getString("overnightParkingRequest", null)
                + String.format("/%s/statusLog", selectedRequest.getRequestId());

        final ApiService api = ApiClient.getInstance().getApi();

        api.fetchBookingPage(requestUrl).enqueue(new Callback<BookingListResponse>() {
            @Override
            public void onFailure(@NonNull Call<BookingListResponse> call, @NonNull Throwable t) {
                LogUtils.error(TAG, "Failed to load ONP status logs. " + t.getMessage());
                Result response = new Result(false, "Unable to connect to server.");
                // setValue relies on Retrofit running callbacks on the Android main thread.
                result.setValue(response);
            }

            @Override
            public void onResponse(@NonNull Call<BookingListResponse> call, @NonNull Response<BookingListResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<BookingRemark> items = response.body().getItems();
                    result.setValue(new Result(true, items));
                } else {
                    LogUtils.error(TAG, "Failed to load ONP status logs. " + response);
                    // ApiError.parse turns the error body into the error payload of the failed
                    // Result.
                    result.setValue(new Result(false, ApiError.parse(response.errorBody())));
                }
            }
        });

        return result;
    }

    /**
     * Sends the new end date, formatted by DateUtils.formatDate from toTimestamp, to
     * "/{requestId}/extension" through putSettings. A successful Result carries no data.
     */
    LiveData<Result> extendRequest(final @Nullable Booking selectedRequest, long toTimestamp) {
        final MutableLiveData<Result> result = new MutableLiveData<>();

        if (selectedRequest == null) {
            return result;
        }

        SharedPreferences prefs = SharedPrefUtils.getPrefs();
        String requestUrl = prefs.getString("overnightParkingRequest", null)
                + String.format("/%s/extension", selectedRequest.getRequestId());

        final ApiService api = ApiClient.getInstance().getApi();

        // The body is a plain map, so "endDateExtended" is the only field sent.
        HashMap<String, Object> updatedRequest = new HashMap<>();
        updatedRequest.put("endDateExtended", DateUtils.formatDate(toTimestamp));

        api.putSettings(requestUrl, updatedRequest).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                LogUtils.error(TAG, "Failed to extend ONP request. " + t.getMessage());
                Result response = new Result(false, "Unable to connect to server.");
                result.setValue(response);
            }

            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    result.setValue(new Result(true));
                } else {
                    LogUtils.error(TAG, "Failed to extend ONP request. " + response);
                    result.setValue(new Result(false, ApiError.parse(response.errorBody())));
                }
            }
        });

        return result;
    }

    /**
     * Sets the request's status to CANCELLED with the given remarks through
     * "/{requestId}/statusUpdate". Unlike extendRequest, it uses replaceSettings.
     */
    LiveData<Result> cancelRequest(final @Nullable Booking selectedRequest, String remarks) {
        final MutableLiveData<Result> result = new MutableLiveData<>();

        if (selectedRequest == null) {
            return result;
        }

        SharedPreferences prefs = SharedPrefUtils.getPrefs();
        String requestUrl = prefs.getString("overnightParkingRequest", null)
                + String.format("/%s/statusUpdate", selectedRequest.getRequestId());

        final ApiService api = ApiClient.getInstance().getApi();

        // Only the status name is set on this object.
        BookingStatus status = new BookingStatus();
        status.setName("CANCELLED");

        HashMap<String, Object> updatedRequest = new HashMap<>();
        updatedRequest.put("status", status);
        updatedRequest.put("remarks", remarks);

        api.replaceSettings(requestUrl, updatedRequest).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                LogUtils.error(TAG, "Failed to cancel ONP request. " + t.getMessage());
                Result response = new Result(false, "Unable to connect to server.");
                result.setValue(response);
            }

            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    result.setValue(new Result(true));
                } else {
                    LogUtils.error(TAG, "Failed to cancel ONP request. " + response);
                    result.setValue(new Result(false, ApiError.parse(response.errorBody())));
                }
            }
        });

        return result;
    }

    /**
     * Appends the city as the "city" query parameter to the "deviceCoupledParking" URL. On success
     * the Result carries the ParkingInfo list.
     */
    LiveData<Result> fetchParkingList(String city) {
        final MutableLiveData<Result> result = new MutableLiveData<>();

        final SharedPreferences prefs = SharedPrefUtils.getPrefs();
        String requestUrl = prefs.getString("deviceCoupledParking", null) + "?city=" + city;

        final ApiService api = ApiClient.getInstance().getApi();

        api.fetchList(requestUrl).enqueue(new Callback<List<ParkingInfo>>() {
            @Override
            public void onResponse(@NonNull Call<List<ParkingInfo>> call, @NonNull Response<List<ParkingInfo>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(new Result(true, response.body()));
                } else {
                    LogUtils.error(TAG, "Failed to load parking list. " + response);
                    result.setValue(new Result(false, ApiError.parse(response.errorBody())));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ParkingInfo>> call, @NonNull Throwable t) {
                LogUtils.error(TAG, "Failed to load parking list. " + t.getMessage());
                Result response = new Result(false, "Unable to connect to server.");
                result.setValue(response);
            }
        });

        return result;
    }

    /**
     * Reloads the booking held in liveData by its request id and posts the server's copy back into
     * the same LiveData. Errors are only logged, so the old value stays. Nothing happens when the
     * LiveData is empty.
     */
    void loadRequestDetails(final MutableLiveData<Booking> liveData) {
        final Booking booking = liveData.getValue();

        if (booking == null) {
            return;
        }

        SharedPreferences prefs = SharedPrefUtils.getPrefs();
        String requestUrl = prefs.getString("overnightParkingRequest", null)
                + "/" + booking.getRequestId();

        final ApiService api = ApiClient.getInstance().getApi();

        api.fetchNotice(requestUrl).enqueue(new Callback<Booking>() {
            @Override
            public void onResponse(@NonNull Call<Booking> call, @NonNull Response<Booking> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // postValue queues the update for the main thread, where observers of the
                    // caller's LiveData get the new booking.
                    liveData.postValue(response.body());
                } else {
                    LogUtils.error(TAG, "Failed to get the ONP request details for id "
                            + booking.getRequestId() + ". " + response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Booking> call, @NonNull Throwable t) {
                LogUtils.error(TAG, "Failed to get the ONP request details for id "
                        + booking.getRequestId() + ". " + t.getMessage());
            }
        });
    }

    /**
     * The URL is the "listOfCities" preference itself, with no suffix. On success the Result
     * carries the String array from the body.
     */
    LiveData<Result> fetchCities() {
        final MutableLiveData<Result> result = new MutableLiveData<>();

        SharedPreferences prefs = SharedPrefUtils.getPrefs();
        String requestUrl = prefs.getString("listOfCities", null);

        final ApiService api = ApiClient.getInstance().getApi();

        api.fetchStrings(requestUrl).enqueue(new Callback<String[]>() {
            @Override
            public void onResponse(@NonNull Call<String[]> call, @NonNull Response<String[]> response) {
                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(new Result(true, response.body()));
                } else {
                    LogUtils.error(TAG, "Failed to load cities list. " + response);
                    result.setValue(new Result(false, ApiError.parse(response.errorBody())));
                }
            }

            @Override
            public void onFailure(@NonNull Call<String[]> call, @NonNull Throwable t) {
                LogUtils.error(TAG, "Failed to load cities list. " + t.getMessage());
                Result response = new Result(false, "Unable to connect to server.");
                result.setValue(response);
            }
        });

        return result;
    }

    /**
     * Submits the booking as the request body to the overnight-parking base URL. A successful
     * Result carries no data.
     */
    LiveData<Result> raiseRequest(Booking request) {
        final MutableLiveData<Result> result = new MutableLiveData<>();

        SharedPreferences prefs = SharedPrefUtils.getPrefs();
        String requestUrl = prefs.getString("overnightParkingRequest", null);

        final ApiService api = ApiClient.getInstance().getApi();

        api.submitNotice(requestUrl, request).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    result.setValue(new Result(true));
                } else {
                    LogUtils.error(TAG, "Failed to raise ONP request. " + response);
                    result.setValue(new Result(false, ApiError.parse(response.errorBody())));
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                LogUtils.error(TAG, "Failed to raise ONP request. " + t.getMessage());
                Result response = new Result(false, "Unable to connect to server.");
                result.setValue(response);
            }
        });

        return result;
    }

    /**
     * Requests "/reasonCategory" under the overnight-parking base URL. On success the Result
     * carries the list of category names.
     */
    LiveData<Result> fetchReasonCategories() {
        final MutableLiveData<Result> result = new MutableLiveData<>();

        SharedPreferences prefs = SharedPrefUtils.getPrefs();
        String requestUrl = prefs.getString("overnightParkingRequest", null)
                + "/reasonCategory";

        final ApiService api = ApiClient.getInstance().getApi();

        api.fetchNames(requestUrl).enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(@NonNull Call<List<String>> call, @NonNull Response<List<String>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(new Result(true, response.body()));
                } else {
                    LogUtils.error(TAG, "Failed to load ONP reason categories. " + response);
                    result.setValue(new Result(false, ApiError.parse(response.errorBody())));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<String>> call, @NonNull Throwable t) {
                LogUtils.error(TAG, "Failed to load ONP reason categories. " + t.getMessage());
                Result response = new Result(false, "Unable to connect to server.");
                result.setValue(response);
            }
        });

        return result;
    }
}
