/*
 * Wraps android.util.Log: info and debug write only when AppConfig.isDebug is set, error always
 * writes, and String.valueOf turns a null message into the text null.
 */
package com.bosch.innopark.utility;

import android.util.Log;

import com.bosch.innopark.data.AppConfig;

public class LogUtils {

    public static void info(String tag, String message) {
        if (AppConfig.isDebug)
            Log.i(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
    	if(AppConfig.isDebug)
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

}
