/*
 * Tests the start-up flow from the splash screen against the test server: a first sign-in through
 * the licence terms, and a returning user. It also covers a failed start-up call with retry and
 * with rotation, a sign-in URL on another host, and a slow cellular link. Each test launches
 * SplashActivity and waits on views or toasts, then checks SharedPrefUtils prefs and server.log.
 */
package com.bosch.innopark.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.bosch.innopark.AppTestBase;
import com.bosch.innopark.R;
import com.bosch.innopark.ui.home.HomeActivity;
import com.bosch.innopark.utility.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

public class StartUpTest extends AppTestBase {

    @Test
    public void signsInShowsTheTermsAndOpensHomeOnAccept() {
        SplashActivity splash = launch();
        TermsConditionsFragment terms = waitForFragment(splash, TermsConditionsFragment.class);
        View root = terms.requireView();
        waitUntil(() -> screenText(splash).contains("End User Licence Agreement"));
        Button accept = root.findViewById(R.id.btnAcceptEula);
        // Accept stays disabled until the checkbox is ticked.
        assertFalse(accept.isEnabled());
        ((CheckBox) root.findViewById(R.id.cbAcceptEula)).performClick();
        idle();
        assertTrue(accept.isEnabled());
        accept.performClick();
        HomeActivity home = follow(splash, HomeActivity.class);
        // Accepting records eulaAccepted on the server. The user id, the session flag and the
        // value lists are stored by the time home opens.
        assertTrue(server.user().get("eulaAccepted").getAsBoolean());
        assertEquals("u-1001", SharedPrefUtils.getPrefs().getString("userId", null));
        assertTrue(SharedPrefUtils.isSessionStarted());
        assertTrue(SharedPrefUtils.getPrefs().getString("lov_data", "").contains("vehicleTypes"));
    }

    @Test
    public void aUserWhoAcceptedBeforeGoesStraightHome() {
        server.user().addProperty("eulaAccepted", true);
        SplashActivity splash = launch();
        follow(splash, HomeActivity.class);
        // The splash finishes once home starts, shows no terms fragment and sends no licence
        // request.
        assertTrue(splash.isFinishing());
        assertTrue(splash.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof TermsConditionsFragment));
        assertFalse(server.log.stream().anyMatch(l -> l.contains("/eula")));
    }

    @Test
    public void aFailedStartUpCallShowsTheRetryWhichStartsAgain() {
        server.user().addProperty("eulaAccepted", true);
        // The environment call fails once, so the first start stops at the retry button with no
        // parkingLocations stored.
        server.failOnce("/config-service/api/v1/environment");
        SplashActivity splash = launch();
        Button retry = splash.findViewById(R.id.retryButton);
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(null, SharedPrefUtils.getPrefs().getString("parkingLocations", null));
        retry.performClick();
        follow(splash, HomeActivity.class);
        // The second attempt succeeds and stores a parkingLocations URL on the server's base URL.
        assertTrue(SharedPrefUtils.getPrefs().getString("parkingLocations", "").startsWith(server.baseUrl()));
    }

    @Test
    public void aRotationAfterAFailedCallStartsAgain() {
        server.user().addProperty("eulaAccepted", true);
        server.failOnce("/config-service/api/v1/environment");
        SplashActivity splash = launch();
        waitUntil(() -> splash.findViewById(R.id.retryButton).getVisibility() == View.VISIBLE);
        // Recreating the splash after the failure runs start-up again. The single failure is
        // already used up, so home opens without a retry tap.
        follow(recreate(splash), HomeActivity.class);
    }

    @Test
    public void aSignInUrlOffTheSignInServerIsNotSentTheSession() {
        Intent intent = portalIntent();
        // The same sign-in URL with its host swapped for another name of the same machine, so it
        // no longer matches the sign-in server's host.
        intent.putExtra("arena_sso_auth_url", server.ssoUrl().replace("127.0.0.1", "localhost"));
        SplashActivity splash = start(SplashActivity.class, intent);
        waitUntil(() -> splash.findViewById(R.id.retryButton).getVisibility() == View.VISIBLE);
        // No sso request is sent and no access token is stored; the splash stops at the retry
        // button instead.
        assertFalse(server.log.stream().anyMatch(l -> l.contains("/sso/")));
        assertNull(SharedPrefUtils.getPrefs().getString("access_token", null));
    }

    @Test
    public void aSlowCellularLinkFromTheStartShowsTheWarningAtTheLoader() {
        // A cellular network with internet at 100 kbps downstream, made the active network before
        // launch.
        NetworkCapabilities cellular = ShadowNetworkCapabilities.newInstance();
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(cellular).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cellular).setLinkDownstreamBandwidthKbps(100);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), cellular);
        SplashActivity splash = launch();
        // The loader reports the slow link with the no-internet toast.
        waitUntil(() -> splash.getString(R.string.pz_no_internet).equals(ShadowToast.getTextOfLatestToast()));
    }
}
