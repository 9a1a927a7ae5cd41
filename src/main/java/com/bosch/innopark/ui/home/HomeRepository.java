/*
 * Wraps the home screen's REST calls in Retrofit requests whose outcomes are published as
 * LiveData<Result>. Each request method creates a fresh MutableLiveData, enqueues an asynchronous
 * call through ApiClient and returns the LiveData at once. The callback later sets a success or
 * failure Result on it. Shared preferences supply a session flag, an endpoint path and a session
 * cookie, while SharedPrefUtils supplies per-user URLs and caches the user profile and the default
 * parking. A directions response that carries a key or quota status is reported to an
 * error-logging endpoint before failure is published.
 */
package com.bosch.innopark.ui.home;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bosch.innopark.data.ApiError;
import com.bosch.innopark.data.DirectionsParser;
import com.bosch.innopark.data.ErrorEnvelope;
import com.bosch.innopark.data.ParkingLot;
import com.bosch.innopark.data.Result;
import com.bosch.innopark.data.Route2;
import com.bosch.innopark.data.VehicleList;
import com.bosch.innopark.directions.DirectionsResponse;
import com.bosch.innopark.directions.DirectionsRoute;
import com.bosch.innopark.directions.Leg;
import com.bosch.innopark.model.facility.ParkingFacilityList;
import com.bosch.innopark.model.parking.ParkingInfo;
import com.bosch.innopark.model.user.UserProfile;
import com.bosch.innopark.network.ApiClient;
import com.bosch.innopark.network.ApiService;
import com.bosch.innopark.utility.LogUtils;
import com.bosch.innopark.utility.SharedPrefUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeRepository {
    /**
     * Read for the session flag and the stored endpoint path in fetchParkingLocations, and for the
     * session cookie in getVehicles.
     */
    private final SharedPreferences prefs;

    private static final String TAG = HomeRepository.class.getSimpleName();

    /**
     * Directions statuses that send the response to reportApiKeyError instead of route parsing.
     * Any other status, including a missing one, falls through to route extraction.
     */
    private static final List<String> ERROR_STATUSES = Arrays.asList(
            "OVER_DAILY_LIMIT", "OVER_QUERY_LIMIT", "REQUEST_DENIED");

    public HomeRepository() {
        this.prefs = SharedPrefUtils.getPrefs();
    }

    /**
     * Sends the failing directions status and message to the backend error logger. It then
     * publishes a plain failed Result whether the report succeeded, got an error response or could
     * not be sent, so the caller's observer sees the failure only after the report call finishes.
     */
    private void reportApiKeyError(final MutableLiveData<Result> result, DirectionsResponse directionsResponse) {
        final String serviceName = "android_google_directions_api";
        ErrorEnvelope error = new ErrorEnvelope(serviceName, directionsResponse.getErrorMessage(), directionsResponse.getStatus());

        final Call<ResponseBody> call = ApiClient.getInstance().getApi().createEntry("notification-service/api/v1/error-logger", error);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    LogUtils.debug(TAG, "Google API Key error for " + serviceName + " reported successfully.");
                } else {
                    LogUtils.error(TAG, "Failed to report Google API Key error for " + serviceName + ". Response: " + response);
                }
                result.setValue(new Result(false));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                LogUtils.error(TAG, "Failed to report Google API Key error for " + serviceName + ". Error: " + throwable.getMessage());
                result.setValue(new Result(false));
            }
        });
    }

    private boolean isApiKeyError(DirectionsResponse directionsResponse) {
        return ERROR_STATUSES.contains(directionsResponse.getStatus());
    }

    /**
     * Posts origin and destination to a server-side directions proxy. A successful Result carries
     * a Route2 holding the first leg's duration text and the point lists built by
     * DirectionsParser.
     */
    LiveData<Result> getDirections(LatLng curLocation, LatLng dest) {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        // Plain double concatenation gives "lat,lng" text: latitude 12.5 and longitude 77.25
        // become "12.5,77.25".
        String origin = curLocation.latitude + "," + curLocation.longitude;
        String destination = dest.latitude + "," + dest.longitude;

        HashMap<String, String> payload = new HashMap<>();
        payload.put("origin", origin);
        payload.put("destination", destination);
        Call<ResponseBody> call = ApiClient.getInstance().getApi().postQuery(ApiClient.serverUrl("https://beta.parking.example/notification-service/api/v1/google-maps/directions"), payload);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    DirectionsResponse directionsResponse = null;
                    //extract ETA
                    String eta = null;
                    // Kept outside the try so the second parse below can reuse the same text,
                    // because an OkHttp response body can be read only once.
                    String responseDataStr = null;
                    try {
                        responseDataStr = response.body().string();
                        directionsResponse = new Gson().fromJson(responseDataStr, DirectionsResponse.class);
                        // For key or quota statuses, reportApiKeyError sets the result later, so
                        // this return skips the trailing failure Result.
                        if (isApiKeyError(directionsResponse)) {
                            reportApiKeyError(result, directionsResponse);
                            return;
                        }
                        // Only the first route and its first leg are read for the ETA. An
                        // exception here, such as one from an empty route list, is caught below;
                        // it leaves eta null while directionsResponse stays set.
                        DirectionsRoute route = directionsResponse.getRoutes().get(0);
                        Leg leg = route.getLegs().get(0);
                        eta = leg.getDuration().getText();
                    } catch (Exception e) {
                        LogUtils.error(TAG, "Failed to get ETA. " + e.getMessage());
                    }

                    // Non-null means Gson parsed the body even if ETA extraction failed, so a
                    // route can still succeed with a null ETA. Null means reading or parsing the
                    // body threw.
                    if (null != directionsResponse) {
                        JSONObject directionsObject = null;
                        try {
                            directionsObject = new JSONObject(responseDataStr);
                            DirectionsParser parser = new DirectionsParser();
                            // Parse the route points from the directions JSON
                            List<List<HashMap<String, String>>> routes = parser.parseRoutes(directionsObject);
                            // Returning right after success keeps the trailing failure Result from
                            // overwriting it.
                            result.setValue(new Result(true, new Route2(eta, routes)));
                            return;
                        } catch (Exception e) {
                            LogUtils.error(TAG, "Failed to parse directions response. " + e.getMessage());
                        }
                    } else {
                        LogUtils.error(TAG, "Failed to find directions response. Null response. ");
                    }
                    // Reached when the body could not be read or parsed, or when building the JSON
                    // object or running DirectionsParser threw.
                    result.setValue(new Result(false));
                } else {
                    LogUtils.error(TAG, "Failed to find route. " + response);
                    // For a non-2xx status or an empty body, the server's error body is parsed
                    // into an ApiError and carried in the Result.
                    result.setValue(new Result(false, ApiError.parse(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                LogUtils.error(TAG, "Failed to find route. " + throwable.getMessage());
                // A transport failure, such as no connection, gets a fixed message instead of a
                // parsed server error.
                result.setValue(new Result(false, "Unable to connect to server."));
            }
        });

        return result;
    }

    /**
     * Fetches ParkingInfo from a caller-supplied URL. Success needs both a 2xx status and a
     * non-null body.
     */
    LiveData<Result> getQuickInfo(String url) {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        Call<ParkingInfo> call = ApiClient.getInstance().getApi().fetchRecords(url);
        call.enqueue(new Callback<ParkingInfo>() {
            @Override
            public void onResponse(Call<ParkingInfo> call, Response<ParkingInfo> response) {
                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(new Result(true, response.body()));
                } else {
                    LogUtils.error(TAG, "Failed to fetch QuickInfo details. " + response);
                    result.setValue(new Result(false, ApiError.parse(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<ParkingInfo> call, Throwable t) {
                LogUtils.error(TAG, "Failed to fetch QuickInfo details. " + t.getMessage());
                result.setValue(new Result(false, "Unable to connect to server."));
            }
        });

        return result;
    }

    LiveData<Result> fetchParkingLocations(HashMap<String, Object> body) {
        // This writes into the caller's own map, so the extra flag stays in the caller's body
        // after the call.
        body.put("isEy", true);
        final MutableLiveData<Result> result = new MutableLiveData<>();
        Call<ParkingFacilityList> call;
        // With a started session the shared API instance is used. Otherwise a new ApiService is
        // built from ApiClient's Retrofit instance. Both post the same body to the path stored
        // under "parkingLocations".
        if (prefs.getBoolean("session_started", false)) {
            call = ApiClient.getInstance().getApi().postSettings(prefs.getString("parkingLocations", null), body);
        } else {
            ApiService service = ApiClient.getInstance().getRetrofit().create(ApiService.class);
            call = service.postSettings(prefs.getString("parkingLocations", null), body);
        }
        call.enqueue(new Callback<ParkingFacilityList>() {
            @Override
            public void onResponse(Call<ParkingFacilityList> call, Response<ParkingFacilityList> response) {
                // Success is judged by a non-null body alone, not by the HTTP status, unlike
                // getQuickInfo.
                if (response.body() != null) {
                    result.setValue(new Result(true, response.body()));
                } else {
                    result.setValue(new Result(false, ApiError.parse(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<ParkingFacilityList> call, Throwable t) {
                LogUtils.debug(TAG, "onFailure: " + t.getMessage());
                // The failure Result carries both a retry message and an ApiError built from the
                // exception message.
                result.setValue(new Result(false, "Try Again",
                        new ApiError(t.getMessage())));
            }
        });

        return result;
    }

    /**
     * A cached profile is set before this method returns, so an observer receives it when it
     * subscribes, with no network call. A profile fetched from the server is saved, so the next
     * call takes the cached path.
     */
    LiveData<Result> getUserDetails() {
        final MutableLiveData<Result> result = new MutableLiveData<>();

        //If user details are available locally, no need to fetch them again from server
        UserProfile userProfile = SharedPrefUtils.getUserProfile();
        if (userProfile != null) {
            result.setValue(new Result(true, userProfile));
        } else {
            //User details not found locally. Fetch them from the server.
            String url = SharedPrefUtils.getUserSpecificUrl("user");
            Call<UserProfile> call = ApiClient.getInstance().getApi().fetchDetails(url);
            call.enqueue(new Callback<UserProfile>() {
                @Override
                public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                    if (response.body() != null && response.isSuccessful()) {
                        UserProfile data = response.body();
                        SharedPrefUtils.saveUserProfile(data);
                        result.setValue(new Result(true, data));
                    } else {
                        result.setValue(new Result(false, ApiError.parse(response.errorBody())));
                        LogUtils.error(TAG, "Failed to get user details. Response: " + response);
                    }
                }

                @Override
                public void onFailure(Call<UserProfile> call, Throwable t) {
                    result.setValue(new Result(false, "Unable to connect to server."));
                    LogUtils.error(TAG, "Failed to get user details. Error: " + t.getMessage());
                }
            });
        }

        return result;
    }

    /**
     * Posts the parking id to the per-user default parking URL. On a 2xx reply the returned lot is
     * cached through SharedPrefUtils and passed as the Result's third argument, with a null
     * message.
     */
    public LiveData<Result> addDefaultParking(String parkingId) {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        String url = SharedPrefUtils.getUserSpecificUrl("defaultParking");

        // Add the selected [parking] to user's default parking list
        HashMap<String, String> map = new HashMap<>();
        map.put("parkingId", parkingId);

        // The raw Map cast drops the map's generic type before it is handed to postMap.
        Call<ParkingLot> call = ApiClient.getInstance().getApi().postMap(url, (Map) map);
        call.enqueue(new Callback<ParkingLot>() {
            @Override
            public void onResponse(Call<ParkingLot> call, Response<ParkingLot> response) {
                // Only the status is checked, so a 2xx reply without a body still counts as
                // success with a null lot.
                if (response != null && response.isSuccessful()) {
                    ParkingLot facility = response.body();
                    SharedPrefUtils.saveDefaultParkingInfo(facility);
                    result.setValue(new Result(true, null, facility));
                } else {
                    result.setValue(new Result(false));
                    LogUtils.debug(TAG, "Failed to add the default parking. " + response);
                }
            }

            @Override
            public void onFailure(Call<ParkingLot> call, Throwable t) {
                result.setValue(new Result(false));
                // Guards the log text against a null throwable.
                LogUtils.debug(TAG, "Failed to add the default parking. " +
                        (null != t ? t.getMessage() : "Unknown error!"));
            }
        });

        return result;
    }

    /**
     * Fetches the user's vehicles and sends the stored JSESSIONID cookie, which is null when none
     * was saved.
     */
    LiveData<Result> getVehicles() {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        String url = SharedPrefUtils.getUserSpecificUrl("vehicle");
        String cookie = prefs.getString("JSESSIONID", null);
        Call<VehicleList> call = ApiClient.getInstance().getApi().fetchWithCookie(url, cookie);
        call.enqueue(new Callback<VehicleList>() {
            @Override
            public void onResponse(Call<VehicleList> call, Response<VehicleList> response) {
                if (response.body() != null) {
                    VehicleList vehicleList = response.body();
                    // Any non-null body counts as success. When the body has no data section,
                    // observers get an empty list instead of a failure.
                    if (null != vehicleList.getData()) {
                        List<VehicleList.Vehicle> list = vehicleList.getData().getVehicles();
                        result.setValue(new Result(true, "Data Fetched Successfully", list));
                    } else {
                        result.setValue(new Result(true, "Data Fetched Successfully", new ArrayList<VehicleList.Vehicle>()));
                    }
                } else {
                    result.setValue(new Result(false, ApiError.parse(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<VehicleList> call, Throwable t) {
                // Unlike the other network failures in this class, nothing is logged here.
                result.setValue(new Result(false, "Unable to connect to server."));
            }
        });

        return result;
    }
}
