/*
 * Rebuilds a TextResultParcel from a parcel written by its writeToParcel. It reads headers until
 * the parcel position reaches the limit from SafeParcelReader.x, reads ids 1 to 4 with
 * SafeParcelReader.r and id 5 with SafeParcelReader.t, and passes any other header to
 * SafeParcelReader.w. After the loop it calls SafeParcelReader.k and builds the object from
 * whatever values were found.
 */
package app.collect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TextResultParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.x(parcel);
        // These defaults remain for any field missing from the parcel: the four ints stay 0 and
        // timestamp stays 0L.
        long timestamp = 0L;
        int index = 0;
        int count = 0;
        int flags = 0;
        int size = 0;

        while (parcel.dataPosition() < end) {
            // Duplicate ids are not rejected; a later occurrence overwrites the earlier value.
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                // For example, a header of 0x00040003 casts to char 3, so the next value goes to
                // flags.
                case 1: {
                    index = SafeParcelReader.r(header, parcel);
                    break;
                }
                case 2: {
                    count = SafeParcelReader.r(header, parcel);
                    break;
                }
                case 3: {
                    flags = SafeParcelReader.r(header, parcel);
                    break;
                }
                case 4: {
                    size = SafeParcelReader.r(header, parcel);
                    break;
                }
                case 5: {
                    timestamp = SafeParcelReader.t(header, parcel);
                    break;
                }
                // Unknown ids do not fail the read; the header goes to SafeParcelReader.w and the
                // loop continues.
                default: {
                    SafeParcelReader.w(header, parcel);
                }
            }
        }

        SafeParcelReader.k(end, parcel);
        // Arguments follow the constructor order index, count, flags, size, timestamp, not the
        // order the fields were read.
        return new TextResultParcel(index, count, flags, size, timestamp);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TextResultParcel[size];
    }
}
