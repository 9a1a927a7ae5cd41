/*
 * Declares the callbacks a home screen provides, so other code can push coordinates, addresses and
 * titles, location updates, a route to a parking facility, progress hiding and refresh requests to
 * it.
 */
package com.bosch.innopark.ui.home;

import android.location.Location;

import com.bosch.innopark.model.facility.ParkingFacility;
import com.google.android.gms.maps.model.LatLng;

/**
 * Callbacks the home screen implements for location, address, route display and progress.
 */
public interface HomeView {
    void showLocation(double latitude, double longitude);
    void showAddress(String address);
    void onLocationUpdated(Location location);
    void showRoute(ParkingFacility parkingFacility, LatLng myLocation, LatLng parkingLocation);
    void showAddressTitle(String title);
    void hideProgress();
    void onLocationSelected(double latitude, double longitude);
    void onRefresh();
}
