package parcel

import android.os.Parcel

/**
 * Parcel write helpers shared by the hand-written Parcelable models.
 */
object ParcelWriter {
    /**
     * Writes a presence flag, then the int value (the layout createFromParcel reads back).
     */
    fun writeFlagAndInt(dest: Parcel, flag: Int, value: Int) {
        dest.writeInt(flag)
        dest.writeInt(value)
    }
}
