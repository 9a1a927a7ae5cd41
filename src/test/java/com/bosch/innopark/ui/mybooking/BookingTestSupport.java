package com.bosch.innopark.ui.mybooking;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bosch.innopark.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** What the booking tests share: an online device and taps on texts. */
public abstract class BookingTestSupport extends AppTestBase {

    /** The device is online over Wi-Fi, as the screens check before they load. */
    @Before
    public void goOnline() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    protected static TextView findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the text where the user sees it: on the view itself or the row that takes the tap. */
    public static void clickText(View root, String text) {
        View v = findText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    protected static String texts(View root) {
        return String.join(" | ", visibleTexts(root));
    }

    protected JsonObject booking(String id) {
        for (JsonObject b : server.bookings()) {
            if (b.get("bookingId").getAsString().equals(id)) return b;
        }
        return null;
    }

    protected static String status(JsonObject booking) {
        return booking.getAsJsonObject("bookingStatus").get("name").getAsString();
    }
}
