/*
 * Runs when the booking dialog is requested. It tracks an analytics event, builds a message with a
 * clickable span, and asks navigationRequester to show a dialog built from that message. Clicking
 * the span runs SafeDispatchLambda branch 0, which sends a ViewBooking event for the same booking.
 */
package app.booking.ui

import analytics.AnalyticsProvider
import android.text.SpannableString
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import dialog.DialogModel
import events.EventSender
import requests.Requester

class BookingDialogLambda2(
    private val host: BookingActionHandler,
    private val navigationRequester: Requester,
    private val dialogRequester: Requester,
    private val booking: Booking,
) : () -> Any? {

    override fun invoke(): Any? {
        host.apply {
            analytics.track(2132083639, AnalyticsProvider.FIREBASE)

            val string: SpannableString = textBuilder.clickableText(
                2132083390,
                2132083391,
                SafeDispatchLambda(0, navigationRequester, booking),
            )

            EventSender.DefaultImpls.send(
                navigationRequester,
                DialogModel.Request.Show(
                    DialogModel.Builder(
                        SpannedMessageDialogLambda(
                            string,
                            booking,
                            this@apply,
                            navigationRequester,
                            dialogRequester,
                            0,
                        )
                    )
                )
            )
        }
        return Unit
    }
}
