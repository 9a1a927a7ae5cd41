/*
 * Central access to the app's default SharedPreferences: session flags, auth tokens, a user
 * profile and default parking stored as Gson JSON, booking limits, a pinned vehicle note and URL
 * templates. Every accessor goes through getPrefs, which uses the application context. Writes use
 * apply, so values change in memory at once and reach disk asynchronously. endSession wipes the
 * whole file and the place search history together.
 */
package com.bosch.innopark.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bosch.innopark.ParkZeusApplication;
import com.bosch.innopark.data.ParkingLot;
import com.bosch.innopark.model.auth.TokenResponse;
import com.bosch.innopark.model.user.UserProfile;
import com.bosch.innopark.network.parsers.entry.PlatformBookingConfig;
import com.bosch.innopark.ui.home.autocomplete.PlaceRepository;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SharedPrefUtils {
    public static Boolean isSessionStarted() {
        return getPrefs().getBoolean("session_started", false);
    }

    public static Boolean isFirstTimeUser() {
        // Defaults to true, so a fresh install counts as a first-time user until the flag is
        // written.
        return getPrefs().getBoolean("firstTimeUser", true);
    }

    public static void saveAuthToken(TokenResponse tokenResponse) {

        // A null response writes nothing and leaves any earlier tokens in place.
        if (tokenResponse == null) return;

        SharedPreferences.Editor prefsEditior = getPrefs().edit();

        // Stored with the bearer prefix already attached, so readers get the scheme word and token
        // as one string.
        prefsEditior.putString(
                "access_token",
                "bearer " + tokenResponse.getAccessToken()
        );

        prefsEditior.putInt(
                "expires_in",
                tokenResponse.getExpiresIn()
        );

        prefsEditior.putInt(
                "refresh_expires_in",
                tokenResponse.getRefreshExpiresIn()
        );

        prefsEditior.putString(
                "refresh_token",
                tokenResponse.getRefreshToken()
        );

        prefsEditior.putString(
                "token_type",
                tokenResponse.getTokenType()
        );

        prefsEditior.putString(
                "session_state",
                tokenResponse.getSessionState()
        );

        prefsEditior.putString(
                "scope",
                tokenResponse.getScope()
        );
        // Every token save also marks the user as Guest.
        prefsEditior.putString(
                "key_user",
                "Guest"
        );

        prefsEditior.apply();
    }

    public static void saveUserProfile(UserProfile userProfile) {
        if (userProfile == null) return;

        String jsonString = new Gson().toJson(userProfile);
        getPrefs()
                .edit()
                .putString("user_profile_data", jsonString)
                .apply();
    }

    @Nullable
    public static UserProfile getUserProfile() {
        String jsonString = getPrefs().getString("user_profile_data", null);
        // Gson rebuilds the object from JSON written by saveUserProfile; a missing or empty value
        // gives null.
        if (!TextUtils.isEmpty(jsonString)) {
            return new Gson().fromJson(jsonString, UserProfile.class);
        }
        return null;
    }

    public static void saveDefaultParkingInfo(ParkingLot parkingInfo) {
        if (parkingInfo == null) return;
        String jsonString = new Gson().toJson(parkingInfo);
        getPrefs()
                .edit()
                .putString("pz_default_parking_info", jsonString)
                .apply();
    }

    @Nullable
    public static ParkingLot getDefaultParkingInfo() {
        String jsonString = getPrefs().getString("pz_default_parking_info", null);
        if (!TextUtils.isEmpty(jsonString)) {
            return new Gson().fromJson(jsonString, ParkingLot.class);
        }
        return null;
    }

    /**
     * Same stored value as saveDefaultParkingInfo.
     */
    public static void setDefaultParking(ParkingLot parkingInfo) {
        saveDefaultParkingInfo(parkingInfo);
    }

    /**
     * Same stored value as getDefaultParkingInfo.
     */
    @Nullable
    public static ParkingLot getDefaultParking() {
        return getDefaultParkingInfo();
    }

    /**
     * Values are stored as strings and parsed here; a null prefs object, an empty key, or a
     * missing or empty value all give 0.
     */
    private static int getIntPref(SharedPreferences prefs, String key) {
        if (prefs == null || TextUtils.isEmpty(key)) return 0;

        String value = prefs.getString(key, null);
        if (!TextUtils.isEmpty(value)) {
            return Integer.parseInt(value);
        }
        return 0;
    }

    public static PlatformBookingConfig getBookingConfig() {
        SharedPreferences prefs = getPrefs();
        // Defaults are a 15-minute interval, 7 days ahead, a 30-minute minimum and an 8-hour
        // maximum.
        PlatformBookingConfig config = new PlatformBookingConfig();

        prefs.getString("bookingIntervalInMins", null);

        // Missing or zero values fall back to the defaults.
        config.bookingIntervalInMins = getIntPref(prefs, "bookingIntervalInMins") == 0 ? 15 : getIntPref(prefs, "bookingIntervalInMins");
        // Example: advancedBookingInDays stored as 14 yields 14, while an absent value or 0 yields
        // 7; a non-zero key is read and parsed twice.
        config.advancedBookingInDays = getIntPref(prefs, "advancedBookingInDays") == 0 ? 7 : getIntPref(prefs, "advancedBookingInDays");
        config.minimumBookingDurationInMins = getIntPref(prefs, "minimumBookingDurationInMins") == 0 ? 30 : getIntPref(prefs, "minimumBookingDurationInMins");
        config.maximumBookingDurationInHrs = getIntPref(prefs, "maximumBookingDurationInHrs") == 0 ? 8 : getIntPref(prefs, "maximumBookingDurationInHrs");

        return config;
    }

    public static void clearPinnedVehicle() {
        getPrefs()
                .edit()
                .remove("pin_my_vehicle_value")
                .remove("pin_my_vehicle_date_time")
                .apply();
    }

    /**
     * Overwrites any earlier pin and stores the current time as display text in the default
     * locale, not as millis.
     */
    public static void savePinnedVehicle(String value) {
        getPrefs()
                .edit()
                .putString("pin_my_vehicle_value", value)
                .putString("pin_my_vehicle_date_time", new SimpleDateFormat("dd MMM, yyyy - hh:mm a", Locale.getDefault()).format(System.currentTimeMillis()))
                .apply();
    }

    public static String getPinnedVehicleDate() {
        return getPrefs().getString("pin_my_vehicle_date_time", null);

    }

    public static String getPinnedVehicleValue() {
        return getPrefs().getString("pin_my_vehicle_value", null);

    }
    public static void setTimerRunning(boolean value) {
        getPrefs()
                .edit()
                .putBoolean("isTimerRunning", value)
                .apply();
    }

    /**
     * Clears every key, including tokens and the profile, then the history kept by
     * PlaceRepository.
     */
    public static void endSession(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .clear()
                .apply();
        new PlaceRepository(context).clearHistory();
    }

    @NonNull
    public static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(ParkZeusApplication.getAppContext());
    }

    /**
     * Fills the {userId} placeholder: template a/{userId}/b with userId 42 gives a/42/b. A missing
     * template or user id gives an empty string, not null.
     */
    public static String getUserSpecificUrl(String forKey) {
        String rawUrl = getPrefs().getString(forKey, null);
        String userId = getPrefs().getString("userId", null);
        if (rawUrl != null && userId != null) {
            return rawUrl.replace("{userId}", userId);
        }
        return "";
    }

    /**
     * Same substitution for {parkingId} in the template stored under forKey.
     */
    public static String getParkingUrl(String forKey, String parkingId) {
        String rawUrl = SharedPrefUtils.getPrefs().getString(forKey, null);

        if (rawUrl != null && parkingId != null) {
            return rawUrl.replace("{parkingId}", parkingId);
        }
        return "";
    }

    /**
     * Same as getParkingUrl with the key fixed to parkingProfileImage.
     */
    public static String getParkingProfileImage(String parkingId) {
        String rawUrl = SharedPrefUtils.getPrefs().getString("parkingProfileImage", null);

        if (rawUrl != null && parkingId != null) {
            return rawUrl.replace("{parkingId}", parkingId);
        }
        return "";
    }
}
