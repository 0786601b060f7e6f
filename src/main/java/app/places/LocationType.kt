package app.places

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

/**
 * Indicates the type of location for linked places
 * GOOGLE_LOCATION: A place provided by google
 * HISTORIC_LOCATION: A place recently searched
 * CURRENT_LOCATION: A place obtained by finding the user's coordinates
 * MAP_LOCATION: A place marked from the map
 * UNKNOWN: Unknown type of location
 * DRIVE_UP: a driveup result
 * DRIVE_UP_SEARCH: a driveup search result
 */
public enum class LocationType(public val value: Int) : Parcelable {
    GOOGLE_LOCATION(1),
    HISTORIC_LOCATION(2),
    CURRENT_LOCATION(3),
    MAP_LOCATION(4),
    UNKNOWN(5),
    DRIVE_UP(6),
    DRIVE_UP_SEARCH(7),
    ;

    override fun describeContents(): Int = 0

    /**
     * Written by name, not value or ordinal, so renaming a constant breaks restoring parcels that
     * hold the old name. valueOf throws on an unknown or missing name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    public companion object {
        @JvmField
        public val CREATOR: Creator<LocationType> = object : Creator<LocationType> {
            override fun createFromParcel(parcel: Parcel): LocationType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<LocationType?> = arrayOfNulls(size)
        }

        /**
         * Unmatched values give UNKNOWN rather than throwing, e.g. fromValue(0).
         */
        @JvmStatic
        public fun fromValue(value: Int): LocationType = values()
            .find { it.value == value } ?: UNKNOWN
    }
}
