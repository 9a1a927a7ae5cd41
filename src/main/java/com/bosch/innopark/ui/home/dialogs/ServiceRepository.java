/*
 * Wraps the parking API calls behind LiveData. Each public method creates a MutableLiveData,
 * enqueues a Retrofit call and returns the LiveData at once; the callback later sets one Result.
 * Success Results carry the response body, and failures carry an ApiError parsed from the error
 * body or a fixed connection message. Some methods check connectivity first and report no internet
 * without calling the API. getServicesOnline also rewrites each search result's label from the
 * cached catalog before publishing.
 */
package com.bosch.innopark.ui.home.dialogs;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bosch.innopark.R;
import com.bosch.innopark.data.ApiError;
import com.bosch.innopark.data.HourlySlots;
import com.bosch.innopark.data.Result;
import com.bosch.innopark.entities.Rating;
import com.bosch.innopark.entities.Report;
import com.bosch.innopark.model.catalog.ParkingCatalog;
import com.bosch.innopark.model.catalog.Service;
import com.bosch.innopark.model.details.ImageList;
import com.bosch.innopark.model.parking.ParkingInfo;
import com.bosch.innopark.model.search.SearchResponse;
import com.bosch.innopark.model.search.SearchResult;
import com.bosch.innopark.network.ApiClient;
import com.bosch.innopark.utility.AppUtils;
import com.bosch.innopark.utility.LogUtils;
import com.bosch.innopark.utility.LovDataUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceRepository {

  private final static String logTag = ServiceRepository.class.getSimpleName();
  /**
   * Used for the localized error strings and for the connectivity check.
   */
  private final Application application;

  public ServiceRepository(Application application) {
    this.application = application;
  }

  /**
   * Returns the link href of the first catalog service whose uid matches, ignoring case. For
   * example, uid "ev" finds a service with uid "EV". It returns null when the catalog is null or
   * nothing matches.
   */
  private String resolveCategoryName(String uid, ParkingCatalog catalog) {
    if (catalog != null) {
      for (Service service : catalog.getServices()) {
        if (service.getUid().equalsIgnoreCase(uid)) {
          return service.getLinkHref();
        }
      }
    }
    return null;
  }

  // Fills each result's label from the cached catalog data.
  private void applyAliases(SearchResponse response) {
    // Loads the catalog once for all results rather than once per result.
    ParkingCatalog catalog = LovDataUtils.loadLovData();
    for (SearchResult searchResult : response.getResults()) {
      // A result with no matching service gets a null label, which overwrites any label it already
      // had.
      searchResult.setLabel(resolveCategoryName(searchResult.getUid(), catalog));
    }
  }

  public LiveData<Result> submitRating(Rating rating, String parkingId) {
    // The callbacks use setValue, which needs the main thread, and Retrofit on Android delivers
    // enqueue callbacks there.
    MutableLiveData<Result> liveData = new MutableLiveData<>();
    ApiClient.getInstance()
        .getApi().patchRating(parkingId, rating).enqueue(new Callback<Rating>() {
      @Override
      public void onResponse(Call<Rating> call, Response<Rating> response) {
        // Any 2xx status counts as success, and the returned body is not used.
        if (response.isSuccessful()) {
          liveData.setValue(new Result(true, null, null));
        } else {
          // For a non-2xx status, the error body is turned into an ApiError.
          liveData.setValue(new Result(false, ApiError.parse(response.errorBody())));
        }
      }

      @Override
      public void onFailure(Call<Rating> call, Throwable t) {
        LogUtils.error(logTag, "Failed to send rating " + t.getMessage());
        // Network or conversion failures end here with a plain message instead of an ApiError.
        liveData.setValue(new Result(false, "Unable to connect to server."));
      }
    });
    return liveData;
  }

  /**
   * Has the same success and failure paths as submitRating, but the call has no response body, so
   * a success carries only the flag.
   */
  LiveData<Result> submitReport(Report report, String parkingId) {
    MutableLiveData<Result> liveData = new MutableLiveData<>();
    ApiClient.getInstance()
        .getApi().postReport(parkingId, report).enqueue(new Callback<Void>() {
      @Override
      public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
          liveData.setValue(new Result(true));
        } else {
          liveData.setValue(new Result(false, ApiError.parse(response.errorBody())));
        }
      }

      @Override
      public void onFailure(Call<Void> call, Throwable t) {
        LogUtils.error(logTag, "Failed to send report " + t.getMessage());
        liveData.setValue(new Result(false, "Unable to connect to server."));
      }
    });
    return liveData;
  }

  /**
   * Fetches the services with no connectivity check and leaves labels unfilled; getServicesOnline
   * does both.
   */
  public LiveData<Result> getServices(String parkingId) {
    MutableLiveData<Result> liveData = new MutableLiveData<>();
    ApiClient.getInstance()
        .getApi().fetchSettings(parkingId)
        .enqueue(new Callback<SearchResponse>() {
          @Override
          public void onResponse(Call<SearchResponse> call,
              Response<SearchResponse> response) {
            // Any exception thrown while building the Result is turned into the same connection
            // error that onFailure reports.
            try {
              // Success depends on a non-null body, not on the status code.
              if (response.body() != null) {
                liveData.setValue(new Result(
                    true, "Data Fetched Successfully", response.body()));
              } else {
                liveData.setValue(new Result(false,
                    application.getString(R.string.pz_try_again),
                         ApiError.parse(response.errorBody())));
              }
            } catch (Exception exception) {
              liveData.setValue(new Result(false,
                  application.getString(R.string.pz_try_again),
                  new ApiError("Unable to connect to server.")));
            }
          }

          @Override
          public void onFailure(Call<SearchResponse> call, Throwable t) {
            liveData.setValue(new Result(false,
                application.getString(R.string.pz_try_again),
                new ApiError("Unable to connect to server.")));
          }
        });
    return liveData;
  }

  public LiveData<Result> getRating(String parkingId) {
    MutableLiveData<Result> liveData = new MutableLiveData<>();
    ApiClient.getInstance()
        .getApi().fetchRating(parkingId).enqueue(new Callback<Rating>() {
      @Override
      public void onResponse(Call<Rating> call, Response<Rating> response) {
        // A null body is logged along with the whole response and then reported with the parsed
        // error.
        if (response.body() != null) {
          liveData.setValue(new Result(true, response.body()));
        } else {
          LogUtils.error(logTag, "Failed to get ratings. " + response);
          liveData.setValue(new Result(false, ApiError.parse(response.errorBody())));
        }
      }

      @Override
      public void onFailure(Call<Rating> call, Throwable t) {
        LogUtils.error(logTag, "Failed to get rate " + t.getMessage());
        liveData.setValue(new Result(false, "Unable to connect to server."));
      }
    });
    return liveData;
  }

  public LiveData<Result> getUtilizationTrends(String parkingId) {
    MutableLiveData<Result> liveData = new MutableLiveData<>();
    // With no network, the Result is set before the LiveData is returned, so an observer sees it
    // as soon as it subscribes.
    if (AppUtils.isNetworkConnected(application.getApplicationContext())) {
      ApiClient.getInstance()
          .getApi().fetchItems(parkingId)
          .enqueue(new Callback<List<HourlySlots>>() {
            @Override
            public void onResponse(Call<List<HourlySlots>> call, Response<List<HourlySlots>> response) {
              // Needs both a 2xx status and a non-null body; a success status with a null body
              // goes to the error branch.
              if (response.isSuccessful() && response.body() != null) {
                liveData.setValue(new Result(true, response.body()));
              } else {
                liveData.setValue(new Result(false, ApiError.parse(response.errorBody())));
              }
            }

            @Override
            public void onFailure(Call<List<HourlySlots>> call, Throwable t) {
              LogUtils.error(logTag, "Failed to get Utilization Trends " + t
                  .getMessage());
              liveData.setValue(new Result(false, "Unable to connect to server."));
            }
          });
    } else {
      liveData.setValue(new Result(false,
          application.getString(R.string.pz_no_internet),
          new ApiError(application.getString(R.string.no_internet_try_again))));
    }
    return liveData;
  }

  /**
   * Checks connectivity first, then fetches parking info, using the same body-based success rule
   * and exception handling as getServices.
   */
  public LiveData<Result> getServiceDetail(String parkingId) {
    MutableLiveData<Result> liveData = new MutableLiveData<>();
    if (AppUtils.isNetworkConnected(application.getApplicationContext())) {
      ApiClient.getInstance()
          .getApi().fetchRecords(parkingId)
          .enqueue(new Callback<ParkingInfo>() {
            @Override
            public void onResponse(Call<ParkingInfo> call,
                Response<ParkingInfo> response) {
              try {
                if (response.body() != null) {
                  liveData.setValue(new Result(true,
                      "Data Fetched Successfully",
                      response.body()));
                } else {
                  liveData.setValue(new Result(false,
                      application.getString(R.string.pz_try_again),
                      ApiError.parse(response.errorBody())));
                }
              } catch (Exception exception) {
                liveData.setValue(new Result(false,
                    application.getString(R.string.pz_try_again),
                    new ApiError("Unable to connect to server.")));
              }
            }

            @Override
            public void onFailure(Call<ParkingInfo> call, Throwable t) {
              liveData.setValue(new Result(false,
                  application.getString(R.string.pz_try_again),
                  new ApiError("Unable to connect to server.")));
            }
          });
    } else {
      liveData.setValue(new Result(false,
          application.getString(R.string.pz_no_internet),
          new ApiError(application.getString(R.string.no_internet_try_again))));
    }
    return liveData;
  }

  /**
   * Fetches the parking's image list; a success Result carries an ImageList.
   */
  public LiveData<Result> getParkingImages(String url) {
    MutableLiveData<Result> liveData = new MutableLiveData<>();
    ApiClient.getInstance()
        .getApi().fetchEntry(url).enqueue(new Callback<ImageList>() {
      @Override
      public void onResponse(Call<ImageList> call,
          Response<ImageList> response) {
        try {
          if (response.body() != null) {
            liveData.setValue(new Result(
                true, "Data Fetched Successfully", response.body()));

          } else {
            liveData.setValue(new Result(false,
                application.getString(R.string.pz_try_again),
                ApiError.parse(response.errorBody())));
          }
        } catch (Exception exception) {
          liveData.setValue(new Result(false,
              application.getString(R.string.pz_try_again),
              new ApiError("Unable to connect to server.")));
        }
      }

      @Override
      public void onFailure(Call<ImageList> call, Throwable t) {
        LogUtils.error(logTag, "Failed to get rate " + t.getMessage());
        liveData.setValue(new Result(false, "Unable to connect to server."));
      }
    });
    return liveData;
  }

  /**
   * Works like getServices but checks connectivity first and fills each result's label before
   * publishing, so ServiceAdapter's non-compact rows can load icons from the label.
   */
  public LiveData<Result> getServicesOnline(String parkingId) {
    MutableLiveData<Result> liveData = new MutableLiveData<>();
    if (AppUtils.isNetworkConnected(application.getApplicationContext())) {
      ApiClient.getInstance()
          .getApi().fetchSettings(parkingId)
          .enqueue(new Callback<SearchResponse>() {
            @Override
            public void onResponse(Call<SearchResponse> call,
                Response<SearchResponse> response) {
              try {
                if (response.body() != null) {
                  // Changes the body in place before it is posted, and any exception from it is
                  // caught below and reported as the connection error.
                  applyAliases(response.body());
                  liveData.setValue(new Result(
                      true, "Data Fetched Successfully", response.body()));
                } else {
                  liveData.setValue(new Result(false,
                      application.getString(R.string.pz_try_again),
                           ApiError.parse(response.errorBody())));
                }
              } catch (Exception exception) {
                liveData.setValue(new Result(false,
                    application.getString(R.string.pz_try_again),
                    new ApiError("Unable to connect to server.")));
              }
            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
              LogUtils.error(logTag, "Failed to get services " + t
                  .getMessage());
              liveData.setValue(new Result(false, "Unable to connect to server."));
            }
          });
    } else {
      liveData.setValue(new Result(false,
          application.getString(R.string.pz_no_internet),
          new ApiError(application.getString(R.string.no_internet_try_again))));
    }
    return liveData;
  }
}
