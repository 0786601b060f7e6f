package app.callbacks

import app.ui6.ErrorDialogController
import bookings.model.BookingsMadePage
import kotlinx.coroutines.channels.ProducerScope

/**
 * Two-argument callback whose body is chosen by [kind] (R8-merged lambdas):
 * - 2: the result of the active-bookings fetch ([target] the [ProducerScope] of the bookings flow):
 *   the page (null when signed out or on error) is offered to the flow with trySend, which never
 *   suspends (as the home screen's other booking callbacks do).
 * - 7: the OK button of the dialog for API error 1001 ([target] the [ErrorDialogController]): the
 *   user is sent to sign in again, through the controller's auth navigation.
 * - 11: the Dismiss button of the leave-review load error dialog: nothing beyond the dialog's own
 *   dismissal.
 */
class Offer2(@JvmField val kind: Int, @JvmField val target: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val collector = target as ProducerScope<BookingsMadePage?>
                collector.trySend(first as BookingsMadePage?)
            }
            7 -> {
                val controller = target as ErrorDialogController
                controller.activity.startActivity(controller.authNavigation.createIntent(null))
            }
            else -> Unit
        }
        return Unit
    }
}
