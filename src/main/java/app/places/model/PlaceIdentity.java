/*
 * Abstract parcelable pairing a non-null name with a non-null id; Place2 returns a list of these
 * for sub-destinations.
 */
package app.places.model;

import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

public abstract class PlaceIdentity implements Parcelable {

    @RecentlyNonNull
    public abstract String getName();

    @RecentlyNonNull
    public abstract String getId();

}
