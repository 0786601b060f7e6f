/*
 * A booking extra field holds an input, a required flag, a caption, an optional placeholder and a
 * mutable value. kotlinx.serialization can serialize it under a fixed serial name, and
 * hand-written Parcelable code passes it through Android Parcels. writeToParcel and CREATOR must
 * handle the five fields in the same order, or fields get swapped on read.
 */
package checkout.model2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.checkout.data.model.domain.HolidayExtras")
data class BookingExtra(
    val input: String,
    val required: Boolean = true,
    val caption: String,
    val placeholder: String?,
    var value: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(input)
        // The Boolean is stored as 1 or 0 and read back as != 0, so any nonzero int becomes true.
        dest.writeInt(if (required) 1 else 0)
        dest.writeString(caption)
        dest.writeString(placeholder)
        dest.writeString(value)
    }

    // The printed type name is the domain model's name, not this class's.
    override fun toString(): String =
        "HolidayExtras(input=$input, required=$required, caption=$caption, placeholder=$placeholder, value=$value)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingExtra> = object : Parcelable.Creator<BookingExtra> {
            // Reads happen in write order. input and caption are asserted non-null, so a parcel
            // with null in those slots throws NullPointerException.
            override fun createFromParcel(parcel: Parcel) =
                BookingExtra(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                )

            override fun newArray(size: Int): Array<BookingExtra?> =
                arrayOfNulls(size)
        }
    }
}
