/*
 * Calls jpApi's deletePaymentMethod for the stored id and returns its raw result.
 */
package app.usermanagement.remote

class DeletePaymentMethodLambda(
    private val dataSource: PaymentMethodsRemoteDataSource,
    private val paymentMethodId: Int
) {

    suspend operator fun invoke() = dataSource.jpApi.deletePaymentMethod(paymentMethodId)
}
