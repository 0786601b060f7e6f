/*
 * Rebuilds an OpeningPeriod from two OpeningPeriodHolder parcelables read with PriceRange's class
 * loader. Arguments are evaluated left to right, so the first value read becomes the first
 * constructor argument.
 */
package app.places.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class OpeningPeriodCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new OpeningPeriod((OpeningPeriodHolder) in.readParcelable(PriceRange.class.getClassLoader()), (OpeningPeriodHolder) in.readParcelable(PriceRange.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new OpeningPeriod[size];
    }
}
