/*
 * Holds three no-argument actions selected by kind, each reading its captured values by cast. Kind
 * 0 logs an analytics event, builds an options sheet around BookingDialogLambda and sends a
 * ShowOptionsDialog request through the view model. Kind 1 reacts to a tapped image message
 * according to its delivery state. Any other kind moves a bottom sheet between expanded, partially
 * expanded and collapsed through coroutines launched on the captured scope.
 */
package app.booking.ui

import analytics.AnalyticsProvider
import app.dialog5.SheetDialog
import app.messaging5.ListItem
import app.requests.RequestSender
import app.ui.ComposeLambdaDispatcher
import app.ui.dispatch.DriverBookingDetailsViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.LightUser
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.compose.lambdas.LazyListState
import material.SearchBarBinding
import material.SheetCollapser
import material.SheetExpander
import androidx.compose.material3.SheetValue
import app.compose.lambdas.ViewRenderLambda
import messages.MessageContent
import messages.MessageDelivery
import ui.animation.SheetColors

class BookingDeferredAction(
    val owner: Any?,
    val user: Any?,
    val booking: Any?,
    val navigator: Any?,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val controller = owner as BookingController
                // The event is logged before the dialog request is sent, and kind 0 differs from
                // BookingNavigationAction only in the event id it logs.
                controller.tracker.logEvent(
                    2132083646,
                    AnalyticsProvider.FIREBASE,
                )
                val bookingId = (booking as Booking).id
                val eventTracker = controller.eventTracker
                val userOwner = user as LightUser
                val bookingNavigator = navigator as DriverBookingDetailsViewModel
                // The sheet's contents come from BookingDialogLambda, given the booking id, the
                // controller's event tracker, the view model and the user; the builder itself is
                // only passed on in the request.
                val builder =
                    SheetDialog.SheetBuilder(
                        BookingDialogLambda(bookingId, eventTracker, bookingNavigator, userOwner),
                    )
                RequestSender.Companion.send(
                    bookingNavigator,
                    SheetDialog.DialogAction.ShowOptionsDialog(builder),
                )
                return Unit
            }
            1 -> {
                val image = owner as ListItem.ImageMessageItem
                val delivery = image.delivery
                // Only two delivery states do anything. A receipt passes the route URL to the
                // captured user callback, and a failed delivery passes the message to the
                // dispatcher. Any other state returns without effect.
                if (delivery is MessageDelivery.DeliveryReceipt) {
                    val url = (booking as MessageContent.RouteDetails).url
                    (user as CaseDispatchFunction1).invoke(url)
                } else if (delivery is MessageDelivery.FailedDelivery) {
                    val message = image.message
                    (navigator as ComposeLambdaDispatcher).invoke(message)
                }
                return Unit
            }
            else -> {
                val sheet = owner as LazyListState
                // The sheet value is read once when the action runs; the coroutines launched below
                // act on that snapshot.
                val value = sheet.sheetState.currentValueState.value as SheetValue
                val expanded = SheetValue.Expanded
                val scope = user as CoroutineScope

                // An expanded sheet that can also rest half-open is moved there; otherwise it is collapsed
                if (value == expanded && sheet.sheetState.anchors().hasAnchorFor(SheetValue.PartiallyExpanded)) {
                    // Both coroutines are launched without waiting, so SearchBarBinding with the
                    // colors and SheetExpander run concurrently with no fixed completion order.
                    scope.launch(block = SearchBarBinding(booking as SheetColors, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    scope.launch(block = SheetExpander(sheet, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                } else {
                    // Only the collapse path runs the captured callback, wrapped in
                    // ViewRenderLambda. It runs once the collapse job completes, whether it
                    // finished normally or was cancelled.
                    scope.launch(block = SheetCollapser(sheet, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                        .invokeOnCompletion(
                            ViewRenderLambda(
                                0,
                                navigator as Function0<*>,
                            ),
                        )
                }
                return Unit
            }
        }
    }
}
