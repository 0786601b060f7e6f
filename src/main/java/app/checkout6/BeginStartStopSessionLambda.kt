package app.checkout6

import request.SessionRequest

class BeginStartStopSessionLambda(
    val dataSource: CheckoutRemoteDataSource,
    val sessionRequest: SessionRequest?,
) {
    /**
     * Returns only the response data; any metadata is dropped.
     */
    suspend operator fun invoke() = dataSource.jpApi.startCheckout(sessionRequest).data
}
