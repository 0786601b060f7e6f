/*
 * Carries the options for a place search between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, so a new field has to take
 * the same position in both. Booleans travel as the ints 1 and 0, and times travel as serialized
 * DateTime values.
 */
package app.click

import android.os.Parcel
import android.os.Parcelable
import com.soldevex.domain.place.PlaceItem
import org.joda.time.DateTime

data class SearchRequestParams(
    val allowCurrentLocation: Boolean = true,
    val startTime: DateTime? = null,
    val endTime: DateTime? = null,
    val locationOnly: Boolean = false,
    val placeItem: PlaceItem? = null,
    val isAirportSearch: Boolean = false,
    val isMonthlySearch: Boolean = false,
    val isUsReservationFlow:Boolean = false,
    // The search runs with the EV filter on (the place picker opened from an EV search).
    val isEvMode: Boolean = false,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchRequestParams> =
            object : Parcelable.Creator<SearchRequestParams> {
                override fun createFromParcel(parcel: Parcel): SearchRequestParams {
                    return SearchRequestParams(parcel)
                }

                override fun newArray(size: Int): Array<SearchRequestParams?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Reads in writeToParcel's order; any nonzero int reads as true, and a null time written by
     * writeSerializable reads back as null.
     */
    constructor(parcel: Parcel) : this(
        allowCurrentLocation = parcel.readInt() != 0,
        startTime = parcel.readSerializable() as DateTime?,
        endTime = parcel.readSerializable() as DateTime?,
        locationOnly = parcel.readInt() != 0,
        placeItem = parcel.readParcelable(SearchRequestParams::class.java.classLoader),
        isAirportSearch = parcel.readInt() != 0,
        isMonthlySearch = parcel.readInt() != 0,
        isUsReservationFlow = parcel.readInt() != 0,
        isEvMode = parcel.readInt() != 0,
    )

    /** The place picker opened from the search screen: current location allowed or not, EV mode on or off. */
    constructor(allowCurrentLocation: Boolean, isEvMode: Boolean) : this(
        allowCurrentLocation = allowCurrentLocation,
        startTime = null,
        isEvMode = isEvMode,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (allowCurrentLocation) 1 else 0)
        parcel.writeSerializable(startTime)
        parcel.writeSerializable(endTime)
        parcel.writeInt(if (locationOnly) 1 else 0)
        // Read back with this class's class loader; a null placeItem round-trips as null.
        parcel.writeParcelable(placeItem, flags)
        parcel.writeInt(if(isAirportSearch) 1 else 0)
        parcel.writeInt(if(isMonthlySearch) 1 else 0)
        parcel.writeInt(if(isUsReservationFlow) 1 else 0)
        parcel.writeInt(if (isEvMode) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
