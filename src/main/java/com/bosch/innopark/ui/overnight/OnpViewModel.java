/*
 * Holds state for the overnight-parking screens: the selected booking, a paged list of bookings
 * and the status of its loads. One-off requests go to OnpRepository. initPagedList must run before
 * getPagedList, getResultLiveData or anything that invalidates the list, because it creates the
 * data source factory. A successful extension or new request, or a status log whose latest status
 * differs, invalidates the list so the factory builds a new source that reloads from page 0.
 */
package com.bosch.innopark.ui.overnight;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.bosch.innopark.R;
import com.bosch.innopark.data.Booking;
import com.bosch.innopark.data.BookingRemark;
import com.bosch.innopark.data.BookingStatus;
import com.bosch.innopark.data.Result;
import com.bosch.innopark.utility.SharedPrefUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OnpViewModel extends AndroidViewModel {
    private final OnpRepository repository;

    /**
     * Null until initPagedList runs.
     */
    private OnpDataSourceFactory sourceFactory;
    /**
     * Follows whichever data source is current and switches when the factory creates a new one.
     */
    private LiveData<Result> statusLiveData;
    private LiveData<PagedList<Booking>> pagedList;
    private ExecutorService threadPool;

    private final MutableLiveData<Booking> selectedRequest;

    public OnpViewModel(Application application) {
        super(application);
        repository = new OnpRepository();
        selectedRequest = new MutableLiveData<>();
    }

    /**
     * If the latest status from the log differs from the selected booking's status, the booking is
     * updated in place, emitted again, reloaded from the server and the list refreshed. An equal
     * status changes nothing.
     */
    private void updateFromLogs(List<BookingRemark> remarkList) {
        if (remarkList == null || remarkList.isEmpty()) {
            return;
        }

        Booking request = selectedRequest.getValue();
        // The last entry of the log is taken as the latest status.
        BookingStatus latestStatus = remarkList.get(remarkList.size() - 1).getStatus();

        if (request != null && !request.getStatus().equals(latestStatus)) {
            request.setStatus(latestStatus);
            selectedRequest.setValue(request);

            refreshRequest();
            invalidatePagedList();
        }
    }

    private void refreshRequest() {
        repository.loadRequestDetails(selectedRequest);
    }

    private void invalidatePagedList() {
        sourceFactory.invalidateSource();
    }

    /**
     * The remarks text comes from a string resource. The result is not mapped, so cancelling does
     * not invalidate the list.
     */
    LiveData<Result> cancelCurrentRequest() {
        String remarks = getApplication().getString(R.string.cancel_onp_remarks);
        return repository.cancelRequest(selectedRequest.getValue(), remarks);
    }

    LiveData<Result> extendCurrentRequest(long toTimestamp) {
        final LiveData<Result> liveData
                = repository.extendRequest(selectedRequest.getValue(), toTimestamp);

        // Transformations.map runs its function only while the returned LiveData is observed, so
        // the list is refreshed only if the caller observes the result.
        return Transformations.map(
                liveData,
                result -> {
                    if (result.success) {
                        invalidatePagedList();
                    }
                    return result;
                }
        );
    }

    LiveData<Result> raiseRequest(Booking request) {
        final LiveData<Result> liveData
                = repository.raiseRequest(request);

        return Transformations.map(
                liveData,
                result -> {
                    if (result.success) {
                        invalidatePagedList();
                    }
                    return result;
                }
        );
    }

    LiveData<Result> fetchParkingList(String city) {
        return repository.fetchParkingList(city);
    }

    /**
     * Each call builds a new factory, status LiveData and paged list, so observers of earlier ones
     * get no further updates. The thread pool is created once and reused.
     */
    void initPagedList() {
        if (threadPool == null) {
            threadPool = Executors.newFixedThreadPool(5);
        }

        final SharedPreferences prefs = SharedPrefUtils.getPrefs();
        String url = prefs.getString("overnightParkingRequest", null);

        sourceFactory = new OnpDataSourceFactory(url);
        LiveData<OnpPageKeyedDataSource> sourceLiveData = sourceFactory.getSourceLiveData();
        statusLiveData = Transformations.switchMap(
                sourceLiveData, OnpPageKeyedDataSource::getStatusLiveData
        );

        // A page size of 10 matches the size fixed in the data source's URL. Placeholders are off
        // because no total item count is given to the library.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(10)
                .setPageSize(10)
                .build();

        pagedList = new LivePagedListBuilder<>(sourceFactory, config)
                .setFetchExecutor(threadPool)
                .build();
    }

    public void setSelectedRequest(Booking request) {
        this.selectedRequest.setValue(request);
    }

    /**
     * Starts a new city-list request on each call.
     */
    LiveData<Result> getStatusLiveData() {
        return repository.fetchCities();
    }

    LiveData<Result> getResultLiveData() {
        return statusLiveData;
    }

    LiveData<Result> getReasonCategories() {
        return repository.fetchReasonCategories();
    }

    LiveData<Result> loadStatusLogs() {
        LiveData<Result> result = repository.fetchStatusLogs(selectedRequest.getValue());

        return Transformations.map(
                result,
                value -> {
                    if (value.success) {
                        // On success, fetchStatusLogs stores the BookingRemark list as the
                        // Result's data.
                        updateFromLogs((List<BookingRemark>) value.data);
                    }
                    return value;
                }
        );
    }

    LiveData<PagedList<Booking>> getPagedList() {
        return pagedList;
    }

    public LiveData<Booking> getSelectedRequest() {
        return selectedRequest;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (threadPool != null) {
            // shutdown lets queued and running loads finish but accepts no new ones.
            threadPool.shutdown();
        }
    }
}
