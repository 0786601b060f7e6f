/*
 * Fetches start/stop session data by sending the held request through the data source's
 * jpApi.startCheckout.
 */
package app.checkout6

import request.BeginStartStopSessionRequest

class BeginStartStopSessionLambda(
    val dataSource: CheckoutRemoteDataSource,
    val sessionRequest: BeginStartStopSessionRequest,
) {
    suspend operator fun invoke() = dataSource.jpApi.startCheckout(sessionRequest).data
}
