package app.collect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel data) {
        int i = SafeParcelReader.x(data);

        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        float f = 0;

        int readInt;

        // Fields 2 to 6 are read, any other field is skipped
        while (data.dataPosition() < i) {
            readInt = data.readInt();
            switch ((char) readInt) {
                case '\u0002':
                    i2 = SafeParcelReader.r(readInt, data);
                    break;
                case '\u0003':
                    i3 = SafeParcelReader.r(readInt, data);
                    break;
                case '\u0004':
                    i4 = SafeParcelReader.r(readInt, data);
                    break;
                case '\u0005':
                    i5 = SafeParcelReader.r(readInt, data);
                    break;
                case '\u0006':
                    f = SafeParcelReader.o(readInt, data);
                    break;
                default:
                    SafeParcelReader.w(readInt, data);
                    break;
            }
        }

        SafeParcelReader.k(i, data);

        return new ParcelableResult(i2, i3, i4, i5, f);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableResult[i];
    }
}
