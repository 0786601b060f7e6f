/*
 * Stand-in for the Places SDK (com.google.android.libraries.places), which no registry here serves:
 * only the members the app calls. There is no Places service here, so autocomplete answers no
 * predictions and a place fetch fails with a not-found status.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    public enum Field { ID, DISPLAY_NAME, LOCATION }

    private final String id;
    private final String displayName;
    private final LatLng location;

    public Place(String id, String displayName, LatLng location) {
        this.id = id;
        this.displayName = displayName;
        this.location = location;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public LatLng getLocation() {
        return location;
    }
}
