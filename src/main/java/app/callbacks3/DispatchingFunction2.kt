/*
 * Adapts one two-argument callback shape to several unrelated screens. The constructor fixes a
 * case id and a target. Each invoke casts the arguments and the target to the types that case
 * expects, then updates view-model state, starts an activity or forwards to another callback.
 * Several cases treat the pair as a result and an error, such as (user, throwable) or (page,
 * throwable). Nothing is checked before the casts, so a wrong or null argument or target for the
 * chosen case throws at invoke time.
 */
package app.callbacks3

import android.content.DialogInterface
import android.os.Bundle
import app.account.BaseVehicle
import app.checkout3.PoeCheckoutViewModel
import app.viewstate.hide
import app.callbacks.Offer2
import app.dialog5.AlertDialogV2
import app.feature.review.LeaveReviewViewModel
import app.viewstate.setBuilderState
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import app.booking3.NameFormatter
import app.payment.intent.AuthLifecycleObserver
import app.places.search.LandingViewModel
import app.ui.dispatch.CarBookingsViewModel
import bookings.model.BookingsMadePage
import bookings.session.ActiveStartStopSession
import checkout.ListingCallbacks
import com.soldevex.R
import com.soldevex.error.ErrorOverlayActivity
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity

/**
 * Two-argument callback that runs one of several handlers, chosen by [caseId], on [target].
 * The cases that no class of this app constructs are kept aside in DispatchingFunction2LibraryCases.kt.
 */
class DispatchingFunction2(
    @JvmField val caseId: Int,
    @JvmField val target: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Always selects case 0, with the second argument as the target.
     */
    constructor(activity: ErrorOverlayActivity, target: ErrorOverlayActivity) : this(0, target)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (caseId) {
            0 -> {
                // Only checks that second is a non-null Int; the value itself is never used, and
                // anything else throws here before the activity starts.
                second as Int
                val defaultFlag = ErrorOverlayActivity.Companion
                ErrorOverlayActivity.startIntentFromContext(target as ErrorOverlayActivity)
                Unit
            }
            1 -> {
                val list = first as List<Vehicle>?
                val error = second as Throwable?
                val poeCheckoutViewModel = target as PoeCheckoutViewModel
                // hide() runs before any branch, so it happens on every outcome: error, vehicle or
                // add-vehicle.
                poeCheckoutViewModel.hide()
                // An error is shown only for an authenticated user; otherwise it is ignored and
                // the list decides. For example, an error with an unauthenticated user and a null
                // list ends in ShowAddVehicle.
                if (error != null && poeCheckoutViewModel.userManager.authState.isAuthenticated()) {
                    poeCheckoutViewModel.showError(null, error)
                } else if (!list.isNullOrEmpty()) {
                    // Prefer the primary vehicle, otherwise fall back to the first one.
                    val vehicle = list.firstOrNull { it.isPrimary } ?: list.firstOrNull()
                    val vehicleId = vehicle?.id
                    poeCheckoutViewModel.selectVehicle(vehicle, vehicleId, false)
                } else {
                    // Uses "GB" when there is no form model or it has no country code.
                    val countryCode = poeCheckoutViewModel.formModel?.countryCode ?: "GB"
                    poeCheckoutViewModel.send(PoeCheckoutViewModel.AddVehicleAction.ShowAddVehicle(countryCode))
                }
                Unit
            }
            4 -> {
                val activeStartStopSession = first as ActiveStartStopSession?
                val landingViewModel = target as LandingViewModel
                val state = landingViewModel.state
                val landingActionModel = state.value
                // Replaces the state with a copy carrying the new session, which may be null; if
                // the state holds null, it stays null.
                state.value = landingActionModel?.copy(activeStartStopSession = activeStartStopSession)
                Unit
            }
            5 -> {
                (target as ListingCallbacks).invoke(first as JpListing, second as BaseVehicle?)
                Unit
            }
            6 -> {
                val user = first as User?
                val error = second as Throwable?
                if (user != null && error == null) {
                    val isIvrUser = NameFormatter.isIvrUser(user)
                    val authLifecycleObserver = target as AuthLifecycleObserver
                    if (isIvrUser) {
                        authLifecycleObserver.launchRegistration()
                    } else {
                        val activity = authLifecycleObserver.activity
                        // Without an attached activity the intent is not started.
                        if (activity != null) {
                            val defaultFlag = UserManagementActivity.IntentFactory
                            val context = authLifecycleObserver.context
                            val bundle = Bundle()
                            bundle.putBoolean("postCheckout", false)
                            // The result comes back through the activity's onActivityResult under
                            // request code 21.
                            activity.startActivityForResult(
                                UserManagementActivity.IntentFactory.createNavGraphIntent(
                                    context,
                                    R.navigation.user_management_provisional_nav_graph,
                                    bundle,
                                ),
                                21,
                            )
                        }
                    }
                }
                Unit
            }
            11 -> {
                val user = first as User?
                val error = second as Throwable?
                val callback = target as (Any?, Any?) -> Any?
                if (user != null) {
                    val vehicles = user.vehicles
                    callback.invoke(vehicles ?: emptyList<Vehicle>(), null)
                } else {
                    callback.invoke(null, error)
                }
                Unit
            }
            12 -> {
                val bookingsMadePage = first as BookingsMadePage?
                val error = second as Throwable?
                val driverBookingDetailsViewModel2 = target as CarBookingsViewModel
                // Error and page are applied independently, so both are published if both arrive.
                if (error != null) {
                    driverBookingDetailsViewModel2.errors.value = error
                }
                if (bookingsMadePage != null) {
                    // Bookings are sorted with BookingComparator before being published.
                    driverBookingDetailsViewModel2.mutableBookings.value =
                        bookingsMadePage.bookings.sortedWith(CarBookingsViewModel.BookingComparator())
                }
                Unit
            }
            15 -> {
                val booking = first as Booking?
                val leaveReviewViewModel = target as LeaveReviewViewModel
                leaveReviewViewModel.hide()
                if (booking != null) {
                    leaveReviewViewModel.booking.value = booking
                    val driverReview = booking.driverReview
                    // photoValid takes the existing review's rating; without a driver review it
                    // keeps its prior value.
                    if (driverReview != null) {
                        leaveReviewViewModel.photoValid.value = driverReview.rating
                    }
                } else {
                    // A null booking shows a dismissible error dialog instead of review data.
                    val builder = AlertDialogV2.Builder()
                    builder.messageRes = R.string.JP_general_error
                    builder.footnoteRes = R.string.JP_error_please_try_again_later
                    builder.negativeButtonRes = R.string.JP_Dismiss
                    builder.negativeHandler = Offer2(11, leaveReviewViewModel)
                    leaveReviewViewModel.setBuilderState(builder)
                }
                Unit
            }
            else -> {
                // Kind 14. Throws if second is not an Int. The target is called with no arguments.
                second as Int
                (target as Function0<*>).invoke()
                Unit
            }
        }
    }
}
