package com.bosch.innopark.utility;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

/**
 * Hands a destination to a navigation app for turn-by-turn directions from where the user is.
 */
public final class MapNavigator {

    private MapNavigator() {
    }

    /**
     * Starts navigation in the maps app. Does nothing without an activity.
     */
    public static void navigateTo(@Nullable Activity activity, double latitude, double longitude) {
        if (activity == null) return;
        String destination = String.format(Locale.US, "%f,%f", latitude, longitude);
        Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + destination));
        navigation.setPackage("com.google.android.apps.maps");
        activity.startActivity(navigation);
    }

    /**
     * The same as navigateTo, for callers holding a FragmentActivity.
     */
    public static void openDirections(@Nullable FragmentActivity activity, double latitude, double longitude) {
        navigateTo(activity, latitude, longitude);
    }
}
