/*
 * Serves as a coroutine body that reports a checkout summary response to analytics, together with
 * the view model's listing, update flag, total price and device data.
 */
package app.checkout3

import app.checkoutanalytics.trackSummaryResponse
import checkout.model2.CheckoutEnd
import kotlinx.coroutines.CoroutineScope

class HandleSummaryResponseCoroutine(
    val viewModel: PreBookCheckoutViewModelBase,
    val summaryResponse: CheckoutEnd,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.apply {
            // The listing and the checkout summary must already be set, because the !! calls throw
            // NullPointerException otherwise.
            trackSummaryResponse(
                analytics = analytics,
                listing = listingRepository.listing.value!!,
                isUpdate = checkoutSummary.value!!.isUpdate,
                amount = totalPrice.value,
                deviceData = deviceData,
                response = summaryResponse,
            )
        }
    }
}
