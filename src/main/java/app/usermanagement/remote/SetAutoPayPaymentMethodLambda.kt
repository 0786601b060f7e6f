package app.usermanagement.remote

class SetAutoPayPaymentMethodLambda(
    private val dataSource: PaymentMethodsRemoteDataSource,
    private val autoPayId: Int
) {

    /**
     * Sends only the id and returns the raw API result unchanged.
     */
    suspend operator fun invoke() = dataSource.jpApi.updateAutoPayPaymentSource(autoPayId)
}
