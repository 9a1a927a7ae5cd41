/*
 * Turns a directions JSON response into drawable paths. parseRoutes walks routes, then legs, then
 * steps. It decodes each step's encoded polyline with decodePolyline and emits every point as a
 * map with "lat" and "lng" string values. Parsing stops at the first failure and returns whatever
 * was gathered up to then.
 */
package com.bosch.innopark.data;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extracts the route points from a directions response in JSON format
 */
public class DirectionsParser {

    /**
     * Decodes the encoded polyline format. Each coordinate is a delta from the previous point,
     * written as 5-bit groups in characters offset by 63; a group value of 0x20 or more means
     * another group follows. Latitude and longitude alternate, and the running sums divided by 1E5
     * give degrees.
     */
    private List<LatLng> decodePolyline( String encoded ) {

        List<LatLng> poly = new ArrayList<>();
        int index = 0, len = encoded.length();
        // These are running totals, because the string holds differences rather than absolute
        // coordinates.
        int lat = 0, lng = 0;

        while( index < len ) {
            int b, shift = 0, result = 0;
            do {
                b = encoded.charAt( index++ ) - 63;
                result |= ( b & 0x1F ) << shift;
                shift += 5;
            } while( b >= 0x20 );
            // The lowest bit carries the sign. For example, 'A' gives b = 2 and result 2, which is
            // even, so dlat = 1 (0.00001 degrees). '@' gives b = 1, which is odd, so dlat = ~0 =
            // -1.
            int dlat = ( ( result & 1 ) != 0 ? ~( result >> 1 ) : ( result >> 1 ) );
            lat += dlat;

            shift = 0;
            result = 0;
            do {
                b = encoded.charAt( index++ ) - 63;
                result |= ( b & 0x1F ) << shift;
                shift += 5;
            } while( b >= 0x20 );
            int dlng = ( ( result & 1 ) != 0 ? ~( result >> 1 ) : ( result >> 1 ) );
            lng += dlng;

            LatLng p = new LatLng( ( ( (double) lat / 1E5 ) ), ( ( (double) lng / 1E5 ) ) );
            poly.add( p );
        }

        return poly;
    }

    /**
     * Receives a JSONObject and returns a list
     */
    public List<List<HashMap<String, String>>> parseRoutes( JSONObject jsonObject ) {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        JSONArray jRoutes, jLegs, jSteps;

        try {

            jRoutes = jsonObject.getJSONArray( "routes" );

            /* Traversing all routes */
            for( int i = 0; i < jRoutes.length(); i++ ) {
                jLegs = ( (JSONObject) jRoutes.get( i ) ).getJSONArray( "legs" );
                List<HashMap<String, String>> path = new ArrayList<>();

                /* Traversing all legs */
                for( int j = 0; j < jLegs.length(); j++ ) {
                    jSteps = ( (JSONObject) jLegs.get( j ) ).getJSONArray( "steps" );

                    /* Traversing all steps */
                    for( int k = 0; k < jSteps.length(); k++ ) {
                        // Each step carries its own polyline object, whose points string is
                        // decoded here. A missing key or a non-string value ends parsing through
                        // the catch blocks below.
                        String polyline = (String) ( (JSONObject) ( (JSONObject) jSteps.get( k ) ).get( "polyline" ) ).get( "points" );
                        List<LatLng> list = decodePolyline( polyline );

                        /* Traversing all points */
                        for( int l = 0; l < list.size(); l++ ) {
                            HashMap<String, String> hm = new HashMap<>();
                            hm.put( "lat", Double.toString( ( list.get( l ) ).latitude ) );
                            hm.put( "lng", Double.toString( ( list.get( l ) ).longitude ) );
                            path.add( hm );
                        }
                    }
                    routes.add( path );
                }
            }

        } catch( JSONException e ) {
            e.printStackTrace();
        } catch( Exception e ) {

        }

        return routes;
    }
}
