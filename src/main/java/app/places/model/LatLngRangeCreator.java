/*
 * Rebuilds a LatLngRange from a parcel by reading two LatLng values with LatLngPair's class
 * loader. Java evaluates constructor arguments left to right, so the first LatLng read becomes the
 * first argument, and the writer must emit them in that order.
 */
package app.places.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngRangeCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new LatLngRange((LatLng) parcel.readParcelable(LatLngPair.class.getClassLoader()), (LatLng) parcel.readParcelable(LatLngPair.class.getClassLoader()));
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new LatLngRange[i];
    }
}
