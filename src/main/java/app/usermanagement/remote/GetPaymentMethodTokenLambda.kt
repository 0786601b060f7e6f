/*
 * Calls jpApi's getPaymentToken with the stored request and returns only the response's data.
 */
package app.usermanagement.remote

import request.GetPaymentTokenRequest

class GetPaymentMethodTokenLambda(
    private val dataSource: PaymentMethodsRemoteDataSource,
    private val tokenRequest: GetPaymentTokenRequest
) {

    suspend operator fun invoke() = dataSource.jpApi.getPaymentToken(tokenRequest).data
}
