/*
 * Sends list, delete and set-default requests to the user-specific vehicle URL through the shared
 * ApiClient. Each method starts an asynchronous Retrofit call and returns a new LiveData that
 * receives one Result when the call ends. Failures are logged and posted with success false; HTTP
 * errors on delete and set-default also carry the parsed error body.
 */
package com.bosch.innopark.ui.myvehicles;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bosch.innopark.data.ApiError;
import com.bosch.innopark.data.Result;
import com.bosch.innopark.data.VehicleList;
import com.bosch.innopark.network.ApiClient;
import com.bosch.innopark.utility.LogUtils;
import com.bosch.innopark.utility.SharedPrefUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VehicleApiRepository {
    private static final String TAG = "com.bosch.innopark.ui.myvehicles.e";

    LiveData<Result> getVehicles() {
        MutableLiveData<Result> liveData = new MutableLiveData<>();
        String url = SharedPrefUtils.getUserSpecificUrl("vehicle");
        ApiClient.getInstance().getApi().fetchProfile(url).enqueue(new Callback<VehicleList>() {
            @Override
            public void onResponse(@NonNull Call<VehicleList> call,
                    @NonNull Response<VehicleList> response) {
                // The success flag follows the HTTP status alone: a 2xx reply with no body or no
                // data still gives success true with data unset, and only logs.
                Result result = new Result(response.isSuccessful());
                if (response.isSuccessful() && response.body() != null
                        && response.body().getData() != null) {
                    result.data = response.body().getData().getVehicles();
                } else {
                    LogUtils.error(TAG, "Failed to get vehicle list. " + response);
                }

                // setValue must run on the main thread; Retrofit on Android delivers enqueue
                // callbacks there by default.
                liveData.setValue(result);
            }

            @Override
            public void onFailure(@NonNull Call<VehicleList> call,
                    @NonNull Throwable t) {
                LogUtils.error(TAG, "Failed to get vehicle list. " + t.getMessage());
                // Network or conversion failures give a bare failed Result with no error detail.
                liveData.setValue(new Result(false));
            }
        });
        return liveData;
    }

    LiveData<Result> deleteVehicle(String vehicleId) {
        MutableLiveData<Result> liveData = new MutableLiveData<>();
        // Vehicle base URL followed by "/" and the id.
        String url = SharedPrefUtils.getUserSpecificUrl("vehicle") + "/" + vehicleId;
        ApiClient.getInstance().getApi().deleteResource(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call,
                    @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    liveData.setValue(new Result(true, response.body()));
                } else {
                    LogUtils.error(TAG, "Failed to delete vehicle. " + response);
                    // The parsed error body travels with the failed Result so callers can show the
                    // server's message.
                    liveData.setValue(new Result(false, ApiError.parse(response.errorBody())));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call,
                    @NonNull Throwable t) {
                LogUtils.error(TAG, "Failed to delete vehicle. " + t.getMessage());
                liveData.setValue(new Result(false));
            }
        });

        return liveData;
    }

    LiveData<Result> setDefaultVehicle(String vehicleId) {
        MutableLiveData<Result> liveData = new MutableLiveData<>();
        // Base URL, "/", the id, then "/default"; only the URL is passed to the call.
        String url = SharedPrefUtils.getUserSpecificUrl("vehicle") + "/" + vehicleId + "/default";
        ApiClient.getInstance().getApi().patchResource(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call,
                    @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // The body goes in the third constructor argument with null as the second,
                    // unlike the two-argument form delete uses.
                    liveData.setValue(new Result(true, null, response.body()));
                } else {
                    LogUtils.error(TAG, "Failed to make default vehicle. " + response);
                    liveData.setValue(new Result(false, ApiError.parse(response.errorBody())));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call,
                    @NonNull Throwable t) {
                LogUtils.error(TAG, "Failed to make default vehicle. " + t.getMessage());
                liveData.setValue(new Result(false));
            }
        });

        return liveData;
    }
}
