package com.bosch.innopark.ui.splash;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bosch.innopark.data.ApiError;
import com.bosch.innopark.data.Result;
import com.bosch.innopark.entities.EulaStatus;
import com.bosch.innopark.model.auth.ApiResponse;
import com.bosch.innopark.model.auth.EulaDocument;
import com.bosch.innopark.model.user.UserProfile;
import com.bosch.innopark.model.user2.UserInfo;
import com.bosch.innopark.network.ApiClient;
import com.bosch.innopark.network.parsers.entry.EnvironmentConfig;
import com.bosch.innopark.network.parsers.entry.PlatformBookingConfig;
import com.bosch.innopark.utility.LogUtils;
import com.bosch.innopark.utility.SharedPrefUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Start-up calls: signs in with the portal's session, then loads the user, the app's settings, the
 * booking limits and the catalog into the preferences the rest of the app reads. Each call returns
 * a new LiveData that receives exactly one Result.
 */
public class SplashViewModel extends AndroidViewModel {
    private static final String TAG = "SplashViewModel";
    /** The server that exchanges a portal session for tokens. */
    private static final String AUTH_SERVER = "https://auth.service.example/";
    private LiveData<Result> eulaData;

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Runs a call and hands its body to onBody on success; a failure carries the parsed error or
     * the connection message.
     */
    private <T> LiveData<Result> enqueue(Call<T> call, final BodyHandler<T> onBody) {
        final MutableLiveData<Result> liveData = new MutableLiveData<>();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        liveData.setValue(new Result(true, onBody.handle(response.body())));
                    } catch (IOException e) {
                        liveData.setValue(new Result(false, e.getMessage()));
                    }
                } else {
                    LogUtils.error(TAG, "Start-up call failed. " + response);
                    liveData.setValue(new Result(false, ApiError.parse(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                LogUtils.error(TAG, "Start-up call failed. " + t.getMessage());
                liveData.setValue(new Result(false, "Unable to connect to server."));
            }
        });
        return liveData;
    }

    private interface BodyHandler<T> {
        Object handle(T body) throws IOException;
    }

    /**
     * Exchanges the portal's session for tokens at the portal's sign-in URL. A URL that is not on
     * the app's sign-in server is refused, and the session is not sent.
     */
    LiveData<Result> signIn(String sessionId, String ssoAuthUrl) {
        if (!ssoAuthUrl.startsWith(ApiClient.serverUrl(AUTH_SERVER))) {
            MutableLiveData<Result> refused = new MutableLiveData<>();
            refused.setValue(new Result(false, "Unable to sign in."));
            return refused;
        }
        SharedPrefUtils.getPrefs().edit()
                .putString("arena_session_id", sessionId)
                .putString("arena_sso_auth_url", ssoAuthUrl)
                .apply();
        Map<String, String> headers = Collections.singletonMap("sessionId", sessionId);
        return enqueue(ApiClient.getInstance().getApiWithoutAuth().postWithHeaders(ssoAuthUrl, headers), body -> {
            if (!body.isSuccess() || body.getFirstResponseData() == null) {
                throw new IOException(body.getErrorMessage());
            }
            SharedPrefUtils.saveAuthToken(body.getFirstResponseData());
            return body;
        });
    }

    /**
     * The signed-in user: its id, whether the EULA is accepted and whether this is the first start.
     * A welcome already confirmed here (pref firstTimeUser false) stays confirmed until the session
     * ends.
     */
    LiveData<Result> fetchUserStatus() {
        return enqueue(ApiClient.getInstance().getApi().fetchStatus("user-service/api/v1/users/me/status"), body -> {
            SharedPrefUtils.getPrefs().edit()
                    .putString("userId", body.getUserId())
                    .putBoolean("firstTimeUser", SharedPrefUtils.isFirstTimeUser() && Boolean.TRUE.equals(body.getFirstTimeUser()))
                    .putBoolean("session_started", true)
                    .apply();
            return body;
        });
    }

    /**
     * Stores every URL template of the app's settings under its own name.
     */
    LiveData<Result> fetchSettings() {
        return enqueue(ApiClient.getInstance().getApi().fetchSummary("config-service/api/v1/environment"), body -> {
            SharedPreferences.Editor editor = SharedPrefUtils.getPrefs().edit();
            for (Map.Entry<String, JsonElement> entry : new Gson().toJsonTree(body).getAsJsonObject().entrySet()) {
                if (entry.getValue().isJsonPrimitive()) {
                    editor.putString(entry.getKey(), entry.getValue().getAsString());
                }
            }
            editor.apply();
            return body;
        });
    }

    /**
     * The stored profile gives the e-mail id the token refresh signs in with.
     */
    LiveData<Result> fetchUserProfile() {
        return enqueue(ApiClient.getInstance().getApi().fetchDetails(SharedPrefUtils.getUserSpecificUrl("user")), body -> {
            SharedPrefUtils.saveUserProfile(body);
            SharedPrefUtils.getPrefs().edit().putString("email_id", body.getCorpEmailId()).apply();
            return body;
        });
    }

    /**
     * Booking limits, stored as numeric strings as SharedPrefUtils.getBookingConfig reads them.
     */
    LiveData<Result> fetchBookingConfig() {
        return enqueue(ApiClient.getInstance().getApi().fetchEntryModel("config-service/api/v1/booking"), body -> {
            SharedPrefUtils.getPrefs().edit()
                    .putString("bookingIntervalInMins", String.valueOf(body.bookingIntervalInMins))
                    .putString("advancedBookingInDays", String.valueOf(body.advancedBookingInDays))
                    .putString("minimumBookingDurationInMins", String.valueOf(body.minimumBookingDurationInMins))
                    .putString("maximumBookingDurationInHrs", String.valueOf(body.maximumBookingDurationInHrs))
                    .apply();
            return body;
        });
    }

    /**
     * The catalog (vehicle types, offering types, services, facilities, filters), kept as it came.
     */
    LiveData<Result> fetchCatalog() {
        return enqueue(ApiClient.getInstance().getApi().fetchRaw("config-service/api/v1/catalog"), body -> {
            try (ResponseBody responseBody = body) {
                String json = responseBody.string();
                SharedPrefUtils.getPrefs().edit()
                        .putString("lov_data", json)
                        .putString("filter_lov_response", json)
                        .apply();
                return json;
            }
        });
    }

    /**
     * Loaded once per activity; the terms screen and the legal screen observe the same data.
     */
    public LiveData<Result> getEulaData() {
        if (eulaData == null) {
            eulaData = enqueue(ApiClient.getInstance().getApi().fetchRaw("user-service/api/v1/eula"), body -> {
                try (ResponseBody responseBody = body) {
                    return new Gson().fromJson(responseBody.string(), EulaDocument.class);
                }
            });
        }
        return eulaData;
    }

    LiveData<Result> acceptEula(String eulaVersion) {
        return enqueue(ApiClient.getInstance().getApi().postEulaStatus("user-service/api/v1/users/me/eula",
                new EulaStatus(true, eulaVersion, SharedPrefUtils.isFirstTimeUser())), body -> body);
    }
}
