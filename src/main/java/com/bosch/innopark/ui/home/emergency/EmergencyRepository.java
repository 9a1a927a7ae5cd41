/*
 * Fetches emergency data over Retrofit and hands each outcome to the UI as a LiveData<Result>.
 * Each method builds a fresh MutableLiveData, reads its endpoint URL from shared preferences,
 * enqueues an asynchronous call and returns at once, so the LiveData stays empty until the
 * callback runs. A successful call sets Result(true, body), an HTTP error sets Result(false,
 * parsed ApiError), and a transport failure sets Result(false, message). setValue is used, which
 * relies on Retrofit delivering its Android callbacks on the main thread.
 */
package com.bosch.innopark.ui.home.emergency;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bosch.innopark.data.ApiError;
import com.bosch.innopark.data.Result;
import com.bosch.innopark.model.sos.SosContactsResponse;
import com.bosch.innopark.network.ApiClient;
import com.bosch.innopark.utility.LogUtils;
import com.bosch.innopark.utility.SharedPrefUtils;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EmergencyRepository {
    private static final String TAG = "c";

    /**
     * The city goes out as a single "city" entry of the request body. The subscription id comes from shared
     * preferences and is null if it was never stored.
     */
    LiveData<Result> fetchSosDetails(String city) {
        final MutableLiveData<Result> liveData = new MutableLiveData<>();
        // The endpoint URL itself is read from shared preferences under "sosDetailsList" and is
        // null if it was never stored.
        String url = SharedPrefUtils.getPrefs().getString("sosDetailsList", null);
        ApiClient.getInstance().getApi().postFormData(url, Collections.singletonMap("city",  city))
                .enqueue(new Callback<SosContactsResponse>() {
                    @Override
                    public void onResponse(Call<SosContactsResponse> call, Response<SosContactsResponse> response) {
                        // Success needs both a 2xx status and a non-null body, so an empty 2xx
                        // reply goes to the error branch and is parsed from errorBody.
                        if (response.body() != null && response.isSuccessful()) {
                            SosContactsResponse data = response.body();
                            liveData.setValue(new Result(true, data));
                        } else {
                            LogUtils.error(TAG, "Failed to load sos details. " + response);
                            liveData.setValue(new Result(false, ApiError.parse(response.errorBody())));
                        }
                    }

                    @Override
                    public void onFailure(Call<SosContactsResponse> call, Throwable t) {
                        // Transport failures carry a plain message string in data instead of an
                        // ApiError, so observers cannot assume one data type for failed results.
                        liveData.setValue(new Result(false, "Unable to connect to server."));
                        LogUtils.error(TAG, "Failed to load sos details. " + t.getMessage());
                    }
                });
        return liveData;
    }

    LiveData<Result> fetchCities() {
        final MutableLiveData<Result> liveData = new MutableLiveData<>();
        // Same flow as fetchSosDetails with the URL under "listOfCities"; a successful result
        // always carries a non-null String[].
        String url = SharedPrefUtils.getPrefs().getString("listOfCities", null);
        ApiClient.getInstance().getApi().fetchStrings(url).enqueue(new Callback<String[]>() {
            @Override
            public void onResponse(Call<String[]> call, Response<String[]> response) {
                if (response.body() != null && response.isSuccessful()) {
                    liveData.setValue(new Result(true, response.body()));
                } else {
                    LogUtils.error(TAG, "Failed to load cities list. " + response);
                    liveData.setValue(new Result(false, ApiError.parse(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<String[]> call, Throwable t) {
                LogUtils.error(TAG, "Failed to load cities list. " + t.getMessage());
                liveData.setValue(new Result(false, "Unable to connect to server."));
            }
        });
        return liveData;
    }
}
