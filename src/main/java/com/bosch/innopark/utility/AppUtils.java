package com.bosch.innopark.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.Locale;

public class AppUtils {

    private static final String TAG = "AppUtils";

    /**
     * Below this downstream bandwidth a cellular link counts as slow (2G-class links such as EDGE
     * or 1xRTT stay under it; 3G and later are above).
     */
    private static final int SLOW_LINK_KBPS = 400;

    @Nullable
    private static NetworkCapabilities getActiveCapabilities(@Nullable Context context) {
        if (context == null) return null;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return null;
        Network network = manager.getActiveNetwork();
        return network != null ? manager.getNetworkCapabilities(network) : null;
    }

    /**
     * True when the active network offers internet access; false without a context or network.
     */
    public static boolean isNetworkConnected(@Nullable Context context) {
        NetworkCapabilities capabilities = getActiveCapabilities(context);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Wi-Fi and Ethernet count as fast; a cellular link is fast unless it reports a downstream
     * bandwidth under 400 kbps (an unreported bandwidth of 0 is not taken as slow). False when not
     * connected.
     */
    public static boolean isFastNetworkConnected(@Nullable Context context) {
        NetworkCapabilities capabilities = getActiveCapabilities(context);
        if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return false;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return true;
        }
        int downstreamKbps = capabilities.getLinkDownstreamBandwidthKbps();
        return downstreamKbps <= 0 || downstreamKbps >= SLOW_LINK_KBPS;
    }

    /**
     * First letter upper case, the rest lower case: "CAR" gives "Car". Null and "" come back as
     * they are.
     */
    @Nullable
    public static String capitalize(@Nullable String text) {
        if (TextUtils.isEmpty(text)) return text;
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1).toLowerCase(Locale.getDefault());
    }

    /**
     * Metres to kilometres, as a Float the radius filter stores and reads back: 2500 gives 2.5.
     */
    public static Float toKilometers(float meters) {
        return meters / 1000f;
    }

    /**
     * Metres to kilometres as text to show, for example 2500.0 gives "2.5"; null gives null.
     */
    @Nullable
    public static String toKilometers(@Nullable Number meters) {
        return meters != null ? String.valueOf(toKilometers(meters.floatValue())) : null;
    }

    /**
     * A color given by name: the app's color resource of that name (such as "pzDarkGreen"), else a
     * color Color.parseColor knows ("#2E7D32", "green"). Black for null or an unknown name.
     */
    public static int getColorByName(@Nullable Context context, @Nullable String colorName) {
        if (context == null || TextUtils.isEmpty(colorName)) return Color.BLACK;
        int resId = context.getResources().getIdentifier(colorName, "color", context.getPackageName());
        if (resId != 0) {
            return ContextCompat.getColor(context, resId);
        }
        return getColor(context, colorName);
    }

    /**
     * A color code such as "#FF0000" or "#80FF0000" (or a name Color.parseColor knows); black for
     * null or a code that does not parse.
     */
    public static int getColor(@Nullable Context context, @Nullable String colorCode) {
        if (TextUtils.isEmpty(colorCode)) return Color.BLACK;
        try {
            return Color.parseColor(colorCode.trim());
        } catch (IllegalArgumentException e) {
            LogUtils.error(TAG, "Unknown color " + colorCode);
            return Color.BLACK;
        }
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void dialPhone(@Nullable Context context, @Nullable String phoneNumber) {
        if (context == null || TextUtils.isEmpty(phoneNumber)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
        startActivity(context, intent);
    }

    /**
     * Opens a mail app with a new mail to the address, with the subject when one is given.
     */
    public static void sendEmail(@Nullable Context context, @Nullable String email, @Nullable String subject) {
        if (context == null || TextUtils.isEmpty(email)) return;
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        startActivity(context, intent);
    }

    /**
     * Registers a receiver for the app's own broadcasts, not exported, as
     * ContextCompat.registerReceiver with RECEIVER_NOT_EXPORTED does in later androidx.core
     * versions than this app's.
     */
    public static void registerReceiverNotExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    private static void startActivity(Context context, Intent intent) {
        // A context that is not an activity needs a new task to start one.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.error(TAG, "No app for " + intent.getAction());
        }
    }
}
