/*
 * Holds a money amount that can be decoded from JSON, with unknown keys ignored, and sent through
 * Android Parcels. Only value has a default, so pennies must always be supplied.
 */
package payment

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonIgnoreUnknownKeys

@Serializable
@SerialName("com.soldevex.data.model.domain.soldevex.Price")
@JsonIgnoreUnknownKeys
data class Price(
    var value: Double = 0.0,
    var pennies: Int,
    var currency: String?,
    var formatted: String?,
) : Parcelable, Comparable<Price> {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in the order value, pennies, currency, formatted, and
        // createFromParcel must read them back in that same order.
        dest.writeDouble(value)
        dest.writeInt(pennies)
        dest.writeString(currency)
        dest.writeString(formatted)
    }

    /**
     * Compares only the Double value, so Price(1.5, 150, …) sorts before Price(2.0, 50, …), and
     * two prices with equal value but different currencies compare as 0 while still being unequal
     * under data-class equals.
     */
    override fun compareTo(other: Price): Int = value.compareTo(other.value)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = object : Parcelable.Creator<Price> {
            override fun createFromParcel(parcel: Parcel): Price {
                return Price(parcel.readDouble(), parcel.readInt(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }
    }
}
