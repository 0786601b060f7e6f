/*
 * Runs one of many unrelated small actions against a single stored target, chosen by an integer
 * kind, as a no-argument function that can be kept and called later. Construction only stores the
 * two fields, and all work happens inside invoke, so every call repeats the action. Each branch
 * casts target to the type it needs, then changes state, navigates, cancels or calls a factory. It
 * returns that call's result or Unit.
 */
package app.callbacks

import H3.BackCallback
import I1.DelegatableNodes
import I1.LayoutNodes
import Je.DriveSearchViewModel
import Jl.ModelObject
import K0.ContentNode
import Mn.RequestTask
import Mq.ImageViewerView
import Nf.ProcessingViewModel
import Nf.StartStopCheckoutViewModel
import S0.ClockFaceComposables
import S0.PrefsEditor
import To.ChatEvent
import To.ChatResult
import Uo.ActionResult
import V0.MutableState2
import Xc.Event
import androidx.compose.ui.platform.AndroidComposeView
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.bookings.ui.fragment.InsuranceBreakdownFragment
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.prebook.ui.ReservationActivity
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import com.stripe.android.cards.DefaultCardAccountRangeRepositoryFactory
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.customersheet.ui.f
import com.stripe.android.payments.bankaccount.di.CollectBankAccountModule
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.paymentsheet.PaymentOptionsViewModel
import com.stripe.android.paymentsheet.PaymentSheetViewModel
import com.stripe.android.paymentsheet.b
import com.stripe.android.view.PaymentAuthWebViewActivityViewModel
import e.ComponentHostActivity
import f1.Binding
import androidx.compose.ui.unit.IntRect
import g2.PackedSize
import ip.Conversation
import j1.AutofillUpdate
import booking.SearchFilter
import carbooking.BookingMessageScreen
import app.searchparking.ui3.SearchParkingFragment
import app.analytics4.ParkingTypeEvents
import app.analytics4.ParkingTypeSelected
import androidx.compose.foundation.gestures.Orientation
import app.reservation.viewmodel.ReservationScreenViewModel
import app.usermanagement.viewmodel.AddPhoneNumberViewModel

/**
 * The caller must pair kind with a target of the type that branch casts to. A mismatch is found
 * only when invoke runs, where it throws ClassCastException.
 */
