package app.listing.barrier

import android.os.Parcelable
import app.analytics4.BookingSearchEvents
import app.listing.data.ListingDetailsMeta
import app.providers2.SearchResultItem
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.searchparking.data.model.SearchQuery
import kotlinx.parcelize.Parcelize
import parking.search.model.Event
import parking.search.model.ParkingMeta

/**
 * What the listing details screen is opened with (intent extra "extra_listing_model"): the listing,
 * the search it came from (result row, query, metadata for the view event), the event being booked,
 * and whether the screen may start a checkout.
 */
@Parcelize
data class ListingDetailsExtras(
    val jpListing: JpListing,
    val searchResultItem: SearchResultItem? = null,
    val activeSearchQuery: SearchQuery? = null,
    val event: Event? = null,
    val allowCheckout: Boolean = true,
    val didComeFromAirportSearch: Boolean = false,
    val viewMode: BookingSearchEvents.ViewMode? = null,
    val searchMeta: ParkingMeta? = null,
    val listingMeta: ListingDetailsMeta? = null,
    /** Opened from an EV search: the details show charging (the view model's evChargingEnabled). */
    val evMode: Boolean = false,
    /** A private-network listing: the search header shows its price group. */
    val isPrivateNetwork: Boolean = false,
    /** Opened from the app's navigation drawer or a link, not from a search. */
    val fromNavigation: Boolean = false,
) : Parcelable
