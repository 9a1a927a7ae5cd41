// A plain stand-in for the Google Maps SDK's GoogleMap, written for this app from its calls.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a SupportMapFragment. It draws nothing: it keeps the markers, circles and lines the
 * code adds, the camera, the padding and the style, and calls the code's listeners. Use it on the
 * main thread only.
 */
public final class GoogleMap {

    public interface OnMarkerClickListener {
        /** @return true when the click is handled, so the map does nothing more */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private View view;
    private CameraPosition cameraPosition =
            CameraPosition.fromLatLngZoom(new LatLng(0, 0), CameraUpdate.MIN_ZOOM);
    /** Where a camera move that has not finished yet will end, or null. */
    private CameraPosition movingTo;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private MapStyleOptions mapStyle;
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnCameraIdleListener cameraIdleListener;

    GoogleMap(View view) {
        this.view = view;
    }

    /** The fragment made a new view for this map. */
    void setView(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options, markers);
    }

    public Circle addCircle(CircleOptions options) {
        return new Circle(options, circles);
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline(options, polylines);
    }

    /** Removes every marker, circle and line. */
    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
        circles.clear();
        polylines.clear();
    }

    /**
     * Moves the camera. The move finishes on the main thread after this call returns: then the
     * camera is at its new place, and the camera-move listener and then the camera-idle listener
     * are called. A second move before that replaces the first.
     */
    public void animateCamera(CameraUpdate update) {
        CameraPosition from = movingTo != null ? movingTo : cameraPosition;
        boolean posted = movingTo != null;
        movingTo = update.apply(from, innerWidthPx(), innerHeightPx(), density());
        if (!posted) {
            mainHandler.post(this::finishCameraMove);
        }
    }

    private void finishCameraMove() {
        cameraPosition = movingTo;
        movingTo = null;
        if (cameraMoveListener != null) {
            cameraMoveListener.onCameraMove();
        }
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Projection getProjection() {
        return new Projection(cameraPosition, innerWidthPx() / density(), innerHeightPx() / density());
    }

    /** The camera target stays at the centre of the area inside the padding. */
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    /**
     * @param style the style, or null for the default one
     * @return false when the style's JSON is not an array of styles; the style is then not used
     */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style != null) {
            try {
                new JSONArray(style.getJson());
            } catch (JSONException e) {
                return false;
            }
        }
        mapStyle = style;
        return true;
    }

    /**
     * Turns the my-location layer on or off.
     *
     * @throws SecurityException when turning it on without a location permission
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && !hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or "
                    + "ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    /** @return the markers on the map now, in the order they were added */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** @return the circles on the map now, in the order they were added */
    public List<Circle> getCircles() {
        return new ArrayList<>(circles);
    }

    /** @return the lines on the map now, in the order they were added */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /**
     * A tap on a marker, as the map view delivers it. The marker-click listener gets it first;
     * when there is none or it returns false, the map opens the marker's info window and centres
     * the camera on it.
     *
     * @return true when the listener handled the click; false when it did not, or when the marker
     * is not visible on this map
     */
    public boolean clickMarker(Marker marker) {
        if (!markers.contains(marker) || !marker.isVisible()) {
            return false;
        }
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return true;
        }
        marker.showInfoWindow();
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        return false;
    }

    private boolean hasPermission(String permission) {
        return view.getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    /** Before the view is laid out the map is taken to fill the screen. */
    private int innerWidthPx() {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        int width = view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
        return Math.max(1, width - paddingLeft - paddingRight);
    }

    private int innerHeightPx() {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        int height = view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
        return Math.max(1, height - paddingTop - paddingBottom);
    }
}
