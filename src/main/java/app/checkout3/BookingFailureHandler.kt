/*
 * Ends an availability request on the extend-checkout view model. It clears loading first, then
 * passes the summary, meta and error on, and only then marks a refresh as required.
 */
package app.checkout3

import checkout.model2.CheckoutSummary
import checkout.model2.CheckoutSummaryMeta

class BookingFailureHandler(
    val viewModel: ExtendCheckoutViewModel,
) : Function3<CheckoutSummary?, CheckoutSummaryMeta?, Throwable?, Unit> {

    override fun invoke(summary: CheckoutSummary?, meta: CheckoutSummaryMeta?, error: Throwable?) {
        viewModel.run {
            loadingState.value = false
            onAvailabilityResult(summary, meta, error)
            if (!refreshRequired) {
                refreshRequired = true
            }
        }
    }
}
