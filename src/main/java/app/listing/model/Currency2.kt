/*
 * Holds a currency's symbol and code. It can be serialized with kotlinx.serialization and is
 * written to Android parcels by hand, so the write and read order of the two strings must stay the
 * same.
 */
package app.listing.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization identifies this type by this serial name rather than by the Kotlin class
 * name.
 */
@Serializable
@SerialName("com.soldevex.feature.listing.data.model.domain.soldevex.Currency")
data class Currency2(
    val symbol: String,
    val code: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(symbol)
        dest.writeString(code)
    }

    override fun toString(): String {
        return "Currency(symbol=$symbol, code=$code)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Currency2> = object : Parcelable.Creator<Currency2> {
            override fun createFromParcel(parcel: Parcel): Currency2 {
                // Reads symbol first and then code, matching writeToParcel. A null string in the
                // parcel throws through !!.
                return Currency2(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Currency2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
