/*
 * Session tests run through the app under Robolectric against the test server: the session ends
 * when a token refresh is refused, and the welcome dialog shows only once. One test starts from
 * openHome and the other through launch and follow. Both read SharedPrefUtils and server.log to
 * see what the app stored and sent.
 */
package com.bosch.innopark.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bosch.innopark.AppTestBase;
import com.bosch.innopark.R;
import com.bosch.innopark.ui.home.HomeActivity;
import com.bosch.innopark.ui.welcome.WelcomeDialog;
import com.bosch.innopark.utility.SharedPrefUtils;

import org.junit.Test;

public class SessionTest extends AppTestBase {

    @Test
    public void aRefusedTokenRefreshEndsTheSessionAndRestartsTheLauncher() {
        HomeActivity home = openHome();
        assertTrue(SharedPrefUtils.isSessionStarted());
        // Expired access tokens plus a refused refresh make the next authorised call fail; the SOS
        // tap sends that call.
        server.expireAccessTokens();
        server.refuseRefresh();
        home.findViewById(R.id.sosRadioButton).performClick();

        // A one-slot array lets the lambda record the restart intent. getNextStartedActivity hands
        // out each started intent once, so the splash intent is kept as soon as it is seen.
        Intent[] restart = new Intent[1];
        waitUntil(() -> {
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && SplashActivity.class.getName().equals(next.getComponent().getClassName())) {
                restart[0] = next;
            }
            return restart[0] != null;
        });
        assertTrue(server.log.stream().anyMatch(l -> l.contains("/getEmpToken")));
        assertFalse(SharedPrefUtils.isSessionStarted());
        assertNull(SharedPrefUtils.getPrefs().getString("access_token", null));
        // The restart goes to the package's launch activity and clears the task, so the old home
        // screen does not stay behind it.
        assertEquals(home.getPackageManager().getLaunchIntentForPackage(home.getPackageName()).getComponent(),
                restart[0].getComponent());
        assertTrue((restart[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void theWelcomeShowsOnTheFirstStartOnly() {
        // The seeded user starts as a first-time user; marking the licence accepted skips the
        // terms screen.
        assertTrue(server.user().get("firstTimeUser").getAsBoolean());
        server.user().addProperty("eulaAccepted", true);
        HomeActivity home = follow(launch(), HomeActivity.class);
        WelcomeDialog welcome = waitForDialog(home, WelcomeDialog.class);
        welcome.requireView().findViewById(R.id.btnLetsStart).performClick();
        idle();
        // Tapping "Let's start" dismisses the welcome.
        assertTrue(home.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof WelcomeDialog));

        // A second launch no longer shows the welcome.
        HomeActivity again = follow(launch(), HomeActivity.class);
        idle();
        assertTrue(again.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof WelcomeDialog));
    }
}
