/*
 * Stand-in for the Places SDK (com.google.android.libraries.places), which no registry here serves:
 * only the members the app calls. Its client asks the backend stand-in's place gazetteer
 * (GazetteerPlacesClient), or answers nothing where no backend is set.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("API key must not be null or empty");
        }
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        // The backend stand-in's place gazetteer, where the app is pointed at one (the setting app.api.baseUrl).
        return new com.google.android.libraries.places.api.net.GazetteerPlacesClient(System.getProperty("app.api.baseUrl"));
    }
}
