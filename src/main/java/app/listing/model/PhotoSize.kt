/*
 * Holds one photo variant's URL and pixel size, and parcels them as a string followed by two ints
 * that CREATOR reads back in the same order.
 */
package app.listing.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.listing.data.model.domain.soldevex.PhotoMetaData")
data class PhotoSize(
    val url: String?,
    val width: Int,
    val height: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null is accepted here and readString gives it back as null, so a missing url survives
        // the round trip.
        dest.writeString(url)
        dest.writeInt(width)
        dest.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Prints the name PhotoMetaData, which matches the serial name rather than the class name.
        return "PhotoMetaData(url=$url, width=$width, height=$height)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoSize> = object : Parcelable.Creator<PhotoSize> {
            override fun createFromParcel(parcel: Parcel): PhotoSize {
                return PhotoSize(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PhotoSize?> {
                return arrayOfNulls(size)
            }
        }
    }
}
