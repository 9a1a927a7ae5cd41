// A plain stand-in for the Google Places SDK's AutocompleteSessionToken, written for this app from
// its calls.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

/**
 * Ties the requests of one search session together.
 */
public final class AutocompleteSessionToken {
    private final String token;

    private AutocompleteSessionToken(String token) {
        this.token = token;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return token;
    }
}
