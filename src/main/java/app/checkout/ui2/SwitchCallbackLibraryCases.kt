// Cases of the R8-merged SwitchCallback other than 8 (library lambda bodies and cases no built screen constructs). Kept aside, out of the build.
package app.checkout.ui2

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import api.ApiRequestParams
import checkout.state.VehicleFieldState
import app.consent.wall.ConsentWallViewModel
import app.consent.wall.DeleteListingRequestAction
import app.conversationscreen.ConversationScreenCoordinator
import app.conversationscreen.ConversationScreenState
import app.driveup.DriveUpSearchResult
import app.extensions.animateIfVisible
import app.feature.review.ListingReviewsViewModel
import app.home.callbacks.HomeViewModel
import app.reservation.viewmodel.ReservationScreenViewModel
import app.ui.binding.NorvoZaBinding
import app.ui.binding.ListingContentBinding
import app.ui.binding.ProgressItemBinding2
import bookings.model.BookingStatus
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.NorvoZaDialog
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentsheet.verticalmode.DisplayablePaymentMethod
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import coroutines.StartMode
import drawing.CanvasDrawing
import drawing.ContentCanvas
import graphics.PaintBrush
import graphics.ShapePath
import layout.ModifierNode
import listing.ui.ListingReviewsAdapter
import runnables.IndexedRunnable
import androidx.compose.runtime.MutableState
import ui.animation.FrameCallbackListener

/**
 * Shared single-argument callback; [index] selects which behaviour runs
 * and [first] / [second] hold the values it captured.
 */
class SwitchCallback(
    val index: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (index) {

        // The input is only type-checked. The new state is a copy of the state captured in second,
        // not of the input, with its attachment flags and options refreshed from the coordinator.
        1 -> run {
            input as ConversationScreenState
            val coordinator = first as ConversationScreenCoordinator

            val hasSelectedAttachments = coordinator.attachmentIntents.hasSelectedAttachments()
            val hasSentAttachments = coordinator.attachmentIntents.hasSentAttachments()
            val settings = coordinator.settings

            (second as ConversationScreenState).copy(
                hasSentAttachments = hasSentAttachments,
                hasSelectedAttachments = hasSelectedAttachments,
                attachmentOptions = settings.attachmentOptions
            )
        }

        2 -> Unit.also {
            // Forwards the chosen option to the dialog's view model; for SelectedDays it also
            // posts IndexedRunnable(1, binding) on the main looper to run 200 ms later.
            val option = input as MonthlyOption
            val dialog = first as NorvoZaDialog
            dialog.viewModel.onMonthlyOptionSelected(option)
            if (option is MonthlyOption.SelectedDays) {
                Handler(Looper.getMainLooper()).postDelayed(IndexedRunnable(1, second as NorvoZaBinding), 200L)
            }
        }

        3 -> run {
            val params = input as ApiRequestParams
            // Calls the repository's C helper with the captured set of strings and the request
            // params, and returns whatever it returns.
            StripeApiRepository.C(first as StripeApiRepository, second as Set<String>, params)
        }

        4 -> run {
            val modifier = input as ModifierNode
            PaymentMethodEmbeddedLayoutUIKt.m(
                first as Function2<DisplayablePaymentMethod, ModifierNode, Unit>,
                second as DisplayablePaymentMethod,
                modifier
            )
        }

        5 -> Unit.also {
            // A null booking list counts as empty, so the event can still be emitted when no
            // bookings have loaded.
            val bookings = input as List<Booking>?
            val result = second as DriveUpSearchResult
            val booking = (bookings ?: emptyList()).find { it.listing.id == result.resultId }
            // An ACTIVE booking for the result's listing suppresses the event; a missing booking
            // or any other status lets the location check go on.
            if (booking == null || booking.status != BookingStatus.ACTIVE) {
                val viewModel = first as HomeViewModel
                if (viewModel.locationManager.lastLocation != null) {
                    val location = viewModel.locationManager.lastLocation!!
                    // The result is emitted only when a last location exists and its accuracy is
                    // below 20.0f: 12.5 passes, while 20.0 or above is dropped.
                    if (location.accuracy < 20.0f) {
                        viewModel.mutableEvent.value = result
                    }
                }
            }
        }

        6 -> run {
            // Starts the frame listener's LaunchJob in the captured scope with UNDISPATCHED mode,
            // then returns a new DisposeResult without waiting for the job.
            val launchJob = FrameCallbackListener.LaunchJob(second as FrameCallbackListener, null)
            (first as CoroutineScope).launch(start = StartMode.UNDISPATCHED, block = launchJob as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            FrameCallbackListener.DisposeResult()
        }

        7 -> Unit.also {
            val scope = input as ContentCanvas
            // The content is drawn first so the path is painted on top of it.
            scope.drawContent()
            CanvasDrawing.drawPath(scope, first as ShapePath, second as PaintBrush, 0.0f, null, 60)
        }

        9 -> Unit.also {
            val location = input as PlaceItem
            (second as MutableState<Boolean>).value = false
            val vm = first as ReservationScreenViewModel
            // Retry until the new location is stored without a concurrent change in between
            while (true) {
                val state = vm.searchTimesState
                val value = state.value
                // compareAndSet fails if another writer changed the state after it was read. The
                // loop then rereads and copies again, so that writer's change is kept alongside
                // the new location.
                if (state.compareAndSet(value, value.copy(selectedLocation = location))) {
                    break
                }
            }
        }

        else -> Unit.also {
            val swipeDirection = input as Int
            // Only a value of -1 launches the delete-listing action in the captured scope; any
            // other value is ignored.
            if (swipeDirection == -1) {
                val action = DeleteListingRequestAction(second as ConsentWallViewModel, null)
                (first as CoroutineScope).launch(block = action as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
        }
    }
}
