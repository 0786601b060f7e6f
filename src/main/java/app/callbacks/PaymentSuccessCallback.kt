package app.callbacks

import app.activityresult.BaseCheckoutActivity
import app.threeds.ThreeDsResult
import app.threeds.isCancelled
import app.threeds.isSuccessful
import app.viewstate.hide
import com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData
import payment.PaymentToken

/**
 * The 3-D Secure result for a Google Pay token (kind 1): a successful challenge authorises the
 * payment with the token, a cancelled one hides the progress, and any other result shows the
 * payment error.
 */
class PaymentSuccessCallback(
    private val activity: BaseCheckoutActivity<*, *>,
    private val token: PaymentToken,
    private val paymentMethodData: GooglePayPaymentMethodData,
    private val kind: Int
) : (ThreeDsResult) -> Unit {
    override fun invoke(result: ThreeDsResult) {
        when {
            result.isSuccessful -> activity.googlePayManager.onPaymentAuthorized(token, paymentMethodData)
            result.isCancelled -> activity.viewModel.hide()
            else -> activity.showPaymentError()
        }
    }
}
