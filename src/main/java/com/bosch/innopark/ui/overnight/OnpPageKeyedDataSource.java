/*
 * Loads bookings page by page, using zero-based page numbers as keys and a fixed page size of 10.
 * loadInitial fetches page 0, records the total page count, and gives the library key 1 when more
 * pages exist. loadAfter fetches the requested page and passes the next key, or null at the end.
 * Each load posts a Result to statusLiveData: false when the request starts, true on success, or
 * an error message with a Runnable that repeats the same load.
 */
package com.bosch.innopark.ui.overnight;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.bosch.innopark.data.ApiError;
import com.bosch.innopark.data.Booking;
import com.bosch.innopark.data.PageInfo;
import com.bosch.innopark.data.ParkingListResponse;
import com.bosch.innopark.data.Result;
import com.bosch.innopark.network.ApiClient;
import com.bosch.innopark.network.ApiService;
import com.bosch.innopark.utility.LogUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnpPageKeyedDataSource extends PageKeyedDataSource<Integer, Booking> {
    private static final String TAG = "c";

    private final String baseUrl;
    private final MutableLiveData<Result> statusLiveData;

    /**
     * Set by loadInitial from the response's page info. It stays 0 when that info is absent, and
     * then no next key is produced.
     */
    private int totalPages;

    private final ApiService api;

    OnpPageKeyedDataSource(String requestUrl) {
        baseUrl = requestUrl;
        statusLiveData = new MutableLiveData<>();
        api = ApiClient.getInstance().getApi();
    }

    /**
     * Example: page 2 gives baseUrl followed by "?page=2&size=10".
     */
    private String buildPageUrl(int page) {
        return baseUrl + String.format("?page=%d&size=%d", page, 10);
    }

    private void postError(String message, Runnable retry) {
        statusLiveData.postValue(new Result(false, message, retry));
    }

    private void postResult(boolean isSuccess) {
        statusLiveData.postValue(new Result(isSuccess));
    }

    /**
     * The success result also tells whether the first page was empty.
     */
    private void postResultWithEmpty(boolean isSuccess, Boolean isListEmpty) {
        statusLiveData.postValue(new Result(isSuccess, isListEmpty));
    }

    LiveData<Result> getStatusLiveData() {
        return statusLiveData;
    }

    /**
     * Never needed, because loadInitial passes null as the previous key and the paging library
     * then never asks for earlier pages.
     */
    public void loadBefore(@NonNull LoadParams<Integer> params,
                           @NonNull LoadCallback<Integer, Booking> callback) {
        // There is no case of loading before.
    }

    public void loadAfter(@NonNull final LoadParams<Integer> params,
                          @NonNull final LoadCallback<Integer, Booking> callback) {
        // A key at or past totalPages returns without calling the callback.
        if (params.key >= totalPages) {
            return;
        }

        // Marks a load as in progress before the request is sent.
        postResult(false);

        final Callback<ParkingListResponse> callbackFunction = new Callback<ParkingListResponse>() {
            @Override
            public void onResponse(@NonNull Call<ParkingListResponse> call, @NonNull Response<ParkingListResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    postResult(true);

                    Integer nextPageCursor;

                    // Example with totalPages 3: key 1 gives next key 2, and key 2 gives null
                    // because 3 is not less than 3, which ends paging.
                    int nextPage = params.key + 1;
                    if (nextPage < totalPages) {
                        nextPageCursor = params.key + 1;
                    } else {
                        nextPageCursor = null;
                    }

                    callback.onResult(response.body().getItems(), nextPageCursor);
                } else {
                    String message = ApiError.parse(response.errorBody()).message;
                    // The retry calls loadAfter again with the same params and callback, so the
                    // library's pending load can still complete.
                    postError(message, () -> loadAfter(params, callback));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ParkingListResponse> call, @NonNull Throwable t) {
                postError("Unable to connect to server.", () -> loadAfter(params, callback));
                LogUtils.error(TAG, "Failure in loadAfter with key " + params.key + ". " + t.getMessage());
            }
        };

        // enqueue runs the request asynchronously. Results are posted with postValue, which may be
        // called from any thread.
        api.fetchUser(buildPageUrl(params.key)).enqueue(callbackFunction);
    }

    public void loadInitial(LoadInitialParams<Integer> params,
                            LoadInitialCallback<Integer, Booking> callback) {
        postResult(false);

        final Callback<ParkingListResponse> callbackFunction = new Callback<ParkingListResponse>() {
            @Override
            public void onResponse(@NonNull Call<ParkingListResponse> call, @NonNull Response<ParkingListResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ParkingListResponse value = response.body();

                    PageInfo page = value.getPage();
                    if (page != null) {
                        // totalPages changes only when the response carries page info.
                        totalPages = page.getTotalPages();
                    }

                    Integer nextPageCursor;
                    // With one page or none, the next key is null and loadAfter is never asked
                    // for.
                    if (totalPages > 1) {
                        nextPageCursor = 1;
                    } else {
                        nextPageCursor = null;
                    }

                    List<Booking> items = value.getItems();

                    // A null previous key is what keeps loadBefore from being called.
                    callback.onResult(items, null, nextPageCursor);

                    postResultWithEmpty(true, items.isEmpty());
                } else {
                    String message = ApiError.parse(response.errorBody()).message;
                    // The retry repeats the whole initial load with the original params and
                    // callback.
                    postError(message, () -> loadInitial(params, callback));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ParkingListResponse> call, @NonNull Throwable t) {
                postError("Unable to connect to server.", () -> loadInitial(params, callback));
                LogUtils.error(TAG, "Failure in loadInitial. " + t.getMessage());
            }
        };

        // The first load always asks for page 0.
        api.fetchUser(buildPageUrl(0)).enqueue(callbackFunction);
    }
}
