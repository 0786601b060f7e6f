/*
 * Describes one bookable span of a daily deal with its start, end, type, text, price and a
 * recommended flag, decoded from JSON using DateTimeSerializer and parcelled field by field for
 * CREATOR to rebuild.
 */
package app.providers2

import android.os.Parcel
import android.os.Parcelable
import app.serialization.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import payment.Price

@Serializable
@SerialName("com.soldevex.feature.searchparking.data.model.DailyDealBookingDuration")
data class DailyDealBookingDuration(
    @Serializable(with = DateTimeSerializer::class)
    val start: DateTime,
    @Serializable(with = DateTimeSerializer::class)
    val end: DateTime,
    val type: DurationType,
    val description: String,
    val price: Price,
    val recommended: Boolean
) : Parcelable {

    /**
     * The write order here (start, end, type, description, price, recommended) is the read order
     * in CREATOR; changing one without the other misreads every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(start)
        dest.writeSerializable(end)
        // Stored by enum name, and DurationType.valueOf throws IllegalArgumentException for a name
        // the enum lacks.
        dest.writeString(type.name)
        dest.writeString(description)
        price.writeToParcel(dest, flags)
        // Written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (recommended) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DailyDealBookingDuration> {
            override fun createFromParcel(source: Parcel) = DailyDealBookingDuration(
                start = source.readSerializable() as DateTime,
                end = source.readSerializable() as DateTime,
                type = DurationType.valueOf(source.readString()!!),
                description = source.readString()!!,
                price = Price.CREATOR.createFromParcel(source),
                recommended = source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<DailyDealBookingDuration>(size)
        }
    }
}
