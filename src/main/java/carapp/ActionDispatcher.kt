package carapp

import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import app.ui.binding.ResultsBinding

/**
 * Shared lambda body: [caseIndex] selects the behaviour and [capturedTarget] is the captured receiver.
 */
class ActionDispatcher(val caseIndex: Int, val capturedTarget: Any?) : (Any?) -> Any? {

    /**
     * Each branch casts o1 and capturedTarget to the types it expects, so a wrong pairing of
     * caseIndex and target throws ClassCastException. Any caseIndex outside 0..28 falls through to
     * the final branch.
     */
    override fun invoke(o1: Any?): Any? {
        val d1 = capturedTarget
        when (caseIndex) {
            5 -> {
                val number = o1 as Int?
                val activity = d1 as PoaCheckoutActivity

                val string: String?

                if (number != null) {
                    string = activity.getString(number)
                } else {
                    string = null
                }

                (activity.binding as ResultsBinding).parkingVoucher.inputField.setError(string)
                return Unit
            }
        }
        return Unit
    }
}
