package app.checkout.navigation

import app.requests.RequestStateHolder
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagSource
import app.ui4.BaseViewModel
import analytics.checkout.trackAddToCart
import app.checkout5.PoaCheckoutFormModel
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import parking.search.model.ParkingSearchResult

/**
 * Tracks Add-to-Cart analytics before it emits the POA navigation command.
 */
class PoaCheckoutNavigator(
    val analytics: AnalyticsTracker,
    val featureFlagManager: FeatureFlagSource,
) : BaseViewModel() {

    /**
     * Tracks Add-to-Cart analytics for [listing], then opens the POA checkout with
     * the pre-built [poaCheckoutFormModel].
     */
    fun openPoaCheckout(
        poaCheckoutFormModel: PoaCheckoutFormModel,
        listing: JpListing,
        parkingSearchResult: ParkingSearchResult?
    ) {
        // The search id comes from the form model, and the request source is null when no search
        // result is given.
        analytics.trackAddToCart(
            jpListing = listing,
            searchResultType = parkingSearchResult?.type,
            itemListId = poaCheckoutFormModel.searchId
        )

        RequestStateHolder.RequestSender.send(this, PoaNavCommand.ShowPoaCheckout(formModel = poaCheckoutFormModel))
    }

    /** Launches the POA checkout for [listing] with a pre-built form (same as [openPoaCheckout]). */
    fun launch(poaCheckoutFormModel: PoaCheckoutFormModel, listing: JpListing, parkingSearchResult: ParkingSearchResult?) =
        openPoaCheckout(poaCheckoutFormModel, listing, parkingSearchResult)
}
