/*
 * Signs in with the unauthenticated API at the server's SSO address and stores the token the way
 * the app does. It then checks that the authenticated API sends that token and recovers from an
 * expired one. signIn must run first because it saves the token and sets session_started, and it
 * returns the stored access token so the test can later see it change.
 */
package com.bosch.innopark.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.bosch.innopark.AppTestBase;
import com.bosch.innopark.model.auth.ApiResponse;
import com.bosch.innopark.model.user2.UserInfo;
import com.bosch.innopark.utility.SharedPrefUtils;

import org.junit.Test;

import java.util.Collections;

import retrofit2.Response;

public class ApiClientTest extends AppTestBase {

    private String signIn() throws Exception {
        ApiResponse signedIn = ApiClient.getInstance().getApiWithoutAuth()
                .postWithHeaders(server.ssoUrl(), Collections.singletonMap("sessionId", "s-1")).execute().body();
        SharedPrefUtils.saveAuthToken(signedIn.getFirstResponseData());
        // commit rather than apply writes the flag synchronously, so it is already stored when the
        // next call reads it.
        SharedPrefUtils.getPrefs().edit().putBoolean("session_started", true).commit();
        return SharedPrefUtils.getPrefs().getString("access_token", null);
    }

    /** The stored token goes with each call; a 401 refreshes it once and the call is retried. */
    @Test
    public void sendsTheStoredTokenAndRefreshesItOnceOn401() throws Exception {
        String first = signIn();
        Response<UserInfo> ok = ApiClient.getInstance().getApi().fetchStatus("user-service/api/v1/users/me/status").execute();
        assertEquals("u-1001", ok.body().getUserId());

        server.expireAccessTokens();
        server.log.clear();
        Response<UserInfo> retried = ApiClient.getInstance().getApi().fetchStatus("user-service/api/v1/users/me/status").execute();
        assertTrue(retried.isSuccessful());
        // After expiry the log must hold exactly three requests: the rejected call, the token
        // refresh at index 1 and the retried call; a second refresh or retry would make it longer.
        assertEquals(3, server.log.size());
        assertTrue(server.log.get(1).contains("/getEmpToken"));
        assertNotEquals(first, SharedPrefUtils.getPrefs().getString("access_token", null));
    }
}
