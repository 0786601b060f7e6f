/*
 * Describes one facility of a listing: an id, an optional title and description, and a restriction
 * flag. The flag is read from the serialized key is_restricted. The type is also written to
 * Android parcels by hand, and writeToParcel and CREATOR.createFromParcel must keep the same field
 * order: id, title, description, then the flag as an int. The companion's string constants are the
 * id values that other code compares against, such as the icon lookup in drawableResource.
 */
package app.listing.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.listing.data.model.domain.soldevex.Facilities")
data class Facilities(
    val id: String,
    val title: String?,
    val description: String?,
    @SerialName("is_restricted") val isRestricted: Boolean
) : Parcelable {
    /**
     * These are the known facility ids. An id that matches none of them still deserializes,
     * because id is a plain String.
     */
    companion object {
        const val MEET_AND_GREET = "meet_and_greet"
        const val START_STOP = "start_stop"
        const val SINGLE_ENTRY = "single_entry"
        const val HAS_MULTIPLE_ENTRY = "has_multiple_entry"
        const val HAS_LIGHTNING = "has_lighting"
        const val HAS_KEYFOB = "has_keyfob"
        const val IS_NARROW = "is_narrow"
        const val HAS_SECURITY_GUARDS = "has_security_guards"
        const val HAS_24_7_ACCESS = "has_24x7_access"
        const val HAS_CCTV = "has_cctv"
        const val HAS_TOILETS = "has_toilets"
        const val IS_UNDERGROUND = "is_underground"
        const val IS_SHELTERED = "is_sheltered"
        const val IS_WIDE = "is_wide"
        const val IS_HIGH = "is_high"
        const val IS_LOW = "is_low"
        const val HAS_TRANSFERS = "has_transfers"
        const val HAS_DISABLED_ACCESS = "has_disabled_access"
        const val ON_AIRPORT = "on_airport"
        const val ALLOWS_OVERNIGHT = "allows_overnight"
        const val HAS_CARWASH = "has_carwash"
        const val HAS_EV_CHARGING = "has_ev_charging"
        const val PARK_AND_STROLL = "park_and_stroll"
        const val TERMINAL = "terminal"
        const val IS_GATED = "is_gated"
        const val HAS_PERMIT = "has_permit"
        const val VALET_INCLUDED = "valet_included"
        const val SECURITY_CODE = "security_code"
        const val PARK_AND_RIDE = "park_and_ride"
        const val CAR_PARKED_FOR_YOU = "car_parked_for_you"

        @JvmField
        val CREATOR: Parcelable.Creator<Facilities> = object : Parcelable.Creator<Facilities> {
            override fun createFromParcel(parcel: Parcel): Facilities {
                // Reads in write order. Only id is forced non-null, so a null id throws while a
                // null title or description stays null. Any nonzero int counts as true, for
                // example 1 gives true and 0 gives false.
                return Facilities(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Facilities?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)
        // The Boolean is stored as the int 1 or 0 because createFromParcel reads it back with
        // readInt.
        dest.writeInt(if (isRestricted) 1 else 0)
    }

    /**
     * Gives the same text as the data-class default, listing all four properties.
     */
    override fun toString(): String {
        return "Facilities(id=$id, title=$title, description=$description, isRestricted=$isRestricted)"
    }
}
