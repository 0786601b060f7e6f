/*
 * Handles the outcome of looking up an active start-stop session for the checkout form, and calls
 * hide on the view model before any branch runs. If a session comes back and its booking has
 * finished, the booking confirmation is shown. If the booking has not finished, checkout is
 * tracked as begun, the session is resumed, and a notice appears when the session belongs to
 * another listing than the one searched. With no session but an error, an info dialog offers a
 * retry with the same form model. With neither, the view model goes idle.
 */
package app.checkout3

import com.soldevex.jp.R

import app.analytics.checkout.trackBeginCheckout
import app.booking3.hasFinished
import app.checkout5.StartStopCheckoutFormModel
import app.dialog5.AlertDialogV2
import app.dialog5.InfoDialog
import bookings.session.ActiveStartStopSession
import kotlin.Unit

class BookingResultHandler2(private val viewModel: BookingViewModel, private val searchParams: StartStopCheckoutFormModel) :
    (ActiveStartStopSession?, Throwable?) -> Unit {

    override fun invoke(session: ActiveStartStopSession?, error: Throwable?) {
        viewModel.hide()

        when {
            session != null -> {
                if (session.booking.hasFinished()) {
                    viewModel.sendNavCommand(BookingViewModel.Effect.ShowBookingConfirmation(session.booking, false, bookingFlow = null))
                } else {
                    viewModel.checkoutAnalytics.trackBeginCheckout(
                        listing = session.booking.listing,
                        startStopSearchId = searchParams.searchId
                    )

                    viewModel.resumeSession(session)

                    // A session on a different listing is still resumed. The alert only shows that
                    // session's listing id, and its OK button has no handler.
                    if (session.booking.listing.id != searchParams.listingId) {
                        val message = viewModel.app.getString(
                            R.string.dialog__resume_offstreet_session_message__s, session.booking.listing.id
                        )
                        viewModel.showBuilder(
                            AlertDialogV2.Builder().apply {
                                footnote = message
                                positiveButtonResId = R.string.button__ok
                                positiveHandler = null
                            }
                        )
                    }
                }
            }
            error != null -> {
                viewModel.showInfoDialog(
                    InfoDialog.Builder().apply {
                        messageResId = R.string.dialog__error_finding_session

                        titleResId = R.string.dialog__oops
                        positiveButtonResId = R.string.text__try_again
                        // The retry runs bookingAction again with the form model this handler was
                        // built with.
                        positiveHandler = { _, _ ->
                            viewModel.bookingAction(searchParams)
                        }
                    }
                )
            }
            else -> viewModel.sendNavCommand(BookingViewModel.Effect.Idle)
        }
    }
}
