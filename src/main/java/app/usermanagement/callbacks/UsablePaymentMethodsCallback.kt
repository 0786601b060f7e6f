package app.usermanagement.callbacks

import app.account.PaymentMethodsInformation
import app.payment.intent.UserManager
import com.soldevex.data.manager.payment.GooglePayConfig
import com.soldevex.data.model.domain.soldevex.PaymentType
import payment.PaymentMethod2

/**
 * Receives the user's saved payment methods from the server and hands on the split into usable
 * and excluded methods (with the Google Pay placeholder when Google Pay is available). A failed
 * request arrives as an empty list, so the callback still gets the locally available methods.
 */
class UsablePaymentMethodsCallback(
    private val userManager: UserManager,
    private val callback: (PaymentMethodsInformation) -> Unit,
    private val excluded: List<PaymentType>,
    private val googlePayStatus: GooglePayConfig.Status
) : (List<PaymentMethod2>, Exception?) -> Unit {

    override fun invoke(paymentMethods: List<PaymentMethod2>, error: Exception?) {
        callback(PaymentMethodsInformation.create(userManager.context, paymentMethods.toMutableList(), excluded, googlePayStatus))
    }
}
