package app.inject

import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

/** What the user picked to search from in the reservation flow. */
sealed interface Searchable {
    /** A drive-up listing picked from the nearby list. */
    data class Listing(val listing: JpListing) : Searchable
}
