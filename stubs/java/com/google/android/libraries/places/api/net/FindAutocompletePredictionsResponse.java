// A plain stand-in for the Google Places SDK's FindAutocompletePredictionsResponse, written for this
// app from its calls.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The places found for typed text, best first.
 */
public final class FindAutocompletePredictionsResponse {
    private final List<AutocompletePrediction> predictions;

    private FindAutocompletePredictionsResponse(List<AutocompletePrediction> predictions) {
        this.predictions = predictions;
    }

    public static FindAutocompletePredictionsResponse newInstance(List<AutocompletePrediction> predictions) {
        return new FindAutocompletePredictionsResponse(
                Collections.unmodifiableList(new ArrayList<>(predictions)));
    }

    public List<AutocompletePrediction> getAutocompletePredictions() {
        return predictions;
    }
}
