/*
 * Pairs a route summary with its points in the shape DirectionsParser.parseRoutes returns; the
 * list is stored as given, not copied.
 */
package com.bosch.innopark.data;

import java.util.HashMap;
import java.util.List;

public final class Route2 {

    private final String summary;
    private final List<List<HashMap<String, String>>> points;

    public Route2(String summary, List<List<HashMap<String, String>>> points) {
        this.summary = summary;
        this.points = points;
    }

    public String getSummary() {
        return summary;
    }

    public List<List<HashMap<String, String>>> getPoints() {
        return points;
    }
}
