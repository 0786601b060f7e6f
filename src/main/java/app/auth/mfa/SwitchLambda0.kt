/*
 * Dispatches many unrelated no-argument actions on kind, casting first and second to the types
 * each case uses; kinds 0 to 12 each have a branch, and every other value falls into the last one,
 * which reports FinishAuth with a null isNewUser treated as false. Most branches work through side
 * effects and return Unit, while kinds 1, 2, 7 and 8 return the result of the call they make and
 * kind 6 returns true. A first or second of the wrong type makes invoke throw ClassCastException.
 */
package app.auth.mfa

import android.content.Context
import android.graphics.ImageDecoder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions2.BookingChannelAction
import app.analytics4.Ampli
import app.analytics4.AmpliEvent
import app.barrierselect.BarrierPickerAction
import app.booking.detail.BookingDetailsFragment
import app.booking3.isNearbyToBarriers
import app.booking3.isWithinOpenBarrierTime
import app.checkout3.CheckoutFlowViewModel
import app.checkoutevents.CheckoutEvent
import app.dialogs.PickerDialog
import app.lambdas.BarrierOpenCallback
import app.lambdas.ChannelAction
import app.listing.barrier.BarrierAccessController
import app.listing.barrier.SearchHandler
import app.navigation.handlers.DriverBookingDetailsFragment
import app.providers2.ParkingSpaceFilter
import app.providers2.SearchResultItem
import app.usermanagement.viewmodel.RegisterUserViewModel
import app.ui.contextmenu.MenuActionInvoker
import app.ui.dispatch.BookingsListEvent
import app.ui.dispatch.DialogButton
import paymentrepo.UserRepository
import app.viewstate.ScreenState
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.stripe.android.paymentsheet.PaymentOptionsViewModel
import com.stripe.android.paymentsheet.analytics.EventReporter
import com.stripe.android.view.BecsDebitWidget
import java.util.LinkedHashSet
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import kotlinx.coroutines.launch

