/*
 * Parcelable value holding four ints and a long, written in a header-and-fields layout and read
 * back by TextResultParcelCreator. writeToParcel opens a header, writes each field after a header
 * carrying its id and byte size, then closes the outer header. The field ids 1 to 5 used here must
 * match the cases in the creator, or values land in the wrong fields.
 */
package app.collect;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelFieldWriter;
import app.parcel.SafeParcelableBase;

public final class TextResultParcel extends SafeParcelableBase {
    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<TextResultParcel> CREATOR = new TextResultParcelCreator();
    public final int index;
    public final int count;
    public final int flags;
    public final int size;
    public final long timestamp;

    public TextResultParcel(int index, int count, int flags, int size, long timestamp) {
        super();
        this.index = index;
        this.count = count;
        this.flags = flags;
        this.size = size;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int writeFlags) {
        // The value returned here must be passed to finishHeader once all fields are written.
        int header = ParcelFieldWriter.beginHeader(20293, parcel);
        ParcelFieldWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.index);
        ParcelFieldWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.count);
        ParcelFieldWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.flags);
        ParcelFieldWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.size);
        // Field 5 declares 8 bytes for the long; each int field above declares 4.
        ParcelFieldWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        ParcelFieldWriter.finishHeader(header, parcel);
    }
}
