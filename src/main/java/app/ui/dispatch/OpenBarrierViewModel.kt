/*
 * Decides what happens when the user asks to open a barrier for a booking. openBarrier first
 * checks that a position can be had, then whether the booking is within its open-barrier time and
 * near its barriers. It shows one non-cancelable info dialog for each failed case. When both
 * checks pass, it opens a lone barrier directly or sends an options sheet with one button per
 * barrier, and each open goes through BookingRepository with its result handed to a
 * CallbackDispatcher. Dismissing the location-off dialog is reported back as a BarrierAccessState
 * request.
 */
package app.ui.dispatch

import com.soldevex.jp.R

import android.app.Application
import androidx.annotation.StringRes
import app.booking.flow.BookingRepository
import app.booking3.isNearbyToBarriers
import app.booking3.isWithinOpenBarrierTime
import app.header.CallbackDispatcher
import app.dialog5.InfoDialog
import app.dialog5.SheetDialog
import app.format.MessageFormatter
import app.location.LocationProvider
import app.requests.Request
import app.requests.RequestStateHolder.RequestSender
import app.text.spans.ResourceSpannableBuilder
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.networkutil.ApiResult
import ui.viewmodel.BaseViewModel

open class OpenBarrierViewModel(
    private val locationManager: LocationProvider,
    private val jpTextFactory: MessageFormatter,
    val context: Application,
    private val bookingRepository: BookingRepository
) : BaseViewModel() {

    /**
     * IdleState only marks that a dialog's negative button should report back; DismissedState is
     * what that button then sends through RequestSender.
     */
    sealed class BarrierAccessState : Request() {

        object IdleState : BarrierAccessState()

        object DismissedState : BarrierAccessState()
    }

    /**
     * A null booking does nothing. The location check runs first, so a missing position is never
     * reported as too far. A null last-known position with location status on is not caught there
     * and reaches isNearbyToBarriers as null. Each branch reads the last-known position again.
     */
    fun openBarrier(booking: Booking?) {
        booking?.let { b ->
            when {
                locationManager.getLastKnownLatLng() == null && !locationManager.getLocationStatus().get() -> {
                    showBarrierDialog(
                        titleResId = R.string.open_barrier_location_off_title,
                        positiveButtonResId = R.string.ok,
                        message = jpTextFactory.buildClickableMessage { switchToCurrentSupplier() },
                        state = BarrierAccessState.IdleState
                    )
                }
                // The three failure branches cover every combination except within time and
                // nearby, which falls to the else branch.
                b.isWithinOpenBarrierTime() && !b.isNearbyToBarriers(locationManager.getLastKnownLatLng()) -> {
                    showBarrierDialog(
                        titleResId = R.string.open_barrier_you_are_too_far_title,
                        positiveButtonResId = R.string.retry,
                        messageResId = R.string.open_barrier_you_are_too_far_message
                    )
                }
                !b.isWithinOpenBarrierTime() && b.isNearbyToBarriers(locationManager.getLastKnownLatLng()) -> {
                    showBarrierDialog(
                        titleResId = R.string.open_barrier_too_early_title,
                        positiveButtonResId = R.string.retry,
                        messageResId = R.string.open_barrier_too_early_message
                    )
                }
                !b.isWithinOpenBarrierTime() && !b.isNearbyToBarriers(locationManager.getLastKnownLatLng()) -> {
                    showBarrierDialog(
                        titleResId = R.string.open_barrier_too_far_and_early_title,
                        positiveButtonResId = R.string.retry,
                        messageResId = R.string.open_barrier_too_far_and_early_message
                    )
                }
                else -> {
                    // Null barriers does nothing. Exactly one barrier opens straight away and
                    // shows the result. Any other count, including zero, shows the options
                    // sheet.
                    b.listing.barriers?.let { barriers ->
                        if (barriers.size == 1) {
                            val bb = barriers[0]
                            val barrierCode = b.listing.securityCode
                            // Uses the same callback as the sheet buttons in fetchBarriers, with
                            // the listing's security code.
                            bookingRepository.openBarrier(bb.id) { CallbackDispatcher(12, this, barrierCode)(it) }
                        } else {
                            // The builder lambda fills the sheet through fetchBarriers, and
                            // RequestSender then sends it from this ViewModel as a
                            // ShowOptionsDialog request.
                            val sheetBuilder = SheetDialog.Builder {
                                fetchBarriers(
                                    listOfBarriers = barriers,
                                    last4 = b.listing.securityCode,
                                )
                            }
                            RequestSender.send(this, SheetDialog.DialogAction.ShowOptionsDialog(sheetBuilder))
                        }
                    }
                }
            }
        }
    }

    /**
     * Only callers that pass a state get a negative listener, and only the location-off branch
     * does. A message resource id takes precedence over the spannable message; with neither,
     * message is set to null.
     */
    private fun showBarrierDialog(
        @StringRes titleResId: Int,
        @StringRes positiveButtonResId: Int,
        @StringRes messageResId: Int? = null,
        message: ResourceSpannableBuilder? = null,
        state: BarrierAccessState.IdleState? = null
    ) {
        showBuilder(InfoDialog.Builder().apply {
            titleResId(titleResId)
            cancelable = false
            positiveButtonResId(positiveButtonResId)
            negativeListener = if (state != null) {
                { RequestSender.send(this@OpenBarrierViewModel, BarrierAccessState.DismissedState) }
            } else {
                null
            }
            messageResId?.let {
                messageResId(it)

            } ?: run {
                this.message = message
            }
        })
    }

    /** The location-off message's link: opens the system location settings from the app's context. */
    private fun switchToCurrentSupplier() {
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context such as this Application.
        context.startActivity(
            android.content.Intent(LocationProvider.LOCATION_SETTINGS_INTENT)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * Fills the options sheet with one button per barrier, named by its description; a tap opens that barrier.
     * Its result shows as in the single-barrier case, the barrier code [last4] offered when it fails.
     */
    private fun SheetDialog.Builder.fetchBarriers(listOfBarriers: List<fg.Barrier>, last4: String?) {
        listOfBarriers.forEach { barrier ->
            addButton {
                // A null description gives an empty button label.
                text = barrier.description.orEmpty()
                onClick = { bookingRepository.openBarrier(barrier.id) { CallbackDispatcher(12, this@OpenBarrierViewModel, last4)(it) } }
            }
        }
    }
}
