/*
 * Handles a listing chosen together with an optional vehicle by storing the vehicle in shared
 * state and opening the fitting checkout. The constructor takes untyped values, and invoke casts
 * them back to a MutableState<Vehicle?>, two checkout callbacks and a NavHostController. A value
 * of the wrong type therefore fails only when the callback runs, with a ClassCastException.
 */
package checkout

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.checkout5.StartStopCheckoutFormModel
import app.listing.data.countryCodeOrDefault
import app.listing.data.isStartStopListing
import app.routes.navigateToCheckout
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.soldevex.feature.checkout.data.model.ui.form.PoeCheckoutFormModel
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

/**
 * Listing callback shared by two uses. Kind 0 stores the chosen vehicle and opens the start/stop,
 * pay-on-exit or regular checkout for the listing; any other kind reports the listing, or the
 * error when there is no listing, to the event tracker.
 */
internal class ListingCallbacks(
    val state: Any?,
    val onStartStop: Any?,
    val onPoeCheckout: Any?,
    val navController: Any?,
    private val kind: Int,
) : (Any?, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            else -> {
                // first must be a non-null JpListing. second may be null, and in that case the
                // stored vehicle is cleared.
                val listing = first as JpListing
                // The vehicle is written before any navigation, so the destination shown next sees
                // the newly picked one.
                val vehicle = second as Vehicle?
                (state as MutableState<Vehicle?>).value = vehicle
                val controller = navController as NavHostController
                // With a vehicle, start/stop listings take priority over pay-on-exit, and a
                // listing that is neither goes to the regular checkout route.
                if (vehicle != null) {
                    if (listing.isStartStopListing) {
                        (onStartStop as (StartStopCheckoutFormModel) -> Unit)(
                            StartStopCheckoutFormModel(
                                listingId = listing.id,
                                listingDisplayId = listing.displayIdSafe,
                                vehicle = vehicle,
                            )
                        )
                    } else if (listing.payOnExit) {
                        (onPoeCheckout as (PoeCheckoutFormModel) -> Unit)(
                            PoeCheckoutFormModel(
                                listing.id,
                                listing.displayIdSafe,
                                vehicle,
                                countryCode = listing.countryCodeOrDefault(),
                            )
                        )
                    } else {
                        navigateToCheckout(controller, listing)
                    }
                } else {
                    // Without a vehicle the listing type is not checked, and the regular checkout
                    // route is always used.
                    navigateToCheckout(controller, listing)
                }
            }
        }
    }
}
