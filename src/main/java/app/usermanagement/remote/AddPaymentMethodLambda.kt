/*
 * Calls jpApi's addPaymentSource with the stored request and returns the response's data.
 */
package app.usermanagement.remote

import request.AddPaymentRequest

class AddPaymentMethodLambda(
    private val dataSource: PaymentMethodsRemoteDataSource,
    private val request: AddPaymentRequest
) {

    suspend operator fun invoke() = dataSource.jpApi.addPaymentSource(request).data
}
