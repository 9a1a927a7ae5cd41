package com.bosch.innopark;

import android.widget.CheckBox;

import com.bosch.innopark.ui.home.HomeActivity;
import com.bosch.innopark.ui.splash.SplashActivity;
import com.bosch.innopark.ui.splash.TermsConditionsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start: does the host's part and no more. It starts the stand-in server, points the
 * app's server setting at it, starts the launcher with the extras a sign-in portal hands it, and
 * prints what each screen shows as the app moves from splash to terms to home.
 * Run with: mvn -B test -Dtest=LaunchExample
 */
public class LaunchExample extends AppTestBase {

    @Test
    public void run() {
        System.out.println("Stand-in server at " + server.baseUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, portalIntent()).setup().get();
        System.out.println("[splash] " + screenText(splash) + " (signing in)");
        TermsConditionsFragment terms = waitForFragment(splash, TermsConditionsFragment.class);
        waitUntil(() -> terms.requireView().findViewById(R.id.cbAcceptEula).isEnabled()
                && screenText(splash).contains("Licence"));
        System.out.println("[terms] " + screenText(splash));
        ((CheckBox) terms.requireView().findViewById(R.id.cbAcceptEula)).performClick();
        idle();
        terms.requireView().findViewById(R.id.btnAcceptEula).performClick();
        HomeActivity home = follow(splash, HomeActivity.class);
        System.out.println("[home] " + screenText(home));
    }
}
