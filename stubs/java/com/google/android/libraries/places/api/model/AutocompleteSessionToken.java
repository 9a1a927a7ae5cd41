// A plain stand-in for the Google Places SDK's AutocompleteSessionToken, written for this app from
// its calls.
package com.google.android.libraries.places.api.model;

/**
 * Ties the requests of one search session together.
 */
public final class AutocompleteSessionToken {
    private AutocompleteSessionToken() {
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}
