/*
 * Parcelable creator for MarkerParcel: createFromParcel takes a limit from SafeParcelReader.x,
 * hands each header int read below that limit to SafeParcelReader.w, then calls SafeParcelReader.k
 * and returns a MarkerParcel built with no arguments.
 */
package app.collect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreatorOne implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.x(parcel);

        // No fields are read; every field found is skipped.
        while (parcel.dataPosition() < end) {
            SafeParcelReader.w(parcel.readInt(), parcel);
        }

        SafeParcelReader.k(end, parcel);
        return new MarkerParcel();
    }

    @Override
    public final Object[] newArray(int size) {
        return new MarkerParcel[size];
    }
}
