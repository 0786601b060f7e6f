/*
 * Opens the start-stop checkout. openListing shows loading and looks up the active or latest
 * session, then hands it to openStartStopCheckout. That method tracks add-to-cart and sends a
 * ShowListingForm request built from the listing and any session. CheckoutCoordinator also calls
 * openStartStopCheckout directly when it already has a session.
 */
package app.checkout.navigation

import app.requests.Request
import app.requests.RequestStateHolder
import app.viewstate.EventLiveData
import app.viewstate.hide
import analytics.checkout.trackAddToCart
import app.booking.flow.StartStopSessionRepository
import app.booking.flow.getActiveSessionOrLatest
import app.camera3.AnalyticsTracker
import app.checkout5.StartStopCheckoutFormModel
import app.ui4.BaseViewModel
import bookings.session.ActiveStartStopSession
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import parking.search.model.ParkingSearchResult

class StartStopCheckoutNavigator(
    val analytics: AnalyticsTracker,
    val startStopSessionRepository: StartStopSessionRepository,
) : BaseViewModel(), CheckoutEntryPoint {

    /** The coordinator's request stream, forwarded here by CheckoutCoordinator.observe. */
    val authEvents: EventLiveData<Request> = EventLiveData()

    override fun openListing(
        jpListing: JpListing,
        parkingSearchResult: ParkingSearchResult?,
        searchId: String?
    ) {
        // Loading stays shown until the session callback runs. The callback hides it before
        // opening the checkout, and a null session opens a form with no session data.
        showLoading()
        startStopSessionRepository.getActiveSessionOrLatest(
            callback = { session ->
                hide()
                openStartStopCheckout(
                    listing = jpListing,
                    parkingSearchResult = parkingSearchResult,
                    session = session,
                    searchId = searchId
                )
            }
        )
    }

    fun openStartStopCheckout(
        listing: JpListing,
        parkingSearchResult: ParkingSearchResult?,
        session: ActiveStartStopSession?,
        searchId: String?
    ) {
        analytics.trackAddToCart(
            jpListing = listing,
            searchResultType = parkingSearchResult?.type,
            itemListId = searchId
        )
        // With a session, the form carries the session's booking, booking id and timed tariffs but
        // not searchId, which then reaches only analytics. Without a session, the form carries
        // searchId.
        val cmd = if (session != null) {
            StartStopCheckoutFormModel(
                currentSessionBookingId = session.booking.id,
                timedTariffs = session.timedTariffs,
                listingId = listing.id,
                listingDisplayId = listing.displayIdSafe,
                booking = session.booking,
            )
        } else {
            StartStopCheckoutFormModel(
                listingId = listing.id,
                listingDisplayId = listing.displayIdSafe,
                searchId = searchId,
            )
        }
        RequestStateHolder.RequestSender.send(this, CheckoutEntryPoint.ListingFormNavCommand.ShowListingForm(cmd))
    }
}
