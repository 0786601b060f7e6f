/*
 * MapView folds many small callbacks into one class: invoke switches on kind and runs the matching
 * body with first and second, cast to whatever that body expects. Kinds 0 through 14 each have
 * their own body. Any other kind launches OldFlowEffect2 for a ConsentWallViewModel in the
 * captured scope. The constructor sets the fields once, so one instance can be invoked repeatedly
 * with the same values. Several bodies start coroutines and return at once, but kind 8 waits for
 * its work to finish.
 */
package app.providers2

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.checkout3.DeletePaymentMethodSuspend
import app.checkout3.SelectablePaymentMethod
import app.consent.wall.ConsentWallViewModel
import app.consent.wall.OldFlowEffect2
import app.duration.ui.ResetDurationStateLambda
import app.messaging5.ListItem
import app.payment.selection.PaymentSelectionDialog
import app.register.RegisterViewModel
import bookings.cache.BookingsCacheDataSource
import bookings.cache.GetBookingsContinuation
import chat.MessageDelivery
import com.iterable.iterableapi.IterableEmbeddedManager
import com.stripe.android.link.ui.signup.SignUpScreenKt
import com.stripe.android.link.ui.wallet.WalletScreenKt
import com.stripe.android.model.ConsumerPaymentDetails
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.navigation.NavigationHandler
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormInteractor
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormUIKt
import driveup.search.viewmodel.SearchDriveUpViewModel
import duration.viewmodel.DurationSelectViewModel
import iterable.messages.HighlightUpdateHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Shared `() -> Any?` implementation for several captured lambdas; [kind] selects
 * which body runs with the two captured values.
 */
class MapView(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {

    /**
     * If the captured values don't match the casts in a branch, the call fails with
     * ClassCastException when invoked, not at construction. Branches that run only for their side
     * effects end in Unit, so the expression still yields a value.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> ParkingSpaceFilter.filterParkRideSpaces(first as List<*>, second as ParkingSpaceFilter)
            1 -> {
                // The callback receives the inverse of the current flag: if
                // marketingOptOutSelected is true, it is called with false, and the other way
                // round.
                val screenState = second as RegisterViewModel.RegisterScreenState
                (first as (Boolean) -> Unit).invoke(!screenState.marketingOptOutSelected)
                Unit
            }
            2 -> {
                (first as () -> Unit).invoke()
                // The captured callback runs before the ViewModel is touched, and isSearchActive
                // is cleared before reloadSearch, so the reload starts with search marked
                // inactive.
                val viewModel = second as SearchDriveUpViewModel
                viewModel.isSearchActive = false
                viewModel.reloadSearch()
                Unit
            }
            3 -> {
                val viewModel = (first as PaymentSelectionDialog).viewModel
                val id = (second as SelectablePaymentMethod).paymentMethod.id
                // The deletion runs in the dialog ViewModel's viewModelScope, so invoke returns
                // before it finishes, and the work is cancelled if that ViewModel is cleared.
                viewModel.viewModelScope.launch(block = DeletePaymentMethodSuspend(viewModel, id, null))
                Unit
            }
            4 -> {
                // The reset is launched in the captured scope rather than the ViewModel's own
                // scope, so its lifetime follows first.
                val reset = ResetDurationStateLambda(second as DurationSelectViewModel, null)
                (first as CoroutineScope).launch(block = reset)
                Unit
            }
            5 -> {
                val item = first as ListItem.FileMessageItem
                // Only failed deliveries can be retried.
                if (item.deliveryStatus is MessageDelivery.FailedDelivery) {
                    (second as (Any?) -> Unit).invoke(item.message)
                }
                // Items with any other delivery status leave the callback uncalled.
                Unit
            }
            6 -> (first as androidx.room.BaseRoomConnectionManager.DriverWrapper).a(second as String)
            7 -> DrawerState(first as DrawerValue, second as (DrawerValue) -> Boolean)
            8 -> {
                val dataSource = first as BookingsCacheDataSource
                // runBlocking holds the calling thread until GetBookingsContinuation completes,
                // unlike the branches that use launch.
                runBlocking(block = GetBookingsContinuation(dataSource, second as (Any?) -> Unit, null))
                Unit
            }
            // The captured values are passed in swapped order: the keyboard controller from
            // second, then the callback from first.
            9 -> SignUpScreenKt.m(second as SoftwareKeyboardController, first as () -> Unit)
            10 -> {
                val details = second as ConsumerPaymentDetails.PaymentDetails
                WalletScreenKt.f(first as (ConsumerPaymentDetails.PaymentDetails) -> Unit, details)
            }
            11 -> NavigationHandler.c(first as NavigationHandler<*>, second)
            12 -> {
                val method = second as DisplayableSavedPaymentMethod
                PaymentMethodVerticalLayoutUIKt.c(first as (DisplayableSavedPaymentMethod) -> Unit, method)
            }
            13 -> VerticalModeFormUIKt.b(first as VerticalModeFormInteractor, second as MutableState)
            14 -> {
                val updateHandler = second as HighlightUpdateHandler
                val iterable = first as IterableEmbeddedManager
                iterable.c.remove(updateHandler)
                iterable.e.a()
                Unit
            }
            else -> {
                (first as CoroutineScope).launch(block = OldFlowEffect2(second as ConsentWallViewModel, null))
                Unit
            }
        }
}
