/*
 * Callback for a payment-methods result: each call fetches the user through userManager with
 * false, passing a PaymentIntentCreator built from the error, the held dependencies and the
 * received list.
 */
package app.booking.ui3

import app.payment.intent.PaymentIntentCreator
import app.payment.intent.UserManager
import app.checkout3.PaymentMethodsUpdater
import com.soldevex.data.manager.payment.GooglePayConfig

class PaymentMethodsCallback(val userManager: UserManager, val pmUpdater : PaymentMethodsUpdater, val pm: List<Any?>, val googlePayConfig: GooglePayConfig.Builder) :
    (List<*>, Throwable?) -> Unit {
    override fun invoke(paymentMethods: List<*>, error: Throwable?) {
        userManager.fetchUser(
            false,
            PaymentIntentCreator(error, pmUpdater, userManager, pm, googlePayConfig, paymentMethods)
        )
    }
}
