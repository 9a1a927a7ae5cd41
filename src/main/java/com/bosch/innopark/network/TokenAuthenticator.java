/*
 * OkHttp authenticator that, when the server rejects a request for authentication, gets a new
 * access token with the stored refresh token and retries the request with it. A static lock makes
 * refreshes happen one at a time, and a request sent with a token that differs from the saved one
 * is retried with the saved token instead of refreshing again. If the refresh cannot be made or is
 * unsuccessful, it ends any active session, broadcasts that the session expired and returns null,
 * so OkHttp stops and the rejected response reaches the caller.
 */
package com.bosch.innopark.network;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.bosch.innopark.ParkZeusApplication;
import com.bosch.innopark.model.user2.TokenRequest;
import com.bosch.innopark.model.auth.TokenResponse;
import com.bosch.innopark.utility.LogUtils;
import com.bosch.innopark.utility.SharedPrefUtils;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Call;

class TokenAuthenticator implements Authenticator {
    private static final String TAG = "d";
    /**
     * Static, so refreshes are serialised across every client ApiClient builds, not only across
     * requests on the same client.
     */
    private static final Object LOCK = new Object();

    /**
     * ApiClient fills the holder only after the service is built, which is why the service is read
     * when authenticate runs rather than in the constructor.
     */
    private final ServiceHolder apiHolder;

    TokenAuthenticator(final ServiceHolder apiHolder) {
        this.apiHolder = apiHolder;
    }

    /**
     * header replaces any existing Authorization value instead of adding a second one.
     */
    private Request buildAuthorizedRequest(final Response response, final String token) {
        return response.request().newBuilder().header("Authorization", token).build();
    }

    /**
     * Ends the session and broadcasts only when a session is active and the app context exists, so
     * later failures after expiry only log.
     */
    private void handleSessionExpired() {
        final Context context = ParkZeusApplication.getAppContext();
        if (SharedPrefUtils.isSessionStarted() && context != null) {
            SharedPrefUtils.endSession(ParkZeusApplication.getAppContext());
            final Intent sessionExpiredIntent = new Intent("com.bosch.parkzeus.SESSION_EXPIRED");
            ParkZeusApplication.getAppContext().sendBroadcast(sessionExpiredIntent);
        }
        LogUtils.debug(TAG, "Refresh token expired.");
    }

    @Override
    public Request authenticate(final Route route, final Response response) throws IOException {
        LogUtils.debug(TAG, "Starting Authentication");
        // Returning null tells OkHttp not to retry; this path does not end the session.
        if (apiHolder == null || apiHolder.getService() == null) {
            LogUtils.debug(TAG, "Authentication failed, as the API service is null.");
            return null;
        }

        synchronized (LOCK) {
            final SharedPreferences prefs = SharedPrefUtils.getPrefs();
            final String latestToken = prefs.getString("access_token", null);

            // Another request already refreshed the token; retry with the stored one
            final String currentToken = response.request().header("Authorization");
            // Example: a request sent with token A fails after another thread has already saved
            // token B; A differs from B, so the request is retried with B and no second refresh is
            // made. A request sent with no Authorization header always leads to a refresh.
            if (currentToken != null && !currentToken.equals(latestToken)) {
                LogUtils.debug(TAG, "Already Authenticated.");
                return buildAuthorizedRequest(response, latestToken);
            }

            final String refreshKey = prefs.getString("refresh_token", null);
            final String emailId = prefs.getString("email_id", null);

            final ApiService api = apiHolder.getService();
            if (api != null) {
                final TokenRequest tokenRequest = new TokenRequest();
                tokenRequest.setAccessKey("Ym6pho89PtMlm1u0SBUmxRZ5StQjW9WwfEMas4Esg3DrqZi=");
                tokenRequest.setClientKey("cm91dGVtYXRpYy1hcHA6MDM5ODc5ODAtY2E1Mi00NmE2LWIzYTUtZjgxZmE4ZDQyZjFl");
                tokenRequest.setRefreshToken(refreshKey);
                tokenRequest.setUserName(emailId);
                tokenRequest.setClientId("YOUR_CLIENT_ID");
                tokenRequest.setClientSecret("YOUR_CLIENT_SECRET");
                tokenRequest.setGrantType("refresh_token");

                // The refresh goes through the same service, so it passes through
                // HeaderInterceptor, which skips this URL and so attaches no old token.
                final Call<TokenResponse> responseCall = api.postTokenRequest(ApiClient.serverUrl("https://auth.service.example/aaaservice/api/v1/realms/YOUR_REALM_NAME/getEmpToken"), tokenRequest);

                final TokenResponse tokenResponse;
                // Runs synchronously while the lock is held, so other rejected requests wait for
                // it; a network failure throws IOException out of authenticate and skips the
                // session-expired handling.
                final retrofit2.Response<TokenResponse> tokenResponseRetrofitResponse = responseCall.execute();
                if (tokenResponseRetrofitResponse.isSuccessful() && tokenResponseRetrofitResponse.body() != null) {
                    LogUtils.debug(TAG, "Authentication Success using refresh token.");
                    tokenResponse = tokenResponseRetrofitResponse.body();
                    if (tokenResponse != null) {
                        // Saved before the retry so that HeaderInterceptor and the token check
                        // above use the new token on later requests.
                        SharedPrefUtils.saveAuthToken(tokenResponse);
                        final String newToken = "bearer " + tokenResponse.getAccessToken();

                        return buildAuthorizedRequest(response, newToken);
                    }
                }
            }

        }

        // Reached when there is no service or the refresh reply is unsuccessful or has no body.
        handleSessionExpired();

        return null;
    }
}
