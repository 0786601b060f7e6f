/*
 * Declares how a listing's checkout is opened, the request that shows the start-stop listing form,
 * and a request handler built on StartStopNavHandler.
 */
package app.checkout.navigation

import app.checkout5.StartStopCheckoutFormModel
import app.requests.Request
import app.requests.RequestHandler
import checkout.StartStopNavHandler
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import parking.search.model.ParkingSearchResult
import ui.host.NavigationHost

interface CheckoutEntryPoint {
    fun openListing(
        jpListing: JpListing,
        parkingSearchResult: ParkingSearchResult?,
        searchId: String? = null,
    )

    sealed class ListingFormNavCommand : Request() {
        class ShowListingForm(
            val formModel: StartStopCheckoutFormModel,
        ) : ListingFormNavCommand()
    }

    /**
     * Wraps a StartStopNavHandler built from the host and request code, cast to the function type
     * the RequestHandler constructor takes.
     */
    class ListingNavigator(
        androidNavigator: NavigationHost,
        requestCode: Int,
    ) : RequestHandler(
        StartStopNavHandler(androidNavigator, requestCode) as (Any?) -> Any?
    )
}
