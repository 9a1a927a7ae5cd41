/*
 * Lets UI code save geofence settings through the repository and tells the rest of the app when a
 * save succeeds. Each successful result sends a broadcast before the result is passed on
 * unchanged.
 */
package com.bosch.innopark.ui.geofence;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.bosch.innopark.data.ParkingLot;
import com.bosch.innopark.data.Result;

public class GeofenceSettingsViewModel extends AndroidViewModel {
    private final GeofenceSettingsRepository repository = new GeofenceSettingsRepository();

    public GeofenceSettingsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Transformations.map runs its function only while the returned LiveData is observed, so the
     * broadcast goes out only if a caller observes the result. The repository emits a single
     * value, so at most one broadcast is sent per call.
     */
    LiveData<Result> saveSettings(ParkingLot settings) {
        LiveData<Result> result = repository.updateSettings(settings);
        return Transformations.map(
                result, input -> {
                    if (input.success) {
                        getApplication().sendBroadcast(
                                new Intent("com.bosch.parkzeus.GEOFENCE_CONFIG_CHANGED")
                        );
                    }

                    return input;
                }
        );
    }
}
