/*
 * Wraps one parking search result as a clusterable map marker. price and unavailable are copied
 * from the result once, at construction. markerType, position, icon and occupancy read through to
 * the result on each access. Equality and hashCode use only the result id, so items for the same
 * result are equal whatever their ranking or selection state.
 */
package app.clustering

import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.soldevex.R
import parking.search.model.Occupancy
import parking.search.model.ParkingSearchResult
import parking.search.model.ParkingSearchResultType
import payment.LegacyPrice

class ParkingMarkerItem(
    val parkingSearchResult: ParkingSearchResult,
    val ranking: Int = 0,
    val highestRanking: Int = 0,
    override var isSelected: Boolean,
    override var isLoading: Boolean = false
) : MarkerDataSource {

    override val price: LegacyPrice = parkingSearchResult.getPrice()

    override val unavailable: Boolean = parkingSearchResult.unavailable

    /**
     * The result id as text, which the map library shows as the marker title.
     */
    override fun getTitle(): String =
        parkingSearchResult.id.toString()

    override fun getSnippet(): String? =
        null

    override val markerType: MarkerType
        get() = parkingSearchResult.type.toMarkerType()

    override fun getPosition(): LatLng =
        parkingSearchResult.coordinates

    // Selected markers are drawn above every ranked marker, unavailable ones below them.
    override val zIndex: Int
        get() = if (isSelected) {
            // With highestRanking 5, a selected marker gets 8, ranked ones 2 to 7, and unavailable
            // ones 1.
            highestRanking + 3
        } else if (unavailable) {
            1
        } else {
            ranking + 2
        }

    override fun getZIndex(): Float = zIndex.toFloat()

    override val iconRes: Int
        @DrawableRes
        get() =
            when (parkingSearchResult.type) {
                // Only these two types get their own drawable; every other type returns 0, which
                // is not a drawable id.
                ParkingSearchResultType.SOLDEVEX_AND_RIDE -> R.drawable.map_p_r_green
                ParkingSearchResultType.SOLDEVEX_EV -> R.drawable.map_p_bolt_green
                else -> 0
            }

    override val occupancy: Occupancy?
        get() = parkingSearchResult.occupancy

    override fun equals(other: Any?) =
        if (this === other) {
            true
        } else {
            other is ParkingMarkerItem && parkingSearchResult.id == other.parkingSearchResult.id
        }

    override fun hashCode() = parkingSearchResult.id.hashCode()
}
