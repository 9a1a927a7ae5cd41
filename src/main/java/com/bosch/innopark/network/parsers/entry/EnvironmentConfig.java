package com.bosch.innopark.network.parsers.entry;

import java.util.HashMap;

/**
 * The environment reply: a flat JSON object of URL templates, each keyed by the name the app
 * stores and reads it under (for example "vehicle", "myBookings", "parkingLocations").
 */
public class EnvironmentConfig extends HashMap<String, String> {
}
