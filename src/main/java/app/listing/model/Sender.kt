/*
 * Wraps one SenderMetaData as a review's sender and parcels it by handing all the work to that
 * metadata, adding no bytes of its own.
 */
package app.listing.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.listing.data.model.domain.soldevex.Sender")
data class Sender(
    val data: SenderMetaData,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        data.writeToParcel(this, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sender> = object : Parcelable.Creator<Sender> {
            // Reading mirrors writing: the metadata is parsed straight from the current parcel
            // position, so a Sender and a bare SenderMetaData have the same parcel layout.
            override fun createFromParcel(parcel: Parcel): Sender = Sender(SenderMetaData.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<Sender?> = arrayOfNulls(size)
        }
    }
}
