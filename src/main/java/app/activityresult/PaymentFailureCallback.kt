package app.activityresult

import com.soldevex.data.manager.payment.GooglePayManager
import payment.GooglePayMethod

/**
 * The postcode the user typed after a Google Pay result came back without one (kind 0): the
 * Google Pay method goes on with that postcode, with the result's error, as any Google Pay result.
 */
class PaymentFailureCallback(
    private val googlePayMethod: GooglePayMethod,
    private val activity: BaseCheckoutActivity<*, *>,
    private val error: GooglePayManager.GooglePayException?,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(postalCode: String) {
        activity.viewModel.preCheckoutController.onGooglePayResult(googlePayMethod.copy(postcode = postalCode), error)
    }
}
