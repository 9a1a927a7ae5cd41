/*
 * Helpers shared by the booking tests: finding a visible view by its exact text, tapping it as a
 * user would, joining the visible texts, and looking up bookings and their status in the test
 * server's data.
 */
package com.bosch.innopark.ui.mybooking;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bosch.innopark.AppTestBase;
import com.google.gson.JsonObject;

/** What the booking tests share: taps on texts. */
public abstract class BookingTestSupport extends AppTestBase {

    protected static TextView findText(View v, String text) {
        // A hidden view is skipped together with all its children, so text on a gone page or row
        // is never matched.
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
        // Reads the status code, such as "CONFIRMED", not the display name.
        return booking.getAsJsonObject("bookingStatus").get("name").getAsString();
    }
}
