/*
 * Processes due EV payments for one payment id and ignores the response.
 */
package app.fenbero

class ProcessEvPaymentsLambda(
    private val repository: FenbeRoRemoteDataSource,
    private val paymentId: Int,
) {
    suspend operator fun invoke() {
        repository.jpApi.processEvDuePayments(paymentId)
    }
}
