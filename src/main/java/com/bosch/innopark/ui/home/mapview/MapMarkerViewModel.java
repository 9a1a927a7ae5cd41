/*
 * Draws and tracks Google Map markers for parking facilities. createMarkerBitmap picks a pin image
 * from the paid flag and the free-slot count, then stamps that count on it. showSelectedSite hides
 * the caller's marker for the tapped site and adds a blue marker above it. It keeps both markers
 * so that the next selection, or deselectAll, can restore the hidden one. showRouteLabel puts an
 * ETA label at the halfway point of a polyline, where length is measured in plain degree distance.
 * reverseGeocode turns a coordinate into "address, city" text.
 */
package com.bosch.innopark.ui.home.mapview;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.AndroidViewModel;

import com.bosch.innopark.R;
import com.bosch.innopark.model.facility.ParkingFacility;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.ui.IconGenerator;

import java.util.List;
import java.util.Locale;

public class MapMarkerViewModel extends AndroidViewModel {
    private final Application app;
    /**
     * Facility shown by the blue marker; showSelectedSite sets it, and clearSelection and
     * deselectAll reset it to null.
     */
    private ParkingFacility selectedSite;
    /**
     * The caller's ordinary marker for the selected site, kept invisible while the blue marker
     * stands in for it.
     */
    private Marker hiddenMarker;
    /**
     * Blue marker added by this view model at zIndex 1, so it draws above the ordinary markers.
     */
    private Marker selectedMarker;
    /**
     * ETA label marker from showRouteLabel.
     */
    private Marker routeMarker;

    public MapMarkerViewModel(@NonNull Application application) {
        super(application);
        app = application;
    }


    /**
     * The previous blue marker is removed and the previous hidden marker shown again before the
     * new ones are stored; without this, the earlier site's marker would stay hidden. The
     * selectedMarker argument must not be null, because setVisible is called on it. Returns the
     * new blue marker, which may be null; the null check below guards the showInfoWindow call.
     */
    Marker showSelectedSite(GoogleMap map, ParkingFacility parkingFacility, Marker selectedMarker) {

        if (this.selectedMarker != null) {
            this.selectedMarker.remove();
        }
        if (this.hiddenMarker != null) {
            hiddenMarker.setVisible(true);
        }

        selectedSite = parkingFacility;
        hiddenMarker = selectedMarker;
        hiddenMarker.setVisible(false);

        this.selectedMarker = map.addMarker(new MarkerOptions()
                .zIndex(1f)
                .position(new LatLng(selectedSite.getLocation()
                        .getLat(), selectedSite.getLocation()
                        .getLng()))
                .icon(BitmapDescriptorFactory.fromBitmap(createSelectedMarkerBitmap(getApplication(),
                        selectedSite))));
        if (this.selectedMarker != null) {
            this.selectedMarker.showInfoWindow();
        }

        return this.selectedMarker;
    }

