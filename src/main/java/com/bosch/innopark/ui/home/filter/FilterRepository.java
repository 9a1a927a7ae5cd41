package com.bosch.innopark.ui.home.filter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bosch.innopark.model.catalog.ParkingCatalog;
import com.bosch.innopark.utility.LovDataUtils;

/**
 * Repository to provide configuration data.
 */
class FilterRepository {

    /**
     * Loaded on first use and then reused; a null result is loaded again on the next call.
     */
    private ParkingCatalog cachedConfig;

    /**
     * Returns the configuration, loading it on first use.
     *
     * @return the cached configuration
     */
    ParkingCatalog getConfig() {
        if (cachedConfig == null) {
            cachedConfig = LovDataUtils.loadLovData();
        }
        return cachedConfig;
    }

    /**
     * Observable configuration.
     *
     * @return LiveData holding the configuration
     */
    LiveData<ParkingCatalog> getConfigLiveData() {
        // A new LiveData each call. setValue fills it synchronously, so callers must be on the
        // main thread.
        MutableLiveData<ParkingCatalog> ld = new MutableLiveData<>();
        ld.setValue(getConfig());

        return ld;
    }
}
