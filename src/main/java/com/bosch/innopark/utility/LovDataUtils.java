/*
 * Rebuilds a ParkingCatalog from JSON kept in shared preferences under lov_data and attaches the
 * filter list stored separately under filter_lov_response. Each call parses the stored JSON again,
 * so results reflect the latest saved responses.
 */
package com.bosch.innopark.utility;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bosch.innopark.data.Category;
import com.bosch.innopark.model.catalog.Filter2;
import com.bosch.innopark.model.catalog.ParkingCatalog;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

public final class LovDataUtils {

    public static List<Category> getVehicles() {
        ParkingCatalog parkingCatalog = loadLovData();
        // With no stored catalog this returns an empty list, so callers can iterate without a null
        // check.
        return parkingCatalog != null ? parkingCatalog.getVehicleTypes() : Collections.emptyList();
    }

    @Nullable
    public static Category findVehicleByName(String type) {
        for (Category item : getVehicles()) {
            // Case-insensitive match; returns null when no vehicle matches or no catalog is
            // stored.
            if (item.getName().equalsIgnoreCase(type)) {
                return item;
            }
        }
        return null;
    }

    @Nullable
    private static List<Filter2> loadFilterList() {
        String jsonString = SharedPrefUtils.getPrefs().getString("filter_lov_response", null);
        if (!TextUtils.isEmpty(jsonString)) {
            ParkingCatalog parkingCatalog = new Gson().fromJson(jsonString, ParkingCatalog.class);
            return parkingCatalog.getFilters();
        }
        return null;
    }

    @Nullable
    public static ParkingCatalog loadLovData() {
        String jsonString = SharedPrefUtils.getPrefs().getString("lov_data", null);
        ParkingCatalog parkingCatalog = null;
        if (!TextUtils.isEmpty(jsonString)) {
            parkingCatalog = new Gson().fromJson(jsonString, ParkingCatalog.class);
            // Filters from the separate key replace whatever the main JSON held, and become null
            // when that key is empty.
            parkingCatalog.setFilters(loadFilterList());
        }
        return parkingCatalog;
    }
}
