/*
 * Asks the server to process an EV booking's payments through doJpApiCall; fetch returns that
 * call's result.
 */
package app.booking.flow

import app.fenbero.ProcessEvPaymentsLambda

class EvPaymentsProcessing(
    private val repository: BookingRepository,
    private val bookingId: Int,
) {
    suspend fun fetch() = with(repository.fenbeRoRemoteDataSource) {
        remoteRequestHandler.doJpApiCall("processEvPayments") {
            ProcessEvPaymentsLambda(this, bookingId)()
        }
    }
}
