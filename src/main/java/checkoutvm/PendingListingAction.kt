package checkoutvm

import app.checkout3.StartStopCheckoutViewModel
import app.checkout3.updateMembershipAction
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

/**
 * What the start/stop checkout does once [listing] has loaded again after the user signed in:
 * the membership action for the listing is worked out anew ([change] picks changing over adding
 * a membership). [reloaded] marks that the listing was loaded again for it.
 */
class PendingListingAction(
    private val viewModel: StartStopCheckoutViewModel,
    private val change: Boolean,
    private val listing: JpListing,
    val reloaded: Boolean,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateMembershipAction(listing, change)
    }
}
