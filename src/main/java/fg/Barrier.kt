package fg

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps stored or sent data decodable if this class is moved or renamed.
 */
@Serializable
@SerialName("com.soldevex.feature.listing.data.model.domain.Barrier")
/**
 * A [Parcelable] object carrying barrier information
 *
 * @property id The barrier id
 * @property description A [String] of text describing the barrier
 */
data class Barrier(
    val id: Int,
    val description: String?
) : Parcelable {
    /**
     * No file descriptors are carried, so 0.
     */
    override fun describeContents(): Int = 0
    /**
     * Fields are written id then description; createFromParcel must read them in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(description)
    }

    companion object {
        /**
         * Reads a [Barrier] back from a [Parcel] in the order it was written.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Barrier> = object : Parcelable.Creator<Barrier> {
            override fun createFromParcel(parcel: Parcel) = Barrier(
                id = parcel.readInt(),
                description = parcel.readString()
            )

            override fun newArray(size: Int): Array<Barrier?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "Barrier(id=$id, description=$description)"
    }
}
