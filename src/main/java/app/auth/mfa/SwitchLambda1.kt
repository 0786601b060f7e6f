/*
 * Dispatches one-argument actions on kind, casting first, second and the argument to what each
 * case needs; kinds 0, 1, 3, 5 and 8 have their own branch, and any other kind takes the last one,
 * which registers a lifecycle observer. The cases cover MFA code entry, search filtering, 3-D
 * Secure results in checkout, a venue-grouped event list and launching an insurance form. Kind 1
 * and the last branch return a value; the rest return Unit.
 */
package app.auth.mfa

import androidx.lifecycle.LifecycleOwner
import parking.search.model.Event
import booking.SearchFilter
import app.driveup2.LifecycleFlagObserver
import app.driveup2.ObserverDisposable
import app.navigation.handlers.DriverBookingDetailsFragment
import app.providers2.ParkingSpaceFilter
import app.providers2.SearchResultItem
import app.searchparking.ui3.EventSelectCallback
import app.ui.events.EventListItem
import app.ui.events.TextItem
import com.soldevex.feature.bookings.data.model.domain.soldevex.PpomDetailsFormInput
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import kotlinx.coroutines.launch
import api.errors.ApiError
import app.threeds.ThreeDsResult
import app.threeds.isCancelled
import app.threeds.isSuccessful
import app.viewstate.hide
import com.soldevex.feature.checkout.data.model.CheckoutThreeDsChallengeModel
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.networkutil.exceptions.ApiException

/** Kind-dispatched lambda; the case selected by [kind] is the body of [invoke]. */
class SwitchLambda1(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val scope = first
        val other = second
        when (kind) {
            0 -> {
                val text = value as String
                (scope as kotlinx.coroutines.CoroutineScope).launch { MfaCodeInputEffect(other as MfaViewModel, text) }
                return Unit
            }
            1 -> {
                val filter = other as SearchFilter
                val item = value as SearchResultItem
                return (scope as ParkingSpaceFilter).matchesSpaceFilter(filter, item)
            }
            3 -> {
                val callback = value as ThreeDsResult
                val handled = callback.isSuccessful
                val fragment = scope as PoeCheckoutFragment
                // There are three outcomes: a successful challenge resubmits the stored checkout
                // submission and request with the flag set to true, a cancelled one calls hide on
                // the view model, and anything else is reported as an ApiException built from
                // error code 7002.
                if (handled) {
                    val viewModel = fragment.viewModel
                    val threeDs = other as CheckoutThreeDsChallengeModel
                    viewModel.submitCheckout(threeDs.checkoutSubmission, threeDs.request, true)
                } else if (callback.isCancelled) {
                    fragment.viewModel.hide()
                } else {
                    fragment.viewModel.handleError(ApiException(ApiError(7002, null, null, null, null, null)))
                }
                return Unit
            }
            5 -> {
                val scopeLazy = value as androidx.compose.foundation.lazy.LazyListScope
                // LinkedHashMap keeps venues in the order they first appear, e.g. events at venues
                // A, B, A yield a header A with two events, then a header B with one.
                val grouped = LinkedHashMap<String, MutableList<Any?>>()
                for (item in scope as List<*>) {
                    val venueName = (item as Event).venueName
                    grouped.getOrPut(venueName) { ArrayList() }.add(item)
                }
                for ((key, group) in grouped) {
                    // Each group emits one header item with the venue name, then one list entry
                    // per event, with no keys and a null content type for every entry.
                    scopeLazy.item(null) { TextItem(key)(this) }
                    val count = group.size
                    val contentType: (Int) -> Any? = { null }
                    val items = EventListItem(group as List<Event>, other as EventSelectCallback)
                    scopeLazy.items(count, null, contentType) { index -> items(this, index) }
                }
                return Unit
            }
            8 -> {
                value as Int
                (scope as DriverBookingDetailsFragment).insuranceFormLauncher.launch(
                    PpomDetailsFormInput(other as Booking, false),
                    null,
                )
                return Unit
            }
            else -> {
                value as androidx.compose.runtime.DisposableEffectScope
                val observer = LifecycleFlagObserver(other as androidx.compose.runtime.MutableState<Boolean>)
                val owner = scope as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                // The returned disposable keeps the same owner and observer that were just added.
                return ObserverDisposable(owner, observer)
            }
        }
    }
}
