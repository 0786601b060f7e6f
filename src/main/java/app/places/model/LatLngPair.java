/*
 * Abstract bounds type, also Boundable and Locatable, exposing non-null south-west and north-east
 * LatLng corners.
 */
package app.places.model;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.LatLng;

public abstract class LatLngPair implements Boundable, Locatable{
    @RecentlyNonNull
    public abstract LatLng getSouthWest();

    @RecentlyNonNull
    public abstract LatLng getNorthEast();
}
