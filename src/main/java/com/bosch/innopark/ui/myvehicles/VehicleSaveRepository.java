/*
 * Sends a vehicle through patchVehicle when isUpdate is true and through postVehicle otherwise,
 * using the full URL the caller built. The returned LiveData gets one Result: success with the
 * returned VehicleList, failure with the parsed error body, or on a network failure a bare failed
 * Result.
 */
package com.bosch.innopark.ui.myvehicles;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bosch.innopark.data.ApiError;
import com.bosch.innopark.data.Result;
import com.bosch.innopark.data.VehicleList;
import com.bosch.innopark.entities.Vehicle;
import com.bosch.innopark.network.ApiClient;
import com.bosch.innopark.utility.LogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VehicleSaveRepository {
    public LiveData<Result> saveVehicle(Vehicle vehicle, String url, boolean isUpdate) {
        MutableLiveData<Result> liveData = new MutableLiveData<>();

        Call<VehicleList> call;
        if (isUpdate) {
            call = ApiClient.getInstance().getApi().patchVehicle(url, vehicle);
        } else {
            call = ApiClient.getInstance().getApi().postVehicle(url, vehicle);
        }

        call.enqueue(new Callback<VehicleList>() {
            @Override
            public void onResponse(@NonNull Call<VehicleList> call,
                    @NonNull Response<VehicleList> response) {
                // Needs both a body and a 2xx status; a successful reply with an empty body takes
                // the failure branch.
                if (response.body() != null && response.isSuccessful()) {
                    VehicleList vehicleList = response.body();
                    liveData.setValue(new Result(true, vehicleList));
                } else {
                    liveData.setValue(new Result(false, ApiError.parse(response.errorBody())));
                    LogUtils.error(TAG, "Failed to add/update vehicle. " + response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<VehicleList> call,
                    @NonNull Throwable t) {
                liveData.setValue(new Result(false));
                LogUtils.error(TAG, "Failed to add/update vehicle. " + t.getMessage());
            }
        });

        return liveData;
    }
    private static final String TAG = "com.bosch.innopark.ui.myvehicles.b";
}
