/*
 * Stand-in for the Places SDK (com.google.android.libraries.places), which no registry here serves:
 * only the members the app calls. There is no Places service here, so autocomplete answers no
 * predictions and a place fetch fails with a not-found status.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.List;

public final class FindAutocompletePredictionsResponse {
    private final List<AutocompletePrediction> predictions;

    public FindAutocompletePredictionsResponse(List<AutocompletePrediction> predictions) {
        this.predictions = predictions;
    }

    public List<AutocompletePrediction> getAutocompletePredictions() {
        return predictions;
    }
}
