package checkout

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.checkout.events.CheckoutEventTracker
import app.checkout5.StartStopCheckoutFormModel
import app.listing.data.countryCodeOrDefault
import app.listing.data.isStartStopListing
import app.routes.navigateToCheckout
import app.tracking.TrackingEvents
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.soldevex.feature.checkout.data.model.ui.form.PoeCheckoutFormModel
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import org.joda.time.DateTime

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

    /**
     * Parameters are untyped so one class serves both kinds. The casts throw ClassCastException if
     * a caller passes the wrong types for its kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val listing = first as JpListing
                // The vehicle is stored before dispatch, even when null, so the checkout route
                // always sees the latest choice.
                val vehicle = second as Vehicle?
                (state as MutableState<Vehicle?>).value = vehicle
                val controller = navController as NavHostController
                // Without a vehicle, every listing goes to the regular checkout. The start/stop
                // and pay-on-exit models are only built with a vehicle.
                if (vehicle != null) {
                    // Order matters: a listing that is both start/stop and pay-on-exit takes the
                    // start/stop path.
                    if (listing.isStartStopListing()) {
                        (onStartStop as (StartStopCheckoutFormModel) -> Unit)(
                            StartStopCheckoutFormModel(
                                listingId = listing.id,
                                displayId = listing.displayIdSafe,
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
                    navigateToCheckout(controller, listing)
                }
            }

            else -> {
                // In this kind the fields mean something else. state is the tracker, onStartStop
                // the source, and onPoeCheckout and navController the two drive-up DateTimes.
                val listing = first as JpListing?
                val error = second as Throwable?
                val tracker = state as CheckoutEventTracker
                // Registration runs before the arguments are checked, so it happens even when
                // nothing is tracked.
                TrackingEvents.register(tracker)
                // A listing takes precedence over an error. With neither, or with a listing
                // matching no branch, nothing is tracked.
                if (listing != null) {
                    val startStopListing = listing.isStartStopListing()
                    val source = onStartStop as String?
                    if (startStopListing) {
                        tracker.trackStartStop(listing, null, source)
                    } else if (listing.payOnExit) {
                        tracker.trackPayOnExit(listing, null, source)
                    } else if (listing.acceptsDriveup) {
                        tracker.trackDriveUp(listing, onPoeCheckout as DateTime?, navController as DateTime?, source)
                    }
                } else if (error != null) {
                    tracker.trackError(null, error)
                }
            }
        }
    }
}
