/*
 * OkHttp interceptor that adds a fixed realm header, any entries in its header map and, if asked,
 * the stored access token to each outgoing request. Requests to the login URL stored in
 * preferences and to the token refresh URL go through with no headers added. Every other request
 * is rebuilt with these headers and passed on down the chain.
 */
package com.bosch.innopark.network;

import android.content.SharedPreferences;

import com.bosch.innopark.utility.SharedPrefUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class HeaderInterceptor implements Interceptor {
    private final HashMap<String, String> headers = new HashMap<>();
    private final boolean attachAccessToken;

    HeaderInterceptor(final boolean attachAccessToken) {
        this.attachAccessToken = attachAccessToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder builder = request.newBuilder();

        SharedPreferences prefs = SharedPrefUtils.getPrefs();
        // Null when no login URL is stored; equals(null) is false, so that check then never skips
        // a request.
        final String arenaUrl = prefs.getString("arena_sso_auth_url", null);
        // No extra headers for the Arena SSO login and token refresh URLs
        if (!chain.request().url().toString().equals(arenaUrl) && !chain.request().url().toString().equals(ApiClient.serverUrl("https://auth.service.example/aaaservice/api/v1/realms/YOUR_REALM_NAME/getEmpToken"))) {
            builder.addHeader("realmname", "YOUR_REALM_NAME");
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }

            // The token is read from preferences on every request, so a token saved by
            // TokenAuthenticator applies to the next call at once; if none is stored, no
            // Authorization header is added.
            if (this.attachAccessToken) {
                String savedAccessToken = prefs.getString("access_token", null);
                if (savedAccessToken != null) {
                    builder.addHeader("Authorization", savedAccessToken);
                }
            }
        }

        request = builder.build();
        return chain.proceed(request);
    }
}
