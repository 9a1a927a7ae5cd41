/*
 * Keeps a process-wide static Context that points at the Application instance. onCreate stores it
 * there, so other code can reach it through getAppContext without holding an Activity. The class
 * also logs a debug line when the system reports low memory.
 */
package com.bosch.innopark;

import android.app.Application;
import android.content.Context;

import com.bosch.innopark.utility.LogUtils;

public class ParkZeusApplication extends Application {
  private static final String TAG = "ParkZeusApplication";
  public static Context appContext;

  /**
   * Returns null until onCreate has stored the instance.
   */
  public static Context getAppContext() {
    return appContext;
  }

  public static void setAppContext(Context mAppContext) {
    appContext = mAppContext;
  }


  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    setAppContext(ParkZeusApplication.this);
  }
  @Override
  public void onLowMemory() {
    super.onLowMemory();
    LogUtils.debug(TAG, "onLowMemory: " + getString(R.string.low_memory_alert));
  }
}
