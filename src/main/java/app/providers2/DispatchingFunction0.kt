/*
 * Runs one of several small actions chosen by a case index, on a receiver and an argument captured
 * at construction, so that one zero-argument function type can stand in for many different
 * callbacks. Each branch first casts the two captured values to the types that branch needs. Some
 * branches return a computed value. Others post an event, call a callback or launch a coroutine,
 * and then fall through to return Unit.
 */
package app.providers2

import app.action.ActionResult
import app.booking.ui.DispatchingCallback
import app.checkout3.StartStopCheckoutViewModel
import app.compose.lambdas.DrawerStateHolder
import app.consent.wall.ConsentWallViewModel
import app.conversation.types.MessageElement
import app.map.MapController
import app.searchparking.ui.updateDestinationVisibility
import app.searchparking.ui3.SearchParkingFragment
import app.searchparking.ui3.updateSearchBubbleVisibility
import androidx.lifecycle.viewModelScope
import booking.cache.BookingCacheEntry
import com.soldevex.feature.checkout.data.model.BeginStartStopCheckoutSubmission
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.stripe.android.core.networking.DefaultStripeNetworkClient
import com.stripe.android.core.networking.StripeRequest
import com.stripe.android.link.ui.verification.a
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import lanrenor.ConversationKitEvent
import com.soldevex.feature.checkout.data.manager.Event
import events.EventDispatcher
import home.viewmodel.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.LayoutSlot
import weldelix.WeldeLixViewModel
import repository.RepositoryHolder
import toggle.ToggleState

/**
 * Zero-argument callback that runs one of several small actions, chosen by [caseIndex],
 * on the captured [receiver] and [argument].
 */
class DispatchingFunction0(
    private val caseIndex: Int,
    private val receiver: Any?,
    private val argument: Any?,
) : () -> Any? {
    /**
     * The casts to generic types, such as LinkedHashSet and function types, are unchecked. A
     * receiver or argument of the wrong type therefore fails with ClassCastException only when
     * invoke runs, not when the object is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Only cases 0, 5, 6, 10, 11 and 12 return their own result. Every other case ends at the
        // final return Unit. Any index outside 0..13, negative ones included, takes the else
        // branch.
        when (caseIndex) {
            0 -> return ParkingSpaceFilter.filterParkSaveSpaces(receiver as LinkedHashSet<ParkingSpaceFilter>, argument as ParkingSpaceFilter)
            1 -> (receiver as EventDispatcher).handler(argument as Event)
            2 -> (receiver as HomeViewModel).uiEvents.send(HomeViewModel.HomeEvent.ShowAccessInstructions(argument as Booking))
            // The submission runs in the view model's own scope, so it is cancelled when that view
            // model is cleared.
            3 -> (receiver as StartStopCheckoutViewModel).viewModelScope.launch {
                (receiver as StartStopCheckoutViewModel).beginSubmission(argument as BeginStartStopCheckoutSubmission)
            }
            // The launched Job and the repository it fetches are both discarded. The caller only
            // gets Unit.
            4 -> (receiver as CoroutineScope).launch { (argument as RepositoryHolder).getRepository() }
            5 -> {
                // Progress from the slot's position towards zero, clamped to 0..1
                val position = (argument as LayoutSlot).position()
                // Worked example: with position -200 and current offset -50, the result is (-50 +
                // 200) / (0 + 200) = 0.75. An offset equal to position gives 0, and an offset of 0
                // gives 1.
                return (((receiver as DrawerStateHolder).offsetState.currentOffset() - position) / (0f - position)).coerceIn(0f, 1f)
            }
            6 -> {
                val step = receiver as MessageElement.TransitStep
                val id = (argument as ActionResult.ReservationEvent).id
                val config = step.config
                val configCompanion = step.configCompanion
                val title = step.title
                // The id comes from the reservation event, while title, config and configCompanion
                // come from the transit step. They are passed in the order the event's constructor
                // takes them.
                return ConversationKitEvent.TransitStepEvent(title, config, id, configCompanion)
            }
            // The cache entry may be null, and in that case the callback receives null rather than
            // being skipped.
            7 -> (receiver as DispatchingCallback).invoke((argument as BookingCacheEntry?)?.data)
            8 -> (receiver as (Vehicle) -> Any?)(argument as Vehicle)
            9 -> (receiver as CoroutineScope).launch { (argument as WeldeLixViewModel).refreshLatestSearchPlacesSuggestions() }
            10 -> return DefaultStripeNetworkClient.b(receiver as DefaultStripeNetworkClient, argument as StripeRequest)
            11 -> return a(receiver as ToggleState, argument as () -> Unit)
            12 -> return DefaultEmbeddedContentHelper.h(receiver as DefaultEmbeddedContentHelper, argument as PaymentMethodMetadata)
            13 -> (receiver as SearchParkingFragment).let { frag ->
                frag.binding.dropSearchPin.updateDestinationVisibility(frag.viewModel.filterState.searchQuery.value!!)
                val binding = frag.binding
                val query = frag.viewModel.filterState.searchQuery.value!!
                binding.updateSearchBubbleVisibility(
                    map = argument as MapController,
                    query = query,
                    selectedEndTime = null,
                    hasOnDemandFilter = frag.viewModel.hasFilters(),
                )
            }
            else -> (receiver as CoroutineScope).launch { (argument as ConsentWallViewModel).onNewConsentFlow() }
        }
        return Unit
    }
}