/** Kind-dispatched no-argument lambda; [invoke] runs the case selected by [kind]. */
class SwitchLambda0(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // The callback in second runs only when the selection state reports isSelected; either
            // way the result is Unit.
            0 -> {
                if ((first as MfaViewModel.SelectionState).isSelected) {
                    (second as () -> Any?).invoke()
                }
                return Unit
            }
            1 -> return ParkingSpaceFilter.filterParkWalkSpaces(first as LinkedHashSet<SearchResultItem>, second as ParkingSpaceFilter)
            2 -> {
                // decoderRef starts empty and is passed with flag into the header listener given
                // to decodeDrawable; the finally block closes the ImageDecoder it holds only if it
                // is non-null.
                val flag = second as kotlin.jvm.internal.Ref.BooleanRef
                val decoderRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                val decoder = first as coil.decode.ImageDecoderDecoder
                // source is a var because it may be swapped for a wrapped source below, and the
                // finally block closes whichever source is current at that point.
                var source: coil.decode.ImageSource = decoder.a
                val buffer = source.r()
                // Re-wrap the source when its header matches one of the known signatures
                if (buffer.w0(0L, I4.o_2.b) || buffer.w0(0L, I4.o_2.a)) {
                    val bufferedSource = Pn.x_2.b(coil.decode.FrameDelayRewritingSource(source.r()))
                    val context = decoder.b.a
                    source = I4.L_2(bufferedSource, I4.J_2(context, 0), null)
                }
                try {
                    // The finally block runs whether decoding returns a drawable or throws, so the
                    // decoder and the source are closed on both paths while any exception still
                    // reaches the caller.
                    return ImageDecoder.decodeDrawable(decoder.b(source), coil.decode.ImageDecoderDecoder.c(decoderRef, decoder, flag))
                } finally {
                    val imageDecoder = decoderRef.a as ImageDecoder?
                    imageDecoder?.close()
                    source.close()
                }
            }
            // Kind 3 logs an analytics event, then either shows a dialog or goes on to open the
            // booking's barrier. The dialog checks run in order: no current location and no
            // permission; inside the open-barrier time but not near the barriers; near but outside
            // the time; neither near nor inside the time. Only a booking that is inside the time
            // and near the barriers gets no dialog, e.g. within time and nearby skips all four
            // checks and reaches the barrier branch.
            3 -> {
                val viewModel = first as SearchHandler
                val booking = second as Booking
                Ampli.track(viewModel.ampli, AmpliEvent(3))
                val channel = viewModel.sideEffectChannel
                val controller = viewModel.barrierAccessController
                if (booking != null) {
                    val locationProvider = controller.locationProvider
                    // The permission dialog appears only when there is no current location and
                    // permission is also not granted; with permission granted, the time and
                    // distance checks below decide.
                    val dialog = if (locationProvider.currentLocation() == null &&
                        !locationProvider.permissionState().isGranted
                    ) {
                        val action = ChannelAction(8, channel)
                        BarrierAccessController.buildDialog(
                            controller,
                            2132083418,
                            2132084428,
                            null,
                            controller.actionFactory.create(action),
                            DialogButton.Style.Primary,
                            BookingChannelAction(2, channel, booking),
                            4,
                        )
                    } else if (isWithinOpenBarrierTime(booking) &&
                        !isNearbyToBarriers(booking, locationProvider.currentLocation())
                    ) {
                        BarrierAccessController.buildDialog(controller, 2132083378, 2132083442, 2132083377, null, null, null, 56)
                    } else if (!isWithinOpenBarrierTime(booking) &&
                        isNearbyToBarriers(booking, locationProvider.currentLocation())
                    ) {
                        BarrierAccessController.buildDialog(controller, 2132083424, 2132083442, 2132083423, null, null, null, 56)
                    } else if (!isWithinOpenBarrierTime(booking) &&
                        !isNearbyToBarriers(booking, locationProvider.currentLocation())
                    ) {
                        BarrierAccessController.buildDialog(controller, 2132083422, 2132083442, 2132083421, null, null, null, 56)
                    } else {
                        null
                    }
                    // Without a dialog, the barriers list decides the next step: nothing when it
                    // is null, a direct open when it holds exactly one barrier, and otherwise a
                    // picker so the user chooses.
                    if (dialog != null) {
                        channel.b(SearchHandler.SideEffect.ShowDialog(dialog, null, 2))
                    } else {
                        val barriers = booking.listing.barriers
                        if (barriers != null) {
                            if (barriers.size == 1) {
                                val barrier = barriers[0]
                                val securityCode = booking.listing.securityCode
                                val id = barrier.id
                                val callback = BarrierOpenCallback(channel, securityCode, controller, 2)
                                controller.barrierRepository.openBarrier(id, callback)
                            } else {
                                val picker = PickerDialog.Config(BarrierPickerAction(barriers, controller, booking, channel, 1))
                                channel.b(SearchHandler.SideEffect.ShowBarrierPicker(picker))
                            }
                        }
                    }
                }
                return Unit
            }
            4 -> {
                (first as CheckoutFlowViewModel).onCheckoutEvent(second as CheckoutEvent)
                return Unit
            }
            // Kind 5 works on the last adapter position: with an empty adapter lastIndex is -1,
            // and nothing happens when the adapter is null or the layout manager is not a
            // LinearLayoutManager.
            5 -> {
                val view = first as RecyclerView
                val adapter = view.adapter
                if (adapter != null) {
                    val lastIndex = adapter.itemCount - 1
                    val manager = view.layoutManager as? LinearLayoutManager
                    val messageLogView = second as MessageLogView
                    if (manager != null) {
                        manager.r0(lastIndex)
                        // View.post queues the runnable on the UI thread, so it runs later than
                        // the layout manager call on the line above.
                        messageLogView.post(Rp.i_2(manager, lastIndex, messageLogView))
                    }
                }
                return Unit
            }
            6 -> {
                val holder = first as androidx.compose.material3.SheetState
                // The coroutine is launched only when the sheet state's check accepts
                // PartiallyExpanded; the branch returns true either way.
                if (holder.d.d.invoke(androidx.compose.material3.SheetValue.PartiallyExpanded)) {
                    (second as kotlinx.coroutines.CoroutineScope).launch(block = S0.p3_2(holder, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
                return true
            }
            7 -> return PaymentOptionsViewModel.m0(first as PaymentOptionsViewModel, second as EventReporter)
            8 -> {
                val widget = second as BecsDebitWidget
                return BecsDebitWidget.c(first as Context, widget)
            }
            9 -> {
                (first as f.g_2).c = second as () -> Unit
                return Unit
            }
            // Kind 10 logs the search event, then gets the navigation controller from the binding
            // root and calls it twice, the second call carrying the search metadata under the key
            // key_search_meta_data.
            10 -> {
                val fragment = first as BookingDetailsFragment
                val ampli = fragment.ampli
                val item = second as BookingsListEvent.Search.NearPastBookingListing
                ampli.logEvent(item.searchEvent)
                val binding = fragment.binding
                val root = binding.i
                val controller = androidx.navigation.Navigation.a(root)
                controller.i()
                controller.e(2131428847, K2.d_2.a(Pair("key_search_meta_data", item.searchMetaData)), null)
                return Unit
            }
            11 -> {
                val fragment = first as DriverBookingDetailsFragment
                val context = fragment.requireContext()
                val summary = (second as Booking).cancellationPolicySummary
                // When the booking has no cancellation policy summary, a null link is passed to
                // the intent builder.
                fragment.startActivity(WebViewActivity.IntentBuilder.build(context, summary?.link))
                return Unit
            }
            12 -> {
                val userManager = first as UserRepository
                // The repository and callback are wrapped in a MenuActionInvoker and handed to the
                // task queue; this branch itself returns Unit without calling the callback.
                userManager.taskQueue.enqueue(MenuActionInvoker(2, userManager, second as (Boolean, Any?) -> Unit))
                return Unit
            }
            else -> {
                (first as RegisterUserViewModel).events.setValue(
                    ScreenState(
                        RegisterUserViewModel.AuthEvent.FinishAuth(
                            (second as User).isNewUser == true,
                        ),
                    ),
                )
                return Unit
            }
        }
    }
}
