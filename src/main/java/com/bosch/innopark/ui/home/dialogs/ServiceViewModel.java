/*
 * Gives the UI ServiceRepository's calls through an AndroidViewModel. Each method forwards to one
 * repository call and returns its LiveData without caching it, so every call starts a new request.
 */
package com.bosch.innopark.ui.home.dialogs;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.bosch.innopark.data.Result;
import com.bosch.innopark.entities.Rating;
import com.bosch.innopark.entities.Report;

public class ServiceViewModel extends AndroidViewModel {

  private final ServiceRepository repository;

  public ServiceViewModel(@NonNull Application application) {
    super(application);
    // Built from the Application rather than an Activity context, so the repository can outlive
    // any one screen.
    repository = new ServiceRepository(application);
  }

  public LiveData<Result> getServices(String parkingId) {
    return repository.getServices(parkingId);
  }

  /**
   * Takes parkingId first and swaps the order when it calls the repository.
   */
  public LiveData<Result> submitRating(String parkingId, Rating rating) {
    return repository.submitRating(rating, parkingId);
  }

  /**
   * Swaps the argument order in the same way as submitRating.
   */
  public LiveData<Result> submitReport(String parkingId, Report report) {
    return repository.submitReport(report, parkingId);
  }

  public LiveData<Result> getRating(String parkingId) {
    return repository.getRating(parkingId);
  }

  public LiveData<Result> getUtilizationTrends(String parkingId) {
    return repository.getUtilizationTrends(parkingId);
  }

  public LiveData<Result> getParkingImages(String url) {
    return repository.getParkingImages(url);
  }

  public LiveData<Result> getServiceDetail(String parkingId) {
    return repository.getServiceDetail(parkingId);
  }

  public LiveData<Result> getServicesOnline(String parkingId) {
    return repository.getServicesOnline(parkingId);
  }

}
