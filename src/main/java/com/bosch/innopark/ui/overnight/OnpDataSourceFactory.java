/*
 * Builds a new bookings data source on each create call, keeps it so it can be invalidated, and
 * publishes it through LiveData so observers can reach the newest source's load status.
 * Invalidating the current source makes the paging library call create again.
 */
package com.bosch.innopark.ui.overnight;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.bosch.innopark.data.Booking;

public class OnpDataSourceFactory extends DataSource.Factory<Integer, Booking> {
    private final String requestKey;
    private final MutableLiveData<OnpPageKeyedDataSource> sourceLiveData;
    private OnpPageKeyedDataSource currentSource;

    public OnpDataSourceFactory(String requestKey) {
        this.requestKey = requestKey;
        sourceLiveData = new MutableLiveData<>();
    }

    LiveData<OnpPageKeyedDataSource> getSourceLiveData() {
        return sourceLiveData;
    }

    /**
     * currentSource is null until create has run once, so this must follow the first create.
     */
    void invalidateSource() {
        currentSource.invalidate();
    }

    @Override
    public DataSource<Integer, Booking> create() {
        currentSource = new OnpPageKeyedDataSource(requestKey);
        // postValue is used because the paging library may call create off the main thread.
        sourceLiveData.postValue(currentSource);
        return currentSource;
    }
}
