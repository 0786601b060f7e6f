/*
 * Runs one no-argument action chosen by branch, casting receiver and argument to the types that
 * branch expects. Each branch stands alone: it builds context-menu data under a read observer,
 * posts a help event, starts a checkout session, removes a bookings callback, reports a selected
 * vehicle, calls payment or shipping-form helpers, tests a drag threshold, builds a lazy-layout
 * item provider, hands a back-stack entry to a navigator, or launches a consent continuation.
 * Results are Unit, a Boolean or whatever the called helper returns, and a mismatched receiver or
 * argument type fails with ClassCastException.
 */
package app.textselection.contextmenu

import android.content.Context
import app.activityresult.ActionDispatcher
import app.analytics4.ManageVrmEvents
import app.checkout3.StartStopCheckoutViewModel
import app.checkout5.StartStopCheckoutFormModel
import app.consent.wall.ConsentWallViewModel
import app.consent.wall.NewFlowContinuation
import home.viewmodel.HomeViewModel
import app.tasks2.MultiStepTask
import app.ui.contextmenu.ContextMenuSession
import bookings.cache.BookingsCacheDataSource
import bookings.cache.BookingsLoadCallback
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt
import com.stripe.android.view.ShippingInfoWidget
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import kotlin.ranges.IntRange
import lazygrid.ItemProviderImpl
import lazygrid.LayoutContent
import lazygrid.LazyLayoutState
import lazylist.FlexChildStyle
import menudata.ContextMenuData
import navigation.BackStackEntry
import androidx.navigation.NavController
import runtime.DerivedValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** CaseLambda — No-argument callback; [branch] selects which action runs on [receiver] and [argument]. */
class CaseLambda(
    val branch: Int,
    val receiver: Any?,
    val argument: Any?
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any branch other than 0 to 9 falls to else, which needs a CoroutineScope receiver.
        when (branch) {
            0 -> {
                val host = receiver as ActionModeHost
                val onChange = host.onChange
                val builder = ActionDispatcher(2, argument as ContextMenuSession)
                val resultRef = Ref.ObjectRef<Any?>()
                val block = MultiStepTask(resultRef, builder)
                // The block gets resultRef so that the work run under observeReads can store the
                // built data there; the result is read back only after observeReads returns.
                host.observer.observeReads("dataBuilder", onChange, block)
                val result = resultRef.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
                return result as ContextMenuData
            }

            1 -> {
                val canCallCs = (argument as Booking).canCallCs
                val viewModel = receiver as HomeViewModel
                // The tracking event is sent before the help event is posted, and canCallCs comes
                // from the booking passed in.
                viewModel.ampli.track(ManageVrmEvents(2))
                viewModel.events.post(HomeViewModel.HomeEvent.ShowHelp(canCallCs))
                return Unit
            }

            2 -> {
                val startStopCheckoutFormModel = argument as StartStopCheckoutFormModel
                val startStopCheckoutViewModel = receiver as StartStopCheckoutViewModel
                // The second argument is fixed to false for every session started through this
                // branch.
                startStopCheckoutViewModel.beginSession(startStopCheckoutFormModel, false)
                return Unit
            }

            3 -> {
                val dataSource = receiver as BookingsCacheDataSource
                dataSource.callbacks.remove(argument as BookingsLoadCallback)
                return Unit
            }

            4 -> {
                // The state may hold null, and that null is passed to onSelected as is; the branch
                // always returns true.
                val vehicle = (argument as MutableState<*>).value as Vehicle?
                val onSelected = receiver as Function1<Any?, Any?>
                onSelected.invoke(vehicle)
                return true
            }

            5 -> return USBankAccountFormKt.c(receiver as USBankAccountFormArguments, argument as FormArguments)
            6 -> {
                val widget = argument as ShippingInfoWidget
                return ShippingInfoWidget.a(receiver as Context, widget)
            }
            7 -> {
                val threshold: State<*> = receiver as MutableState<*>
                // With threshold 10 and argument -12, 10 > 0 and -12 <= -10 give true; argument -5
                // gives false, and any threshold of 0 or below gives false.
                return (threshold.value as Number).toFloat() > 0f &&
                    ((argument as MutableState<*>).value as Number).toFloat() <= -(threshold.value as Number).toFloat()
            }

            8 -> {
                val content = (receiver as DerivedValue<*>).value as LayoutContent
                val state = argument as LazyLayoutState
                // The key map is built from the scroll position's nearest index range together
                // with the current content.
                val keyIndexMap = FlexChildStyle(state.scrollPosition.nearestRange.value as IntRange, content)
                return ItemProviderImpl(state, content, keyIndexMap)
            }

            9 -> return NavController.Navigator.handleEntry(
                receiver as NavController.Navigator,
                argument as BackStackEntry
            )
            else -> {
                // The continuation is made with a null second argument and launched with the
                // scope's default context and start.
                val continuation = NewFlowContinuation(argument as ConsentWallViewModel, null)
                (receiver as CoroutineScope).launch(block = continuation as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return Unit
            }
        }
    }
}
