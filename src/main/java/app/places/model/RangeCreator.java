/*
 * Rebuilds a Range from two ints read in order; left-to-right argument evaluation makes the first
 * int the first constructor argument.
 */
package app.places.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class RangeCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new Range(parcel.readInt(), parcel.readInt());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Range[i];
    }
}
