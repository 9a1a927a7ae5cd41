/*
 * Displays parking facilities, a route, the user's position and a geofence on a Google Map, and
 * reports locations and taps to the host activity through HomeView. onCreateView binds the layout,
 * gets the MapMarkerViewModel and requests the map, which arrives in onMapReady; a position passed
 * to showLocation before that is kept in destinationLatLng and replayed there. onResume creates
 * the geofencing and fused location clients that showGeofence, hideGeofence and
 * startLocationUpdates rely on. Station markers carry their ParkingFacility as tag, and tapping
 * one sets originLatLng and destinationPoint and asks the host for a route, which comes back
 * through showRoute and drawRoute. The markers list, selectedMarker, currentMarker, routePolyline
 * and the bound MapLayerOptions are shared by these paths, and clearMap removes the station
 * markers, selection and route together.
 */
package com.bosch.innopark.ui.home.mapview;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bosch.innopark.R;
import com.bosch.innopark.data.Route2;
import com.bosch.innopark.databinding.MapViewBinding;
import com.bosch.innopark.model.facility.ParkingFacility;
import com.bosch.innopark.model.facility.ParkingFacilityList;
import com.bosch.innopark.ui.BaseFragment;
import com.bosch.innopark.ui.home.HomeView;
import com.bosch.innopark.utility.AppUtils;
import com.bosch.innopark.utility.LogUtils;
import com.bosch.innopark.utility.SharedPrefUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment that shows the map with parking stations, routes and geofences.
 */
