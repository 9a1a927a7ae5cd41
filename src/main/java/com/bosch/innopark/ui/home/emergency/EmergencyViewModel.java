/*
 * Thin AndroidViewModel that forwards to one EmergencyRepository; each getter starts a new network
 * request and returns its own LiveData, with nothing cached between calls.
 */
package com.bosch.innopark.ui.home.emergency;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.bosch.innopark.data.Result;

public class EmergencyViewModel extends AndroidViewModel {
    private final EmergencyRepository repository = new EmergencyRepository();

    public EmergencyViewModel(Application application) {
        super(application);
    }

    LiveData<Result> getCities() {
        return this.repository.fetchCities();
    }

    LiveData<Result> getSosDetails(String city) {
        return this.repository.fetchSosDetails(city);
    }
}
