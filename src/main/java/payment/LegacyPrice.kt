/*
 * Holds a price that can be read from JSON, where "amount" is accepted as another key for value,
 * passed in a Parcel and sorted by value. The parcel order is value, currency, then formatted.
 */
package payment

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class LegacyPrice(
    @JsonNames("amount")
    var value: Double = 0.0,
    var currency: String?,
    var formatted: String?
) : Parcelable, Comparable<LegacyPrice> {

    /**
     * Builds a price with no currency, keeping only the number and its display text.
     */
    constructor(value: Double, formatted: String?) :this(value, null, formatted)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(value)
        writeString(currency)
        writeString(formatted)
    }

    /**
     * Ordering looks only at the number, so 5.0 in two different currencies compares as equal.
     */
    override fun compareTo(other: LegacyPrice) = value compareTo other.value

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LegacyPrice> {
            override fun createFromParcel(source: Parcel) = with(source)  {
                // Reads the fields in the same order writeToParcel wrote them; changing either
                // order alone would shift the fields.
                LegacyPrice(readDouble(), readString(), readString())
            }

            override fun newArray(size: Int): Array<LegacyPrice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
