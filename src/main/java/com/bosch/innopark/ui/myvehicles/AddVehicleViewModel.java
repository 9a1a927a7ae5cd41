/*
 * Owns one VehicleSaveRepository and forwards save requests to it; each call returns a new
 * LiveData that the repository fills once when the request ends.
 */
package com.bosch.innopark.ui.myvehicles;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.bosch.innopark.data.Result;
import com.bosch.innopark.entities.Vehicle;

public class AddVehicleViewModel extends AndroidViewModel {
    private final VehicleSaveRepository repository;

    public AddVehicleViewModel(@NonNull Application application) {
        super(application);

        repository = new VehicleSaveRepository();
    }

    LiveData<Result> saveVehicle(Vehicle vehicle, String url, boolean isUpdate) {
        return repository.saveVehicle(vehicle, url, isUpdate);
    }
}
