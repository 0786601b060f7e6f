/*
 * Defers a Google Pay request. Invoking it ignores caseIndex and p1, has the activity in arg0
 * request payment with the data in arg1, and then returns Unit.
 */
package app.booking.ui

import com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData
import app.activityresult.BaseCheckoutActivity

@Suppress("UNCHECKED_CAST")
class CaseDispatchFunction1(
    @JvmField val caseIndex: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            else -> {
                (arg0 as BaseCheckoutActivity<*, *>).googlePayManager.requestPayment(arg1 as GooglePayPaymentMethodData)
                return Unit
            }
        }
    }
}
