/*
 * Holds a listing's pop-up content. canShowListingPopUp decides whether the pop-up may still be
 * shown.
 */
package payment

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

data class ListingPopUpData(
    val listing: JpListing,
    val vehicle: Vehicle? = null,
    val title: String,
    val text: String
){
    companion object {
        fun canShowListingPopUp(
            listing: JpListing,
            displayCount: Int,
            isFeatureEnabled: Boolean
        ): Boolean {
            // A null pop-up returns false before the !! is reached. With maxTimesToDisplay 3, a
            // displayCount of 2 gives true and 3 gives false.
            return listing.locationSpecificPopup != null && isFeatureEnabled && displayCount < listing.locationSpecificPopup!!.maxTimesToDisplay
        }
    }
}
