package app.places.model;

import android.os.ParcelUuid;
import android.os.Parcelable;

import java.util.UUID;

/**
 * An autocomplete session: one random id ties a run of prediction requests to the place fetched
 * after them. It travels in parcels (a place item keeps the one it was picked in).
 */
public abstract class SearchSession implements Parcelable {

    /** A new session with its own random id. */
    public static SearchSession newInstance() {
        return new SessionToken(new ParcelUuid(UUID.randomUUID()));
    }
}
