/*
 * Stamps the submission with whether the current pre-book price is fully paid by coupon, then
 * submits it through preCheckoutController.
 */
package app.checkout3

import checkout.model2.isFullyPaidByCoupon
import com.soldevex.feature.checkout.data.model.ExtendCheckoutSubmission

internal suspend fun extendCheckoutSubmit(
    viewModel: ExtendCheckoutViewModelBase,
    checkoutRequest: ExtendCheckoutSubmission,
) {
    val cost = viewModel.preBookCheckoutModel.value
        ?.summaryData
        ?.price
    // If no price is available yet, the flag is set to false rather than left as it was.
    checkoutRequest.fullyPaidByCoupon = cost?.isFullyPaidByCoupon() ?: false
    viewModel.preCheckoutController.submit(checkoutRequest)
}
