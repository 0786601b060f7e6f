/*
 * Holds a sender's numeric id and name, and parcels them as an int followed by a string.
 */
package app.listing.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.listing.data.model.domain.soldevex.SenderMetaData")
data class SenderMetaData(
    val id: Int,
    val name: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SenderMetaData> = object : Parcelable.Creator<SenderMetaData> {
            // Fields are read in write order. Because name is non-null in the type, the !! throws
            // a NullPointerException if the string read at that position is null.
            override fun createFromParcel(parcel: Parcel): SenderMetaData =
                SenderMetaData(id = parcel.readInt(), name = parcel.readString()!!)

            override fun newArray(size: Int): Array<SenderMetaData?> = arrayOfNulls(size)
        }
    }
}