    public String reverseGeocode(LatLng loc) {

        String address = "";
        String city = "";
        Geocoder geocoder = new Geocoder(app, Locale.getDefault());
        try {
            // Asks for a single result. The call is synchronous and may wait on the network, so it
            // runs on whichever thread calls this method.
            List<Address> addresses = geocoder.getFromLocation(loc.latitude, loc.longitude, 1);
            address = addresses.get(0)
                    .getAddressLine(0);
            city = addresses.get(0)
                    .getLocality();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return address + ", " + city;
    }

    /**
     * Unlike deselectAll, this removes the hidden original marker from the map instead of showing
     * it again. It leaves the blue marker and the route label in place.
     */
    void clearSelection() {
        selectedSite = null;
        if (hiddenMarker != null) {
            hiddenMarker.remove();
            hiddenMarker = null;
        }
    }

    void showRouteLabel(GoogleMap map, PolylineOptions polylineOptions, String label) {

        // Keeps at most one ETA label on the map at a time.
        removeRouteLabel();

        // The polyline must have at least one point; getPathMidpoint reads points.get(0) when no
        // segment passes the halfway mark.
        LatLng midPt = getPathMidpoint(polylineOptions.getPoints());

        IconGenerator generator = new IconGenerator(getApplication());
        generator.setTextAppearance(R.style.Widget_Bosch_ParkZeus_Label_Tiny);
        Drawable drawable = ContextCompat.getDrawable(getApplication(), R.mipmap.ic_eta);
        generator.setBackground(drawable);

        // Anchor (0, 0) puts the label's top-left corner on the midpoint rather than centring it.
        routeMarker = map.addMarker(new MarkerOptions()
                .position(midPt)
                .icon(BitmapDescriptorFactory.fromBitmap(generator.makeIcon(label)))
                .anchor(0.0f, 0.0f));
    }

    /**
     * Null slot count gives the non-login icon with no number. A count above 0 gives a green icon,
     * and 0 gives a red one. Example: a paid facility with 5 free slots gets ic_marker_green_paid
     * with "5" drawn in the green marker colour.
     */
    public Bitmap createMarkerBitmap(Context context, ParkingFacility psModal) {
        Resources resources = context.getResources();
        boolean isPaid = psModal.isPaid();
        Integer availableSlots = psModal.getAvailableSlots();
        Bitmap bitmap;
        if (availableSlots == null) {
            bitmap = BitmapFactory.decodeResource(resources,
                    isPaid ?
                            R.mipmap.ic_marker_nonlogin_paid :
                            R.mipmap.ic_marker_nonlogin);
        } else {
            bitmap = BitmapFactory.decodeResource(resources,
                    availableSlots > 0 ?
                            isPaid ? R.mipmap.ic_marker_green_paid : R.mipmap.ic_marker_green_free :
                            isPaid ? R.mipmap.ic_marker_red_paid : R.mipmap.ic_marker_red_free);
        }
        // The resource bitmap is replaced by a mutable ARGB_8888 copy, because a Canvas can only
        // draw into a mutable bitmap.
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        if (availableSlots != null) {
            // Text colour is red only for exactly 0 free slots; any other count is drawn in green.
            Paint paint = createLabelPaint(ContextCompat.getColor(context,
                    availableSlots == 0 ? R.color.pzMarkerRed : R.color.pzMarkerGreen));
            drawCount(paint, bitmap, availableSlots);
        }

        return new BitmapDrawable(context.getResources(), bitmap).getBitmap();
    }

    /**
     * The with-count blue icon is chosen whenever a slot count is known, and the count is then
     * drawn on it in blue.
     */
    private Bitmap createSelectedMarkerBitmap(Context context, ParkingFacility psModal) {
        int res = psModal.getAvailableSlots() == null ?
                R.mipmap.ic_marker_blue_selected :
                R.mipmap.ic_marker_blue_selected_with_count;
        Resources resources = context.getResources();

        Bitmap bitmap = BitmapFactory.decodeResource(resources, res)
                .copy(Bitmap.Config.ARGB_8888, true);

        if (psModal.getAvailableSlots() != null && res == R.mipmap.ic_marker_blue_selected_with_count) {
            Paint paint = createLabelPaint(ContextCompat.getColor(context, R.color.pzMarkerBlue));
            drawCount(paint, bitmap, psModal.getAvailableSlots());
        }

        return new BitmapDrawable(context.getResources(), bitmap).getBitmap();
    }

    /**
     * Text size 30 is in pixels, so the label does not scale with screen density. Centre alignment
     * lets drawCount pass the canvas's horizontal middle as x.
     */
    private Paint createLabelPaint(int color) {
        Paint mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setFakeBoldText(true);
        Typeface boschSans = Typeface.create(ResourcesCompat.getFont(app, R.font.bosch_sans_bold), Typeface.BOLD);
        mPaint.setTypeface(boschSans);
        mPaint.setTextSize(30);
        mPaint.setTextAlign(Paint.Align.CENTER);
        return mPaint;
    }

    /**
     * x is the canvas's horizontal centre. yPos centres the font box vertically, then half the
     * measured text height is added. Example: height 100, ascent -28, descent 8 gives yPos 50 -
     * (-10) = 60. With a bounds height of 22 the baseline is drawn at 71.
     */
    private void drawCount(Paint mPaint, Bitmap bitmap, int count) {
        Canvas canvas = new Canvas(bitmap);
        String text = String.valueOf(count);
        int xPos = (canvas.getWidth() / 2);
        int yPos = (int) ((canvas.getHeight() / 2) - ((mPaint.descent() + mPaint.ascent())
                / 2));
        Rect rect = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), rect);
        canvas.drawText(text, xPos, yPos + Math.abs(rect.height()) / 2, mPaint);
    }


    /**
     * Shows the hidden original marker again and removes the blue marker and the ETA label. The
     * marker fields keep their references, so a later showSelectedSite calls remove and setVisible
     * on them again.
     */
    public void deselectAll() {
        selectedSite = null;
        if (hiddenMarker != null) {
            hiddenMarker.setVisible(true);
        }
        if (selectedMarker != null) {
            selectedMarker.remove();
        }

        removeRouteLabel();
    }


    /**
     * Works in two passes over the polyline. The first pass sums all segment lengths. The second
     * walks the segments until the running length would pass half, then interpolates inside that
     * segment. Example: (0,0),(0,2),(0,4) gives a total of 4 and a half of 2. The first segment
     * reaches exactly 2, which is not more than half, so the midpoint falls at the start of the
     * second segment, (0,2). An empty list throws.
     */
    private LatLng getPathMidpoint(List<LatLng> points) {
        double travelledDistance = 0;

        for (int i = 0; i < points.size() - 1; i++) {
            travelledDistance = travelledDistance + distance(points.get(i), points.get(i + 1));
        }

        double testDistance;
        testDistance = 0;
        for (int i = 0; i < points.size() - 1; i++) {
            if (testDistance + distance(points.get(i), points.get(i + 1)) > travelledDistance / 2) {
                return pointTowards(points.get(i),
                        points.get(i + 1),
                        (float) (travelledDistance / 2 - testDistance));
            } else {
                testDistance = testDistance + distance(points.get(i), points.get(i + 1));
            }
        }
        // Reached for a single point, or when all points coincide so that the total length is
        // zero.
        return points.get(0);
    }

    /**
     * Straight-line distance with latitude and longitude treated as plane coordinates, in degrees
     * rather than metres; (0,0) to (3,4) gives 5.
     */
    public double distance(LatLng point1, LatLng point2) {
        return Math.sqrt(
                (point1.latitude - point2.latitude) *
                        (point1.latitude - point2.latitude) +
                        (point1.longitude - point2.longitude) *
                                (point1.longitude - point2.longitude));
    }

    /**
     * Moves from point1 toward point2 by the given length, which is in the same degree units as
     * distance despite the parameter name. Example: (0,0) to (3,4) with 2.5 gives length 5 and
     * ratio 2, so the result is (1.5, 2). A length of 0 makes the ratio infinite and returns
     * point1. getPathMidpoint only calls this for a segment of positive length.
     */
    public LatLng pointTowards(LatLng point1, LatLng point2, float meters) {
        LatLng ret;
        double lat1, lat2, diffLat, lon1, lon2, diffLon;
        double lenPt1Pt2, lenPt1Pt3, orthPt1Pt3, ratio;

        // The absolute values are used only for the segment length; the direction comes from the
        // signed differences in lat2 and lon2.
        lat1 = Math.abs(point1.latitude - point2.latitude);
        lon1 = Math.abs(point1.longitude - point2.longitude);
        lat2 = point2.latitude - point1.latitude;
        lon2 = point2.longitude - point1.longitude;

        lenPt1Pt2 = Math.sqrt(Math.pow(lat1, 2.0) + Math.pow(lon1, 2.0));

        lenPt1Pt3 = meters;

        ratio = lenPt1Pt2 / lenPt1Pt3;

        diffLat = lat2 / ratio;
        diffLon = lon2 / ratio;

        ret = new LatLng(point1.latitude + diffLat, point1.longitude + diffLon);

        return ret;
    }

    ParkingFacility getSelectedSite() {
        return selectedSite;
    }

    void removeRouteLabel() {
        if (routeMarker != null) {
            routeMarker.remove();
        }
    }
}