public class MapViewFragment extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    private static final String LOG_TAG = MapViewFragment.class.getSimpleName();
    /**
     * Set only in onMapReady and null until then; methods that use it without a null check need
     * the map to be ready.
     */
    private GoogleMap map;
    /**
     * Single marker for the user's or a searched position; showCurrentMarker and showLocation
     * replace it, clearSearchMarker removes it, and isMarkerVisible tests it.
     */
    private Marker currentMarker;
    private MapViewBinding binding;
    /**
     * Created lazily by getMapState and bound to the layout; its enabled and selected flags are
     * changed by the camera listeners and resetMap, and rebinding after each change is what pushes
     * the new values to the view.
     */
    private MapLayerOptions mapState;
    private HomeView homeListener;
    private MapMarkerViewModel mapViewModel;
    /**
     * Last target given to showLocation or moveToCoordinates; showLocation stores it even before
     * the map exists, so onMapReady can replay it.
     */
    private LatLng destinationLatLng;
    /**
     * Camera target captured each time the camera goes idle; ClickHandler.onRefreshClick reads it,
     * so at least one idle event must have happened first.
     */
    private LatLng currentTarget;
    /**
     * Route endpoints set in onMarkerClick: the origin from currentLocation, kept from an earlier
     * tap when there is no fix, and the destination from the tapped station; drawRoute adds both
     * to the camera bounds.
     */
    private LatLng originLatLng;
    private LatLng destinationPoint;
    private Location destinationLocation;
    /**
     * Newest fix, written by locationCallback and by startLocationUpdates from the best last known
     * location.
     */
    private Location currentLocation;
    private GeofencingClient geofencingClient;
    private Circle geofenceCircle;
    /**
     * Highlight marker returned by mapViewModel.showSelectedSite; its position is the geofence
     * center.
     */
    private Marker selectedMarker;
    /**
     * Marker last tapped, kept so reselectMarker can replay the tap; fitStations clears it.
     */
    private Marker clickedMarker;
    /**
     * Station markers whose tags hold their ParkingFacility; fitStations rebuilds camera bounds
     * from those tags.
     */
    private List<Marker> markers = new ArrayList<Marker>();
    private Polyline routePolyline = null;
    private LocationManager locationManager = null;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Final, so the same instance passed to requestLocationUpdates is the one handed to
     * removeLocationUpdates in onDestroy.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // A result may carry several fixes; each replaces currentLocation and is reported, so
            // the last one in the batch is what stays stored.
            for (Location location : locationResult.getLocations()) {
                LogUtils.info("Location Callback", "Latest Location: "
                            + location.getLatitude() + " "
                            + location.getLongitude());

                // Only latitude and longitude are copied; accuracy, time and the other fields of
                // the fix are not carried over.
                currentLocation = new Location("current");
                currentLocation.setLatitude(location.getLatitude());
                currentLocation.setLongitude(location.getLongitude());
                homeListener.onLocationUpdated(currentLocation);
            }
        }
    };

    //Geofence
    private Geofence createGeofence(LatLng latLng, float radius) {
        LogUtils.debug(LOG_TAG, "createGeofence");
        // Every fence gets the same fixed request id, and adding a fence whose id already exists
        // replaces the earlier one, so at most one such fence is registered. The 3600000 ms expiry
        // is one hour, after which location services drop it; both entering and leaving trigger.
        return new Geofence.Builder()
                .setRequestId("My Geofence")
                .setCircularRegion(latLng.latitude, latLng.longitude, radius)
                .setExpirationDuration(3600000L)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                .build();
    }

    private GeofencingRequest createGeofenceRequest(Geofence geofence) {
        LogUtils.debug(LOG_TAG, "createGeofenceRequest");
        // INITIAL_TRIGGER_ENTER fires an enter event at once if the device is already inside the
        // circle when the fence is added.
        return new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofence(geofence)
                .build();
    }

    private void addGeofence(GeofencingRequest request) {
        LogUtils.debug(LOG_TAG, "addGeofence");

        // The circle is drawn only after location services accept the fence; on failure the call
        // is only logged and nothing appears on the map.
        geofencingClient.addGeofences(request, createGeofencePendingIntent())
                .addOnSuccessListener(aVoid -> {
                    LogUtils.debug(LOG_TAG, "addGeofence onSuccess: ");
                    drawGeofence();
                })
                .addOnFailureListener(e -> LogUtils.debug(LOG_TAG, "addGeofence onFailure: "));
    }

    private void showCurrentMarker(LatLng latLng) {
        if (currentMarker != null) {
            currentMarker.remove();
            currentMarker = null;
        }
        // Anchor (0.5, 0.5) centers the icon on the position; map is dereferenced without a check,
        // so this needs onMapReady to have run.
        currentMarker = map.addMarker(new MarkerOptions().position(latLng)
                .flat(true).alpha(1.2f).visible(true)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_user))
                .title("My current Location"));
    }

    private void animateToBounds(LatLngBounds latLngBounds) {
        if (map != null) {
            // 150 is the padding in pixels kept between the bounds and the map edges.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 150));
        }
    }

    private void removeGeofence() {
        LogUtils.debug(LOG_TAG, "clearGeofence()");
        // The circle is removed only when removal succeeds, so a failed removal leaves the drawn
        // circle in place.
        geofencingClient.removeGeofences(createGeofencePendingIntent())
                .addOnSuccessListener(aVoid -> {
                    LogUtils.debug(LOG_TAG, "clearGeofence onSuccess: ");
                    removeGeofenceDraw();
                })
                .addOnFailureListener(e -> LogUtils.debug(LOG_TAG, "clearGeofence onFailure: "));
    }

    private PendingIntent createGeofencePendingIntent() {
        LogUtils.debug(LOG_TAG, "createGeofencePendingIntentWithService");
        // Request code 0 with the same intent gives an equal PendingIntent each time, which is
        // what lets removeGeofence match the fences that addGeofence registered. It must be
        // mutable, so that location services can add the geofencing event to the intent.
        Intent intent = new Intent(getContext(), LocationAlertIntentService.class);
        return PendingIntent.getService(getContext(), 0, intent, PendingIntent.FLAG_MUTABLE);
    }

    private LocationRequest createLocationRequest() {
        LogUtils.debug(LOG_TAG, "createLocationRequest");
        // Updates are asked for every 200000 ms (200 s) at high accuracy, but accepted as often as
        // every 60000 ms (60 s) when fixes are available sooner.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(200000);
        locationRequest.setFastestInterval(60000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }

    private void drawGeofence() {
        LogUtils.debug(LOG_TAG, "drawGeofence()");

        // The position is read before resetMarkers, because resetMarkers goes through clearMap,
        // which removes selectedMarker and sets it to null.
        LatLng latLng = selectedMarker.getPosition();
        destinationLocation = new Location("destination");
        destinationLocation.setLatitude(latLng.latitude);
        destinationLocation.setLongitude(latLng.longitude);

        if (geofenceCircle != null) {
            geofenceCircle.remove();
        }

        // The 500 m radius equals the 500 m passed to createGeofence in showGeofence, so the drawn
        // circle shows the registered region.
        CircleOptions circleOptions = new CircleOptions()
                .center(latLng)
                .strokeColor(Color.RED)
                .strokeColor(0x44FF0000)
                .fillColor(0x44FF0000)
                .radius(500);
        geofenceCircle = map.addCircle(circleOptions);
        // Clears station markers, route and selection so only the circle remains, then zooms to
        // 15.5 around its center.
        resetMarkers();
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 15.5F);
        map.animateCamera(update);
    }

    //end Geofence
    public static MapViewFragment newInstance() {
        return new MapViewFragment();
    }

    private Location findBestLastLocation() {
        // Without fine location permission no provider is queried and null is returned.
        if (!hasLocationPermission())
            return null;

        // Iterate through all the enabled providers and keep the most accurate last known location.
        List<String> matchingProviders = locationManager.getProviders(true);
        Location bestResult = null;
        for (String provider : matchingProviders) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (null == location)
                continue;

            // Accuracy is a radius in meters, so smaller is better; a GPS fix at 12 m beats a
            // network fix at 40 m, and a provider with no last fix is skipped.
            if (bestResult == null || location.getAccuracy() < bestResult.getAccuracy()) {
                bestResult = location;
            }
        }
        return bestResult;
    }

    private boolean hasLocationPermission() {
        // Only ACCESS_FINE_LOCATION is checked; a detached fragment with no activity counts as
        // lacking permission.
        return null != getActivity()
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void removeGeofenceDraw() {
        LogUtils.debug(LOG_TAG, "removeGeofenceDraw()");
        if (geofenceCircle != null) {
            geofenceCircle.remove();
        }
        geofenceCircle = null;
    }

    private void removeStaleMarkers() {
        // Keeps markers at the route origin or destination and removes all others from the map,
        // and returns at once while either endpoint is unknown or the map is not ready. Positions
        // are compared by exact equality of doubles, so only markers at the very same coordinates
        // survive; removed markers stay in the list.
        if (originLatLng == null || destinationPoint == null || map == null) {
            return;
        }

        for (Marker marker : markers) {
            LatLng markerPosition = marker.getPosition();
            if ((markerPosition.latitude == originLatLng.latitude && markerPosition.longitude == originLatLng.longitude) ||
                    (markerPosition.latitude == destinationPoint.latitude && markerPosition.longitude == destinationPoint.longitude)) {
                continue;
            }

            marker.remove();
        }
    }

    private void clearMarkers() {
        // Same removal as clearMap, except the route polyline, route label and padding are left
        // alone.
        if (map != null) {
            if (markers != null) {
                for (Marker marker : markers) {
                    if (marker != null) {
                        marker.remove();
                    }
                }
            }

        }
        if (this.selectedMarker != null) {
            this.selectedMarker.remove();
            this.selectedMarker = null;
        }

        mapViewModel.clearSelection();
        resetMap();
    }

    /**
     * Moves directly to the coordinate specified.
     *
     * @param latitude  the latitude
     * @param longitude the longitude
     */
    public void moveToCoordinates(double latitude, double longitude) {
        if (map != null) {
            // Unlike showLocation, nothing is remembered while the map is not ready, so a call
            // made then has no effect.
            destinationLatLng = new LatLng(latitude, longitude);

            showCurrentMarker(destinationLatLng);
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(destinationLatLng, 15F);
            map.animateCamera(update);
        }
    }

    /**
     * Moves the camera to the latitude and longitude specified and shows a marker
     * with the given icon when one is provided.
     *
     * @param latitude  the latitude
     * @param longitude the longitude
     */
    public void showLocation(double latitude, double longitude, int bmp1, int bmp2) {
        // Stored before the map check so onMapReady can replay the position with icon 0, which
        // moves the camera without drawing a marker.
        LatLng latLng = new LatLng(latitude, longitude);
        destinationLatLng = latLng;

        if (map != null) {
            // Removes stations, route and selection first, so the located position is shown alone.
            clearMap();

            // A zero resource id means no marker; onMapReady relies on that to move without
            // drawing one.
            if (bmp1 != 0) {

                if (currentMarker != null) {
                    currentMarker.remove();
                }
                currentMarker = map.addMarker(new MarkerOptions().position(latLng)
                        .flat(true).alpha(1.2f).visible(true)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(bmp1))
                        .title("My current Location"));
            }
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 15F);
            map.animateCamera(update);
        }

        // The timer is stopped and the listener stores the location even when the map is not
        // ready yet.
        SharedPrefUtils.setTimerRunning(false);
        homeListener.showLocation(latitude, longitude);
    }

    /**
     * Sets the map view padding.  For center to still apply center according to the map
     * surface area, not simply the number of pixels provided, surface area is shifted in
     * accordance with the padding applied in each direction.
     *
     * @param left   left padding
     * @param top    top padding
     * @param right  right padding
     * @param bottom bottom bottom
     */
    public void setMapPadding(int left, int top, int right, int bottom) {
        if (map != null) {
            // Ignored until the map is ready; clearMap resets the padding to 0 on all sides.
            map.setPadding(left, top, right, bottom);
        }
    }

    /**
     * Clears the map and displays a marker at the location provided.
     *
     * @param currentLocation the current location
     */
    public void showCurrentLocation(Location currentLocation) {

        if (map != null) {
            // Removes every marker, polyline and circle from the map in one call.
            map.clear();
        }
        LatLng latLng;
        // The parameter shadows the field and is not stored; a null location leaves the map empty.
        if (currentLocation != null) {
            latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            showCurrentMarker(latLng);
        }
    }

    /**
     * Moves the camera to the coordinates specified.
     *
     * @see #showLocation(double, double, int, int)
     */
    public void moveCameraTo(ParkingFacility.Coordinates coordinates) {
        if (coordinates != null && map != null) {
            LatLng latLng = new LatLng(coordinates.getLat(), coordinates.getLng());
            // newLatLng only pans, keeping the current zoom.
            map.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }


    /**
     * Shows stations
     * @param parkingFacilityList the parking facility list
     */
    public void showStations(ParkingFacilityList parkingFacilityList) {
        // A null list or null locations leaves the existing markers untouched.
        if (parkingFacilityList == null || parkingFacilityList.getParkingLocations() == null) {
            return;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        List<ParkingFacility> stations = new ArrayList<>(parkingFacilityList.getParkingLocations());
        String selectedId = null;
        // The selected id is read before clearMarkers, which calls mapViewModel.clearSelection;
        // after the rebuild the station with that id is highlighted again.
        if (mapViewModel.getSelectedSite() != null) {
            selectedId = mapViewModel.getSelectedSite().getId();
        }
        clearMarkers();
        // clearMarkers removed these markers from the map; emptying the list drops the old
        // references before refilling.
        markers.clear();
        for (ParkingFacility station: stations) {
            LatLng latLng = new LatLng(station.getLocation().getLat(), station.getLocation().getLng());

            Marker marker;
            // Markers are created only while the fragment is attached, since the bitmap needs a
            // context; addMarker is called unchecked, so the map must be ready.
            if (getContext() != null) {
                marker = map.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(mapViewModel.createMarkerBitmap(
                                getContext(), station)))
                       );

                builder.include(latLng);
                if (marker != null) {
                    marker.setTag(station);
                }
                markers.add(marker);

                // With no earlier selection selectedId is null, equals returns false and no
                // station is highlighted.
                if (station.getId().equals(selectedId)) {
                    selectedMarker = mapViewModel.showSelectedSite(map, station, marker);
                }
            }
        }
    }

    /**
     * Show stations with source location bounds.
     *
     * @param parkingFacilityList the parking facility list
     * @param latLng the location
     */
    public void showStationsWithBounds(ParkingFacilityList parkingFacilityList, LatLng latLng) {
        // parkingFacilityList and its locations must be non-null, and the map must be ready.
        if (getActivity() == null) {
            return;
        }


        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        List<ParkingFacility> stations = new ArrayList<>(parkingFacilityList.getParkingLocations());

        clearMap();

        // clearMap removed the old markers from the map; the list is emptied here before
        // refilling.
        markers.clear();
        for (ParkingFacility station : stations) {
            LatLng stationLatLng = new LatLng(station.getLocation().getLat(), station.getLocation().getLng());

            Marker marker = map.addMarker(new MarkerOptions()
                    .position(stationLatLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(mapViewModel.createMarkerBitmap(getActivity(), station))));


            builder.include(stationLatLng);
            if (marker != null) {
                marker.setTag(station);
            }

            //store markers for removal later.
            markers.add(marker);
        }

        // The caller's location joins the stations in the bounds, so the user and every station
        // fit on screen; with no stations and a null location, build() throws
        // IllegalStateException.
        if (latLng != null) {
            builder.include(latLng);
        }

        animateToBounds(builder.build());
    }

    /**
     * Displays route on map
     *
     * @param routes the routes
     */
    public void showRoute(Route2 routes) {
        // Expected shape: a list of routes, each a list of points, each point a map with "lat" and
        // "lng" strings.
        List<List<HashMap<String, String>>> result = null;
        PolylineOptions polyLineOptions = null;
        String distanceDuration = routes.getSummary();
        result = routes.getPoints();
        if (result != null) {


            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Traversing through all the routes
            for (int i = 0; i < result.size(); i++) {
                ArrayList<LatLng> points = new ArrayList<>();
                polyLineOptions = new PolylineOptions();

                // Fetching i-th route
                List<HashMap<String, String>> path = result.get(i);

                // Fetching all the points in i-th route
                for (int j = 0; j < path.size(); j++) {
                    HashMap<String, String> point = path.get(j);

                    String latStr = point.get("lat");
                    String lngStr = point.get("lng");
                    // Points missing either key are skipped; a non-numeric string makes
                    // parseDouble throw NumberFormatException.
                    if (latStr != null && lngStr != null) {
                        double lat = Double.parseDouble(latStr);
                        double lng = Double.parseDouble(lngStr);
                        LatLng position = null;
                        position = new LatLng(lat, lng);

                        points.add(position);
                        builder.include(position);
                    }
                }

                // Adding all the points in the route to LineOptions
                polyLineOptions.addAll(points);
                polyLineOptions.width(8);
                polyLineOptions.color(Color.BLACK);
                polyLineOptions.geodesic(true);
            }

            // Drawing polyline in the Google Map for the last route

            if (polyLineOptions != null) {

                // The return after drawing skips the toast, which is shown only when there is no
                // route to draw.
                mapViewModel.showRouteLabel(map, polyLineOptions, distanceDuration);

                drawRoute(polyLineOptions, builder);
                return;

            }
        }

        showToastRes(R.string.no_route);
    }

    public void drawRoute(PolylineOptions polyLineOptions, LatLngBounds.Builder builder) {
        // Returns quietly when the fragment is detached.
        if (getActivity() == null) {
            return;
        }

        if (routePolyline != null) {
            routePolyline.remove();
        }


        // Both ends of the trip are included so they are in view even if the path points miss
        // them; include throws on null, so a station tap with a known origin must come before this
        // call.
        builder.include(originLatLng);
        builder.include(destinationPoint);
        LatLngBounds latLngBounds = builder.build();
        // The user marker is placed at the origin.
        showCurrentMarker(originLatLng);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Same 150 px padding as animateToBounds.
        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(latLngBounds, 150);
        map.animateCamera(update);

        // Reference kept so a later drawRoute, clearMap or fitStations can remove this line.
        routePolyline = map.addPolyline(polyLineOptions);

    }

    /**
     * Shows the geofence
     *
     * @param latitude  the latitude
     * @param longitude the longitude
     */
    public void showGeofence(double latitude, double longitude) {
        LogUtils.info(LOG_TAG, "showGeoFence() " + latitude + ", " + longitude);

        // Requires a highlighted station; the fence has a 500 m radius around it, and without one
        // the call is only logged.
        if (selectedMarker != null) {
            GeofencingRequest request = createGeofenceRequest(createGeofence(selectedMarker.getPosition(), 500.0F));
            addGeofence(request);
        } else {
            LogUtils.error(LOG_TAG, "Geofence marker is null");
        }
    }

    public void fitStations(LatLng latLng) {
        // Drops the selection and route and forgets the tapped marker, so reselectMarker does
        // nothing afterwards.
        mapViewModel.deselectAll();
        if (routePolyline != null) {
            routePolyline.remove();
            routePolyline = null;
        }
        clickedMarker = null;


        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        // Bounds come from station tags, not marker positions, and untagged markers are skipped;
        // with no stations and a null latLng, build() throws.
        for (Marker m : markers) {
            ParkingFacility station = (ParkingFacility) m.getTag();
            if (station != null) {
                LatLng latLng1 = new LatLng(station.getLocation().getLat(), station.getLocation().getLng());
                builder.include(latLng1);
            }
        }

        if (latLng != null) {
            builder.include(latLng);
        }


        animateToBounds(builder.build());
    }


    /*
     * Resets the map
     */
    public void resetMap() {
        // Needs the map to be ready; detaching the idle listener stops the reverse geocoding that
        // setCameraListeners starts.
        map.setOnCameraIdleListener(null);
        // Both flags go off, and rebinding makes the layout pick up the change.
        getMapState().setEnabled(false).setSelected(false);
        binding.setMapViewModel(mapState);

    }

    public void resetMarkers() {
        // clearMap already removed the markers from the map; a new list drops the old references.
        clearMap();
        markers = new ArrayList<Marker>();

    }

    /**
     * Get the Map State
     */
    public MapLayerOptions getMapState() {
        // Created on first use, so callers that arrive before onCreateView still get an instance.
        if (mapState == null) {
            mapState = new MapLayerOptions();
        }

        return mapState;
    }

    public boolean hasMarkers() {
        // Parsed as (map ready and markers present) or selected, so a selected map state counts
        // even with no markers or no map.
        return map != null && markers.size() > 0 || getMapState().selected;
    }

    /**
     * @return true once the map has arrived in onMapReady
     */
    public boolean isMapReady() {
        return map != null;
    }

    /**
     * Removes the marker that showLocation placed at a searched or live location.
     */
    public void clearSearchMarker() {
        if (currentMarker != null) {
            currentMarker.remove();
            currentMarker = null;
        }
    }

    /**
     * Removes the geofence.
     */
    public void hideGeofence() {
        LogUtils.debug(LOG_TAG, "hideGeoFence()");
        // Removal runs asynchronously; the circle disappears only once location services report
        // success.
        removeGeofence();
    }

    public boolean isMarkerVisible() {
        boolean result = false;
        if (map != null) {
            VisibleRegion visibleRegion = map.getProjection().getVisibleRegion();
            LatLngBounds latLngBounds = visibleRegion.latLngBounds;
            // With no currentMarker the result is true; before the map is ready it is false.
            if (currentMarker == null || latLngBounds.contains(currentMarker.getPosition())) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used by findBestLastLocation to read last known fixes before fused updates arrive.
        locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.mapviewfragment, container, false);

        // The same MapLayerOptions instance that the listeners later change, so rebinding it shows
        // their changes.
        binding.setMapViewModel(getMapState());
        binding.setMapMarker(new ClickHandler(getActivity()));
        mapViewModel = new ViewModelProvider(this).get(MapMarkerViewModel.class);

        // The host activity must implement HomeView, or this cast throws ClassCastException; the
        // listener is used from callbacks throughout.
        homeListener = (HomeView) getActivity();
        // The timer flag is set running when the view is created; showLocation and onMarkerClick
        // switch it off.
        SharedPrefUtils.setTimerRunning(true);

        SupportMapFragment mapFragment = (SupportMapFragment) this.getChildFragmentManager()
                .findFragmentById(R.id.mapFragment);

        if (mapFragment != null) {
            // The map arrives later through onMapReady and map stays null until then; if the child
            // fragment is missing, onMapReady never runs.
            mapFragment.getMapAsync(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the updates requested by startLocationUpdates, using the same callback instance.
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        homeListener.hideProgress();
        map.setOnMarkerClickListener(this);
        // The built-in location layer stays off; the user is shown with the ic_user marker
        // instead.
        map.setMyLocationEnabled(false);

        try {
            // A false result means the style JSON was not parsed and the default style stays; a
            // missing raw resource throws NotFoundException, which is only logged.
            boolean success = map.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(requireActivity(), R.raw.bosch_map_style));

            if (!success) {
                LogUtils.error(LOG_TAG, "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            LogUtils.error(LOG_TAG, "Can't find style. Error: " + e.getLocalizedMessage());
        }

        // Replays a showLocation made before the map was ready, with icon 0 so only the camera
        // moves; the replay also stops the timer and notifies the listener again.
        if (destinationLatLng != null) {

            showLocation(destinationLatLng.latitude, destinationLatLng.longitude, 0, 0);

            if (currentLocation != null) {
                // Posted with a 1000 ms delay on the current thread's looper, so the user marker
                // is added after showLocation's clearMap has run.
                new Handler().postDelayed(() -> showCurrentMarker(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude())), 1000);
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Without a network nothing is selected and only a toast is shown.
        if (!AppUtils.isNetworkConnected(getContext())) {
            showToast(getString(R.string.no_internet_try_again));
        } else {
            clickedMarker = marker;
            ParkingFacility station = (ParkingFacility) marker.getTag();
            String title = "";
            if (station != null) {
                destinationLocation = new Location("destination");
                destinationLocation.setLatitude(station.getLocation().getLat());
                destinationLocation.setLongitude(station.getLocation().getLng());

                // Without a fix the origin keeps its previous value, which is null before any fix.
                if (currentLocation != null) {
                    originLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                }

                destinationPoint = new LatLng(destinationLocation.getLatitude(), destinationLocation.getLongitude());
                title = station.getName();

                SharedPrefUtils.setTimerRunning(false);

                // The old highlight is removed before showSelectedSite creates a new one.
                if (selectedMarker != null) {
                    selectedMarker.remove();
                    selectedMarker = null;
                }
                selectedMarker = mapViewModel.showSelectedSite(map, station, marker);
                LogUtils.debug(LOG_TAG, "onMarkerClick:" + title);

                // A new selection removes any geofence around the previous one before the route is
                // requested.
                hideGeofence();
                homeListener.showRoute(station, originLatLng, destinationPoint);

            } else {
                // A marker without a station tag, such as the user marker, makes the host receive
                // all nulls.
                homeListener.showRoute(null, null, null);
            }
        }
        // Returning true consumes the click, so the map does not open an info window or center the
        // camera on its own.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clients are created on the first resume and kept; geofence calls and
        // startLocationUpdates need them, so they must come after onResume.
        if (geofencingClient == null) {
            geofencingClient = LocationServices.getGeofencingClient(requireContext());
        }

        if (fusedLocationClient == null) {
            // Choose fused location API from GooglePlayServices by default.
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
        }
    }

    /**
     * Reselects a marker
     */
    public void reselectMarker() {
        // Replays the last tap, which recomputes the origin from the newest fix and requests the
        // route again; does nothing when no marker was tapped or after fitStations.
        if (clickedMarker != null) {
            onMarkerClick(clickedMarker);
        }
    }

    /**
     * Sets the listeners for camera movement
     */
    public void setCameraListeners() {
        // Clears stations and route first.
        clearMap();

        // Any camera movement switches the enabled state off until the camera settles.
        map.setOnCameraMoveListener(() -> {
            getMapState().setEnabled(false);
            binding.setMapViewModel(mapState);
        });


        // selected stays true until resetMap turns it off, and while it is true hasMarkers returns
        // true.
        getMapState().setSelected(true);
        binding.setMapViewModel(mapState);


        map.setOnCameraIdleListener(() -> {
            getMapState().setEnabled(true);
            homeListener.onRefresh();
            binding.setMapViewModel(mapState);
            // Stored for ClickHandler.onRefreshClick.
            currentTarget = map.getCameraPosition().target;
            // The full address is sent only while a user or searched marker is shown; the title is
            // sent on every idle.
            if (currentMarker != null) {
                homeListener.showAddress(mapViewModel.reverseGeocode(currentTarget));
            }
            homeListener.showAddressTitle(mapViewModel.reverseGeocode(currentTarget));
        });
    }

    /**
     * Clears all the map markers off the map.
     */
    public void clearMap() {
        // Markers are removed from the map but the list is not emptied; afterwards selectedMarker
        // is null, the selection and route label are cleared, the camera idle listener is detached
        // and padding is 0.
        if (map != null) {
            if (markers != null) {
                for (Marker marker : markers) {
                    if (marker != null) {
                        marker.remove();
                    }
                }
            }

        }

        if (routePolyline != null) {
            routePolyline.remove();
        }


        if (this.selectedMarker != null) {
            this.selectedMarker.remove();
            this.selectedMarker = null;
        }
        mapViewModel.clearSelection();
        mapViewModel.removeRouteLabel();
        resetMap();
        setMapPadding(0, 0, 0, 0);

    }

    public class ClickHandler {
        /**
         * The context argument is not stored.
         */
        public ClickHandler(Context context) {
        }

        public void onRefreshClick(View view) {
            // currentTarget must have been set by a camera idle event, or this throws; the target
            // is sent as the chosen location before resetMap ends the mode.
            homeListener.showAddressTitle(mapViewModel.reverseGeocode(currentTarget));
            homeListener.onLocationSelected(currentTarget.latitude, currentTarget.longitude);
            resetMap();
        }
    }

    public void startLocationUpdates() {
        // The last known fix is reported at once, so the host does not wait for the first fused
        // update.
        Location lastLocation = findBestLastLocation();
        if (lastLocation != null) {
            currentLocation = lastLocation;
            homeListener.onLocationUpdated(currentLocation);
        }

        LocationRequest locationRequest = createLocationRequest();
        if (hasLocationPermission()) {
            // fusedLocationClient is created in onResume, so this call must come after it;
            // Looper.myLooper() delivers callbacks on the calling thread, which must have a
            // looper.
            fusedLocationClient.requestLocationUpdates(locationRequest,
                    locationCallback,
                    Looper.myLooper());
        } else {
            // Without permission only a log line is written and no updates are requested.
            LogUtils.debug(LOG_TAG, "requestLocationUpdates: ");
        }

    }
}
