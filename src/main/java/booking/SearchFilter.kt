package booking

import android.os.Parcel
import android.os.Parcelable

/**
 * A filter of the parking search results. The facility filters carry the listing facility key
 * they require; RESERVABLE, NON_RESERVABLE and the three park-and-go kinds filter by space type.
 * isSelected is the filter sheet's current choice, shared by every holder of the entry.
 */
enum class SearchFilter(val key: String) : Parcelable {
    RESERVABLE("reservable"),
    NON_RESERVABLE("non_reservable"),
    PARK_WALK("park_and_stroll"),
    PARK_RIDE("park_and_ride"),
    PARK_SAVE("park_and_save"),
    AIRPORT_TRANSFER("has_transfers"),
    CCTV("has_cctv"),
    COVERED_PARKING("is_sheltered"),
    DISABLED_ACCESS("has_disabled_access"),
    HAS_EV_CHARGING("has_ev_charging"),
    LIGHTING("has_lighting"),
    SECURITY_GATES("is_gated");

    var isSelected: Boolean = false

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchFilter> {
            override fun createFromParcel(parcel: Parcel): SearchFilter = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<SearchFilter>(size)
        }
    }
}
