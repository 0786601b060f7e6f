/*
 * Creates a checkout through jpApi.createCheckout and wraps the response's data and metadata in
 * CheckoutData. Each boolean flag becomes a string argument when set, and null otherwise.
 */
package app.checkout6

import checkout.model2.CheckoutData
import request.CheckoutRequest

class MakeBookingLambda(
    val dataSource: CheckoutRemoteDataSource,
    val bookingRequest: CheckoutRequest,
    val isFlagged: Boolean,
    val isAndroidClient: Boolean,
) {
    suspend operator fun invoke(): CheckoutData {
        val isFlaggedStr = if (isFlagged) "true" else null
        val isAndroidClientStr = if (isAndroidClient) "ANDROID" else null
        val response = dataSource.jpApi.createCheckout(bookingRequest, isFlaggedStr, isAndroidClientStr)
        return CheckoutData(response.data, response.metadata)
    }
}
