package com.bosch.innopark.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

/**
 * Hands a destination to a navigation app for turn-by-turn directions from where the user is.
 */
public final class MapNavigator {

    private static final String TAG = "MapNavigator";

    private MapNavigator() {
    }

    /**
     * Starts navigation in the maps app; without it, opens the directions page in a browser.
     * Does nothing without an activity.
     */
    public static void navigateTo(@Nullable Activity activity, double latitude, double longitude) {
        if (activity == null) return;
        String destination = String.format(Locale.US, "%f,%f", latitude, longitude);
        Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + destination));
        navigation.setPackage("com.google.android.apps.maps");
        try {
            activity.startActivity(navigation);
        } catch (ActivityNotFoundException e) {
            Intent directions = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + destination));
            try {
                activity.startActivity(directions);
            } catch (ActivityNotFoundException noBrowser) {
                LogUtils.error(TAG, "No app can show directions to " + destination);
            }
        }
    }

    /**
     * The same as navigateTo, for callers holding a FragmentActivity.
     */
    public static void openDirections(@Nullable FragmentActivity activity, double latitude, double longitude) {
        navigateTo(activity, latitude, longitude);
    }
}
