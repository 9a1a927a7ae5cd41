/*
 * Owns one VehicleApiRepository and forwards fetch, delete and set-default calls to it. Every call
 * starts a new request and returns a fresh LiveData, so callers observe each returned value.
 */
package com.bosch.innopark.ui.myvehicles;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.bosch.innopark.data.Result;

public class VehicleListViewModel extends AndroidViewModel {
    public VehicleListViewModel(@NonNull Application application) {
        super(application);
        repository = new VehicleApiRepository();
    }

    public LiveData<Result> getVehicles() {
        return repository.getVehicles();
    }

    LiveData<Result> deleteVehicle(String vehicleId) {
        return repository.deleteVehicle(vehicleId);
    }

    LiveData<Result> setDefaultVehicle(String vehicleId) {
        return repository.setDefaultVehicle(vehicleId);
    }

    private final VehicleApiRepository repository;
}
