/*
 * Runs a one-argument callback whose behaviour depends on the branch number. One branch fills a
 * sheet dialog builder with a title, a message and up to three actions. The other branch adds two
 * composable routes to a navigation target. The constructor slots are untyped, and each branch
 * casts them to different types, so a slot can hold a booking in one branch and a mapping function
 * in the other. If the branch and the arguments do not match, a ClassCastException is thrown when
 * invoke runs, not when the object is built.
 */
package app.booking.ui

import android.text.SpannableString
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import app.R
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import app.bookings.ui.CallbackHandler
import app.callbacks.ActionCallback
import app.callbacks.ActionHandler
import app.callbacks.CallbackDispatcher
import app.callbacks.CallbackRouter
import app.callbacks.MultiCaseLambda
import app.checkout.CheckoutActionHandler
import app.dialog.addComposable
import app.dialog5.SheetDialog
import app.precheckout.PreCheckoutViewModel
import app.routes.DurationRoute
import app.routes.RouteContent
import app.routes.VehicleRoute
import app.routes.VehicleRouteContent
import app.ui.dispatch.DriverBookingDetailsViewModel
import app.ui3.SwitchLambda
import app.ui6.ErrorDialogController
import app.vehicles.ui.MappingFunction1
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import androidx.compose.runtime.internal.ComposableLambdaImpl
import duration.model.toVehicleItemState
import z3.S_2

/**
 * The slots must suit the branch. For branch 0, state and host must both be
 * DriverBookingDetailsViewModel. For other branches, host must be an ErrorDialogController and
 * state a PreCheckoutViewModel.
 */
class BookingScreenBuilder(
        private val spannedText: Any?,
        private val booking: Any?,
        private val callbacks: Any?,
        private val state: ViewModel?,
        private val host: Any?,
        private val branch: Int,
    ) : Function1<Any, Unit> {

    override fun invoke(p0: Any) {
        val _this = this
        // Branch 0 fills the booking help sheet; any other branch registers the pre-checkout routes.
        when (branch) {
        0 -> {
            val sheet = p0 as SheetDialog.SheetBuilder
            val navigator = _this.callbacks as BookingHelpNavigator
            val stateInstance = _this.host as DriverBookingDetailsViewModel
            val contactViewModel = _this.state as DriverBookingDetailsViewModel
            val bookingContact = _this.booking as Booking
            sheet.titleRes = R.string.bjp_booking_help_title
            sheet.message = _this.spannedText as SpannableString
            // The call action is added only when the listing has an owner who is not managed and
            // the booking is not isFenbeRo. A null owner skips it quietly.
            bookingContact.listing.owner?.let { owner ->
                if (!owner.isManaged && !bookingContact.isFenbeRo) {
                    sheet.addAction { _ ->
                        navigator.startCall(owner, bookingContact, contactViewModel)
                    }
                }
            }
            // Support is always added, so the sheet ends up with one to three actions, in the
            // order call, support, menu.
            sheet.addAction { _ ->
                navigator.openSupport(stateInstance, contactViewModel)
            }
            if (!bookingContact.isFenbeRo) {
                sheet.addAction { _ ->
                    navigator.onBookingMenuClicked(contactViewModel, bookingContact)
                }
            }
            // Returning here keeps branch 0 from running the route code below, which casts the
            // same fields to other types.
            return
        }
        else -> {}
        }
        val navigation = p0 as S_2
        val vehicleRouteContent = VehicleRouteContent(
            MappingFunction1(1, _this.booking as Function1<Any?, Any?>),
            CallbackHandler(7, _this.callbacks as CoroutineScope, _this.state as PreCheckoutViewModel),
            SwitchLambda(17, _this.host as ErrorDialogController),
            ActionCallback(22, _this.host as ErrorDialogController),
        )
        val w = 1442882123
        val composableLambda = ComposableLambdaImpl(w, true, vehicleRouteContent)
        // The vehicle route passes null for both nullable slots, while the duration route below
        // passes one MultiCaseLambda instance for both.
        addComposable(
            navigation,
            VehicleRoute::class,
            emptyMap(),
            emptyList(),
            null,
            null,
            composableLambda
        )
        // The state is cast only after the vehicle route is added. If spannedText is not Loaded,
        // the cast throws after that first route is already registered.
        val loaded = _this.spannedText as PreCheckoutViewModel.UiState.Loaded
        val durationRouteContent = RouteContent(
            loaded.selectedVehicle?.let(Vehicle::toVehicleItemState),
            loaded.jpListing,
            CheckoutActionHandler(3, _this.callbacks as CoroutineScope, _this.state as PreCheckoutViewModel),
            CallbackDispatcher(24, _this.host as ErrorDialogController),
            CallbackRouter(24, _this.host as ErrorDialogController),
            ActionHandler(19, _this.state as PreCheckoutViewModel),
            0,
        )
        val composableLambda2 = ComposableLambdaImpl(436591768, true, durationRouteContent)
        val multiCaseLambda = MultiCaseLambda(13)
        addComposable(
            navigation,
            DurationRoute::class,
            emptyMap(),
            emptyList(),
            multiCaseLambda,
            multiCaseLambda,
            composableLambda2
        )
    }
}
