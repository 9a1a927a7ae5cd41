package com.bosch.innopark.data;

public class AppConfig {
    /** Info and debug logging (LogUtils); a release build leaves it off. */
    public static boolean isDebug = false;
}
