package com.soldevex.feature.searchparking.data.model

import app.ev.domain.ChargerType
import app.location.LocationProvider
import booking.SearchFilter
import android.os.Parcel
import android.os.Parcelable
import com.google.maps.android.SphericalUtil
import com.soldevex.domain.place.PlaceItem

data class SearchQuery(
    var isOriginalSearchDestination: Boolean = true,
    var destination: PlaceItem = PlaceItem(),
    var searchTimes: SearchTimes,
    var filters: List<SearchFilter> = listOf(),
    var weldaLorFilter: Set<ChargerType>? = null,
    var searchId: String? = null,
    var upsellMonthly: Boolean = false
) : Parcelable {
    /**
     * defaultSearchTimes only satisfies the primary constructor and is then replaced by
     * searchQuery.searchTimes. weldaLorFilter and upsellMonthly are not copied, so they keep
     * null and false.
     */
    constructor(searchQuery: SearchQuery, defaultSearchTimes: SearchTimes.HourlyDaily) : this(searchTimes = defaultSearchTimes) {
        isOriginalSearchDestination = searchQuery.isOriginalSearchDestination
        destination = searchQuery.destination
        searchTimes = searchQuery.searchTimes
        filters = searchQuery.filters
        searchId = searchQuery.searchId
    }

    /**
     * A search at [destination] from [start] to [end]; with no end, the default end for that start.
     * [isChoosenByUser] tells whether the user picked the destination (then it is the search's
     * original destination).
     */
    constructor(destination: PlaceItem, start: org.joda.time.DateTime, end: org.joda.time.DateTime?, isChoosenByUser: Boolean) : this(
        isOriginalSearchDestination = isChoosenByUser,
        destination = destination,
        searchTimes = SearchTimes.HourlyDaily(start, end ?: defaultEndDateBaseOnStartDate(start)),
    )

    /**
     * Mutates this instance and returns it, so every holder of the reference sees the reset.
     * weldaLorFilter and upsellMonthly are left as they were.
     */
    fun clear(defaultSearchTimes: SearchTimes.HourlyDaily): SearchQuery {
        return this.apply {
            destination = PlaceItem()
            searchTimes = defaultSearchTimes
            isOriginalSearchDestination = true
            filters = listOf()
            searchId = null
        }
    }

    // True when the destination lies within 1000 metres of the user's known position
    fun isNearUserLocation(locationManager: LocationProvider): Boolean =
        locationManager.isEnabled().takeIf { it }?.run {
            // Yields false when location is disabled, the destination has no coordinates or there
            // is no last known position.
            destination.latLng?.let { latLng ->
                locationManager.getLastKnownLatLng()?.let {
                    SphericalUtil.computeDistanceBetween(
                        it,
                        latLng
                    ) < 1000.0
                }
            }
        } ?: false

    class SearchQueryCreator : Parcelable.Creator<SearchQuery> {
        /**
         * Reads must follow writeToParcel's order exactly. The EV set is a presence flag and then
         * a count, which keeps a null set distinct from an empty one.
         */
        override fun createFromParcel(parcel: Parcel) =
            SearchQuery(
                parcel.readInt() != 0,
                parcel.readParcelable(SearchQuery::class.java.classLoader)!!,
                parcel.readParcelable(SearchQuery::class.java.classLoader)!!,
                mutableListOf<SearchFilter>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(SearchQuery::class.java.classLoader)!!) } },
                if (parcel.readInt() == 0) null else (0 until parcel.readInt()).mapTo(mutableSetOf()) { ChargerType.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<SearchQuery?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Field order here is the wire format read by SearchQueryCreator, so change both together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt((if (isOriginalSearchDestination) 1 else 0))
        parcel.writeParcelable(destination, flags)
        parcel.writeParcelable(searchTimes, flags)
        parcel.writeInt(filters.size)
        filters.forEach { filter -> parcel.writeParcelable(filter, flags) }
        weldaLorFilter?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { type -> type.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        parcel.writeString(searchId)
        parcel.writeInt((if (upsellMonthly) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchQuery> = SearchQueryCreator()
    }
}
