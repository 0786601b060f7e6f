/*
 * Wraps ExtendCheckoutViewModel.startThreeDSChallenge as the function object that submitCheckout
 * hands to ExtendBookingTask, forwarding all seven arguments in the same order.
 */
package com.soldevex.feature.checkout.viewmodel

import com.soldevex.feature.checkout.data.model.CheckoutSubmission
import request.PaymentRequest

internal class ThreeDsChallengeStarter(private val receiver: ExtendCheckoutViewModel) :
    (PaymentRequest, String?, String?, CheckoutSubmission, String?, String?, String?) -> Unit {
    override fun invoke(
        p0: PaymentRequest,
        p1: String?,
        p2: String?,
        p3: CheckoutSubmission,
        p4: String?,
        p5: String?,
        p6: String?,
    ) {
        receiver.startThreeDSChallenge(p0, p1, p2, p3, p4, p5, p6)
    }
}
