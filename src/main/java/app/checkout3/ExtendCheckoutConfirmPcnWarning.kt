/*
 * Sets the coupon flag on the extend-checkout submission from the current pre-book price, then
 * passes the submission to the pre-checkout controller.
 */
package app.checkout3

import checkout.model2.isFullyPaidByCoupon
import com.soldevex.feature.checkout.data.model.ExtendCheckoutSubmission

internal suspend fun extendCheckoutConfirmPcnWarning(
    viewModel: ExtendCheckoutViewModelBase,
    checkoutRequest: ExtendCheckoutSubmission,
) {
    val cost = viewModel.preBookCheckoutModel.value
        ?.summaryData
        ?.price
    // A missing model, summary or price gives false, which overwrites any earlier value.
    checkoutRequest.fullyPaidByCoupon = cost?.isFullyPaidByCoupon() ?: false
    viewModel.preCheckoutController.submit(checkoutRequest)
}
