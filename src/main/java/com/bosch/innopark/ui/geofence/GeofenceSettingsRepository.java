/*
 * Sends the edited default parking lot to the server and reports the outcome as a one-shot
 * LiveData. The target URL comes from shared preferences. The lot is written back to shared
 * preferences only after a successful response, so the stored copy keeps the last state the server
 * accepted.
 */
package com.bosch.innopark.ui.geofence;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bosch.innopark.data.ApiError;
import com.bosch.innopark.data.ParkingLot;
import com.bosch.innopark.data.Result;
import com.bosch.innopark.network.ApiClient;
import com.bosch.innopark.utility.LogUtils;
import com.bosch.innopark.utility.SharedPrefUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeofenceSettingsRepository {
    private static final String TAG = "com.bosch.innopark.ui.g.d";

    /**
     * Returns at once with an empty LiveData; the value is set exactly once, from whichever
     * Retrofit callback runs.
     */
    public LiveData<Result> updateSettings(@NonNull ParkingLot settings) {
        final MutableLiveData<Result> liveData = new MutableLiveData<>();

        // Null when the preference is missing; it is passed to updateAccount unchanged.
        final String url = SharedPrefUtils.getPrefs().getString("geofenceNotificationSettings", null);
        // Retrofit on Android runs enqueue callbacks on the main thread by default, which setValue
        // requires.
        ApiClient.getInstance().getApi().updateAccount(url, settings).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // Persist only on success; the notification screen reloads the lot from shared
                    // preferences after every save, so a failed save falls back to this stored
                    // copy.
                    SharedPrefUtils.setDefaultParking(settings);
                    liveData.setValue(new Result(true));
                } else {
                    LogUtils.error(
                            TAG,
                            "Failed to update Geofence Notification Settings. Response: " + response
                    );

                    // The server answered with a non-2xx code, so its error body is parsed into
                    // the ApiError.
                    liveData.setValue(new Result(false, ApiError.parse(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogUtils.error(
                        TAG,
                        "Failed to update Geofence Notification Settings. Error Message: "
                                + t.getMessage()
                );

                // No response came back at all, so there is no body to parse and a fixed message
                // is used.
                liveData.setValue(
                        new Result(
                                false, new ApiError("Unable to connect to server.")
                        )
                );
            }
        });

        return liveData;
    }
}
