/*
 * Rebuilds a SessionToken by reading one ParcelUuid with SearchSession's class loader and passing
 * it to the constructor; newArray returns SessionToken arrays.
 */
package app.places.model;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

public final class SessionTokenCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new SessionToken((ParcelUuid) in.readParcelable(SearchSession.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new SessionToken[size];
    }
}
