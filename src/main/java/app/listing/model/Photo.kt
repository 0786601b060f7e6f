/*
 * Holds one photo's id and four size variants, and moves them through Android Parcels and
 * kotlinx.serialization. writeToParcel and CREATOR.createFromParcel must agree on the field order:
 * id, thumbnail, normal, large, square, with each value read only after its flag. A present size
 * is written inline by PhotoSize.writeToParcel with no length prefix, so reading relies on
 * PhotoSize.CREATOR consuming exactly the string and two ints it wrote.
 */
package app.listing.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.listing.data.model.domain.soldevex.Photo")
data class Photo(
    val id: Int?,
    val thumbnail: PhotoSize?,
    val normal: PhotoSize?,
    val large: PhotoSize?,
    val square: PhotoSize?
) : Parcelable {

    // Each nullable value is preceded by a presence flag: 0 for null, 1 for present.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Reached only when id is non-null, so the smart cast lets the Int? be written as a
            // plain Int.
            dest.writeInt(id)
        }
        if (thumbnail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested size goes into the same parcel, directly after its flag, so the next flag
            // follows its last int.
            thumbnail.writeToParcel(dest, flags)
        }
        if (normal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            normal.writeToParcel(dest, flags)
        }
        if (large == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            large.writeToParcel(dest, flags)
        }
        if (square == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            square.writeToParcel(dest, flags)
        }
    }

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Photo> = object : Parcelable.Creator<Photo> {
            override fun createFromParcel(parcel: Parcel): Photo {
                // Arguments are evaluated left to right, so each flag is followed by its value's
                // read before the next flag. For example, flags 0 then 1 give a null id, and the
                // thumbnail is read straight after the second flag.
                return Photo(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else PhotoSize.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PhotoSize.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PhotoSize.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PhotoSize.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Photo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
