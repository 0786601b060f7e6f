package app.providers2

import android.os.Parcelable
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import kotlinx.parcelize.Parcelize
import parking.search.model.ParkingSearchResult

/**
 * One row of the parking search results: the result itself and whether its price is still being
 * resolved (externally controlled results start loading until their partner price arrives).
 */
@Parcelize
data class SearchResultItem(
    val parkingSearchResult: ParkingSearchResult,
    var isLoading: Boolean = false,
    /** The listing behind the result once it has been loaded (the details screen and booking use it). */
    var listing: JpListing? = null,
    /** Walking time from the searched destination, in seconds, once known. */
    val walkingTime: Double? = null,
) : Parcelable
