package com.bosch.innopark;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bosch.innopark.ui.splash.SplashActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Runs the app under Robolectric against the stand-in server: the launcher is started with the
 * extras a sign-in portal hands it, and each activity the app starts is followed as the system
 * would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static {
        // Retrofit hands its callbacks to the main thread only on Android, which it tells by the VM's
        // name; Robolectric's JVM stands in for the device here.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected StandInServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // The device is on Wi-Fi with internet access.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        server = StandInServer.start();
        System.setProperty("innopark.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        server.stop();
        System.clearProperty("innopark.server");
    }

    protected Intent portalIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        intent.putExtra("arena_session_id", "portal-session-1");
        intent.putExtra("arena_sso_auth_url", server.ssoUrl());
        return intent;
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Recreates an activity started here, as a rotation does, and returns the new one. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> c : controllers) {
            if (c.get() == activity) {
                c.recreate();
                idle();
                return (T) c.get();
            }
        }
        throw new AssertionError("not started here: " + activity);
    }

    /** Starts the launcher as the portal does. */
    protected SplashActivity launch() {
        return start(SplashActivity.class, portalIntent());
    }

    /**
     * Starts the app as a user who accepted the terms and has seen the welcome, and follows it to
     * the home screen.
     */
    protected com.bosch.innopark.ui.home.HomeActivity openHome() {
        server.user().addProperty("eulaAccepted", true);
        server.user().addProperty("firstTimeUser", false);
        return follow(launch(), com.bosch.innopark.ui.home.HomeActivity.class);
    }

    /** A parking as the server's data file seeds it. */
    protected JsonObject seededParking(String id) {
        for (JsonElement p : server.seed.getAsJsonArray("parkings")) {
            if (p.getAsJsonObject().get("parkingId").getAsString().equals(id)) return p.getAsJsonObject();
        }
        throw new AssertionError("no parking " + id + " in the server's data");
    }

    /** A seeded parking's rates for a vehicle type. */
    protected JsonObject seededRates(String parkingId, String vehicleTypeUid) {
        return seededParking(parkingId).getAsJsonObject("rates").getAsJsonObject(vehicleTypeUid);
    }

    /** Whether a seeded parking is within its hours now. */
    protected boolean seededOpenNow(String parkingId) {
        LocalTime now = LocalTime.now();
        return !now.isBefore(seededTime(parkingId, "open")) && now.isBefore(seededTime(parkingId, "close"));
    }

    /**
     * What the app shows beside a seeded parking's status: its closing time while open, its
     * opening time before it opens today, nothing after it closed.
     */
    protected String seededHoursText(String parkingId) {
        LocalTime opens = seededTime(parkingId, "open");
        DateTimeFormatter format = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
        return seededOpenNow(parkingId) ? "(Closes " + seededTime(parkingId, "close").format(format) + ")"
                : LocalTime.now().isBefore(opens) ? "(Opens " + opens.format(format) + ")" : "";
    }

    private LocalTime seededTime(String parkingId, String which) {
        return LocalTime.parse(seededParking(parkingId).getAsJsonObject("hours").get(which).getAsString());
    }

    /** Starts the activity that `from` started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = waitForStartedActivity(from);
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            fail("started " + next.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return start(expected, next);
    }

    protected Intent waitForStartedActivity(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A fix of the device's GPS at the given place, taken now. */
    protected static Location gpsFix(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper until the condition holds, while the network answers (10 s at most). */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting; server took " + server.log);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until the server has taken a request whose line starts with the given text. */
    protected void waitForRequest(String prefix) {
        waitUntil(() -> server.log.stream().anyMatch(l -> l.startsWith(prefix)));
    }

    protected <F extends Fragment> F waitForFragment(FragmentActivity activity, Class<F> type) {
        Object[] found = new Object[1];
        waitUntil(() -> (found[0] = findFragment(activity.getSupportFragmentManager().getFragments(), type)) != null
                && ((Fragment) found[0]).isResumed());
        return type.cast(found[0]);
    }

    private static Object findFragment(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return f;
            Object child = findFragment(f.getChildFragmentManager().getFragments(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** The texts a user sees on the view tree, in order. */
    protected static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString().trim().replaceAll("\\s*\n\\s*", " / "));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    protected static String screenText(Activity activity) {
        return String.join(" | ", visibleTexts(activity.getWindow().getDecorView()));
    }

    protected <D extends DialogFragment> D waitForDialog(FragmentActivity activity, Class<D> type) {
        D dialog = waitForFragment(activity, type);
        assertNotNull(dialog.getDialog());
        return dialog;
    }
}