class IndexedAction(
    val kind: Int,
    val target: Any,
) : () -> Any? {

    /**
     * Several branches end with an explicit Unit, so they return Unit rather than the value of
     * their last call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {

        0 -> LayoutItem(target as Orientation)
        // Only the rectangle's size is kept in the PackedSize, and its position is dropped.
        1 -> PackedSize((target as IntRect).size)
        2 -> {
            val viewModel = target as DriveSearchViewModel
            viewModel.shouldOpenAppSettings = false
            viewModel.updateLocationPermission()
        }

        3 -> {
            val fragment = target as PoeCheckoutFragment
            val model = fragment.viewModel.poeCheckoutModel.value
            // handleModel runs only when the model's current value is non-null. A null value does
            // nothing.
            model?.let(fragment::handleModel)
            Unit
        }

        4 -> {
            val layoutNode = DelegatableNodes.requireLayoutNode(target as ContentNode)
            // The autofill entry is added only when these checks pass and the view's autofill
            // field is non-null. The entry is keyed by the node's d value.
            if (!layoutNode.P) {
                val view = LayoutNodes.requireOwner(layoutNode) as AndroidComposeView
                if (AndroidComposeView.j()) {
                    val autofill = view.h0_3
                    if (autofill != null) {
                        autofill.tracker.pending.put(layoutNode.d, AutofillUpdate(autofill, layoutNode))
                    }
                }
            }
            Unit
        }

        // Throws NullPointerException if the task's call is null, rather than skipping the cancel.
        5 -> (target as RequestTask).call!!.cancel()
        6 -> (target as ImageViewerView).viewerConfig.callback.invoke()

        7 -> (target as ProcessingViewModel).setProcessing(false)

        8 -> {
            val viewModel = target as StartStopCheckoutViewModel
            viewModel.delegateEvents.value = Event(StartStopCheckoutViewModel.Action2.Dismiss)
            Unit
        }
        9 -> {
            (target as MutableState2<Boolean>).value = false
            Unit
        }

        10 -> (target as androidx.room.BaseRoomConnectionManager.DriverWrapper).a(":memory:")

        11 -> {
            val prefs = target as PrefsEditor
            if (!ClockFaceComposables.isPm(prefs)) {
                // Adds 12 to the stored hour only when isPm returns false, so an hour of 3 becomes
                // 15.
                val newGoal = prefs.hour + 12
                prefs.hour = newGoal
            }
            Unit
        }

        12 -> {
            val result = target as ActionResult.Loaded<*>
            ChatEvent.ConversationLoaded((result.value as ChatResult.Success<*>).value as Conversation)
        }

        13 -> DefaultCardAccountRangeRepositoryFactory.a(target as String)

        14 -> CustomerSheetActivity.Q(target as CustomerSheetActivity)

        15 -> f(target as (Any?) -> Unit)

        16 -> CollectBankAccountModule.a(target as CollectBankAccountContract.Args)

        17 -> PaymentLauncherConfirmationActivity.Q(target as PaymentLauncherConfirmationActivity)

        18 -> PaymentOptionsViewModel.o0(target as PaymentOptionsViewModel)

        19 -> b(target as PaymentSheetViewModel)

        20 -> PaymentAuthWebViewActivityViewModel.g0(target as PaymentAuthWebViewActivityViewModel)

        21 -> {
            val activity = target as ReservationActivity
            // The new activity is started before this one is finished, so the intent is built
            // while this activity is still alive.
            val intent = activity.onDemandNavigation.createIntent(null, null)
            activity.startActivity(intent)
            activity.finish()
        }

        22 -> {
            val callback = BackCallback()
            (target as ComponentHostActivity).onBackPressedDispatcher.b.b(callback)
            // The new callback is returned, so the caller holds the same instance that was passed
            // to the dispatcher.
            callback
        }

        23 -> {
            val binding = target as Binding
            val handler = binding.handler
            // A null value stops the branch with IllegalArgumentException before the handler is
            // called.
            val value = binding.value ?: throw IllegalArgumentException("Value should be initialized")
            handler.bind(binding, value)
        }

        24 -> {
            val fragment = target as InsuranceBreakdownFragment
            // requireContext throws if the fragment is not attached, so this must run while it is
            // attached. The relative path is passed to the intent builder unchanged.
            val intent = WebViewActivity.WebViewIntents.getStartUrlIntent(fragment.requireContext(), "/insurance-policy/")
            fragment.startActivity(intent)
        }

        25 -> ((target as BookingMessageScreen).screenManager.b(androidx.car.app.F_2::class.java) as androidx.car.app.F_2).b()

        26 -> {
            val screen = target as SearchParkingFragment
            val viewModel = screen.viewModel
            // Passes a list of exactly PARK_WALK and RESERVABLE, then records the park-and-stroll
            // type through the view model's ampli.
            viewModel.setFilters(listOf(*arrayOf(SearchFilter.PARK_WALK, SearchFilter.RESERVABLE)))
            ParkingTypeEvents.trackParkingType(viewModel.ampli, ParkingTypeSelected.Type.PARK_AND_STROLL)
        }

        // Only the first element is used. An empty list throws IndexOutOfBoundsException.
        27 -> ((target as ArrayList<*>)[0] as ModelObject).create()

        28 -> {
            val viewModel = target as ReservationScreenViewModel
            val state = viewModel.monthlyState
            // Retry until the flag is atomically reset to false.
            while (true) {
                // Compares against the value just read, so a change by another thread between the
                // read and the swap makes the swap fail and the loop read again.
                val current = state.value
                if (state.compareAndSet(current, false)) break
            }
            // Runs only after the flag has been set to false, so the weekday option is applied
            // with the flag already cleared.
            viewModel.setMonthlyOption(MonthlyOption.Weekdays())
        }

        else -> {
            // Every kind not matched above, including negatives and values above 28, reaches this
            // branch, so its target must be an AddPhoneNumberViewModel.
            val event = AddPhoneNumberViewModel.AddPhoneNumberEffect.AddPhoneNumberDismissed
            val vm = target as AddPhoneNumberViewModel
            vm.send(event)
        }
    }
}
