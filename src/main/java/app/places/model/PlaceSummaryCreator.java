/*
 * Rebuilds an AutocompletePrediction from a parcel, reading fields in the order
 * AutocompletePrediction.writeToParcel writes them. The order is an id string, an optional
 * distance, then four lists and three strings interleaved as the constructor expects. newArray
 * makes AutocompletePrediction arrays.
 */
package app.places.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlaceSummaryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        String publicKey = in.readString();
        Integer tier;
        // A 0 flag means an int follows. Any other value, such as the 1 written for a null
        // distance, yields a null tier.
        if (in.readInt() == 0) {
            tier = in.readInt();
        } else {
            tier = null;
        }
        // Argument expressions run left to right, so the readArrayList and readString calls
        // consume the parcel in exactly the listed order. Each list uses AddressComponentHolder's
        // class loader.
        return new AutocompletePrediction(
                publicKey,
                tier,
                in.readArrayList(AddressComponentHolder.class.getClassLoader()),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readArrayList(AddressComponentHolder.class.getClassLoader()),
                in.readArrayList(AddressComponentHolder.class.getClassLoader()),
                in.readArrayList(AddressComponentHolder.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new AutocompletePrediction[size];
    }
}
