/*
 * OkHttp interceptor that sends a slow-internet broadcast when AppUtils reports the device as
 * online but not on a fast connection. A timestamp in shared preferences limits how often it
 * broadcasts. The request is then passed on unchanged, and every request is passed on whether or
 * not a broadcast was sent.
 */
package com.bosch.innopark.network;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.bosch.innopark.ParkZeusApplication;
import com.bosch.innopark.utility.AppUtils;
import com.bosch.innopark.utility.SharedPrefUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Response;

class SlowInternetInterceptor implements Interceptor {

    /**
     * The intent names no package or component, so any receiver registered for this action gets
     * it.
     */
    private void sendSlowInternetBroadcast(Context context) {
        final Intent intent = new Intent("com.bosch.parkzeus.SLOW_INTERNET_DETECTED");
        context.sendBroadcast(intent);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Context context = ParkZeusApplication.getAppContext();
        SharedPreferences prefs = SharedPrefUtils.getPrefs();
        if (AppUtils.isNetworkConnected(context)) {
            if (!AppUtils.isFastNetworkConnected(context)) {
                // Broadcast at most once every 30 seconds while the connection stays slow
                long slowInternetAlertDisplayedAt = prefs.getLong("slow_internet_detected_at", 0);
                if (slowInternetAlertDisplayedAt == 0 || System.currentTimeMillis() - slowInternetAlertDisplayedAt > TimeUnit.SECONDS.toMillis(30)) {
                    sendSlowInternetBroadcast(context);
                    // The time is stored only when a broadcast goes out; apply writes it in the
                    // background.
                    prefs.edit().putLong("slow_internet_detected_at", System.currentTimeMillis()).apply();
                }
            }
        }
        return chain.proceed(chain.request());
    }
}
