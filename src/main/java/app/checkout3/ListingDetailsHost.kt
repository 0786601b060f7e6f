/*
 * A screen host exposes the listing it shows, which may be null, and can dismiss its details view.
 */
package app.checkout3

import androidx.lifecycle.LiveData
import app.requests.Request
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

interface ListingDetailsHost {
    val listing: LiveData<JpListing?>
    fun dismissDetails()

    abstract class ListingDetailsState : Request() {
        // A request that carries the listing to display.
        data class ShowListingDetails(val listing: JpListing) : ListingDetailsState()
    }
}
