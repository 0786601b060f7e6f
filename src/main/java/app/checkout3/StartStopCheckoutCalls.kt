package app.checkout3

import api.consumer.ApiRequestFactory
import api.consumer.JpApi
import app.checkout4.PostCheckoutActionsController
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import request.EndStartStopSessionRequest

// The call forms the start/stop checkout view model uses.

/**
 * The membership action for [listing] (a resumed session's listing): a signed-out user is asked to
 * sign in; a signed-in user gets the membership of the concession that applies to the listing, to
 * add, or to change when [change] is set. Nothing changes when no concession applies.
 */
fun CheckoutViewModel<*>.updateMembershipAction(listing: JpListing, change: Boolean) {
    if (!userManager.session.isAuthenticated()) {
        membershipAction.value = CheckoutViewModel.MembershipAction.AuthenticateUser
    } else {
        val membership = buildMembershipData()?.copy(listingId = listing.id) ?: return
        membershipAction.value = if (change) {
            CheckoutViewModel.MembershipAction.ChangeMembership(membership)
        } else {
            CheckoutViewModel.MembershipAction.AddMembership(membership)
        }
    }
}

/** A request builder under [key] (the task name its requests are tagged with). */
fun ApiRequestFactory.create(key: String): ApiRequestFactory.DriveUpsRequestBuilder = createBuilder(key)

/** Ends a start/stop session (the stop checkout call). */
fun JpApi.endStartStop(request: EndStartStopSessionRequest) = stopCheckout(request)

/**
 * The steps after a checkout (consents, account, phone, auto-pay): [sync] moves on to the next one
 * once the screen a step opened has returned.
 */
class PostCheckoutSteps(private val controller: PostCheckoutActionsController) {
    suspend fun sync() = controller.runNextAction()
}
