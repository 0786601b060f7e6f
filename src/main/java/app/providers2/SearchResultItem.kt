package app.providers2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import parking.search.model.ParkingSearchResult

/**
 * One row of the parking search results: the result itself and whether its price is still being
 * resolved (externally controlled results start loading until their partner price arrives).
 */
@Parcelize
data class SearchResultItem(
    val parkingSearchResult: ParkingSearchResult,
    var isLoading: Boolean = false
) : Parcelable
