package app.callbacks

import android.content.Context
import android.content.DialogInterface
import app.ui6.ErrorDialogController
import bookings.model.BookingsMadePage
import com.soldevex.feature.usermanagement.ui.activity.RegistrationActivity
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import kotlinx.coroutines.channels.ProducerScope

/**
 * Two-argument callbacks that R8 merged, the body chosen by [kind] (this joins z7's dialog kinds
 * with the home screen's bookings callback):
 * - 1: the static logged-out dialog's login button ([target] a Context): opens the registration
 *   screen with the default config.
 * - 2: the result of the active-bookings fetch ([target] the [ProducerScope] of the bookings flow):
 *   the page (null when signed out or on error) is offered to the flow with trySend, which never
 *   suspends (as the home screen's other booking callbacks do).
 * - 11: the Dismiss button of the leave-review load error dialog: nothing beyond the dialog's own
 *   dismissal.
 * - 7 and 10 (else): ErrorDialogController's alert and info dialogs for API error 1001 ([target]
 *   the controller): the sign-in screen its auth navigation picks.
 */
class Offer2(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?, Any?) -> Any?, DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        invoke(dialog, which)
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            1 -> {
                val context = target as Context
                context.startActivity(
                    RegistrationActivity.RegistrationIntentFactory.newIntent(context, RegistrationConfig(false, false, false, false))
                )
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val collector = target as ProducerScope<BookingsMadePage?>
                collector.trySend(first as BookingsMadePage?)
            }
            11 -> Unit
            else -> {
                val controller = target as ErrorDialogController
                controller.activity.startActivity(controller.authNavigation.createIntent(null))
            }
        }
        return Unit
    }
}
