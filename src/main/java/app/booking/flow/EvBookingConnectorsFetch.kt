/*
 * Fetches an EV booking's connectors through doJpApiCall on fenbeRoRemoteDataSource's request
 * handler.
 */
package app.booking.flow

import app.fenbero.EvBookingConnectorsLambda

class EvBookingConnectorsFetch(
    private val repository: BookingRepository,
    private val bookingId: Int,
) {
    suspend fun fetch() = with(repository.fenbeRoRemoteDataSource) {
        remoteRequestHandler.doJpApiCall("getEvBookingConnectors") {
            // The lambda gets the data source and booking id, then runs.
            EvBookingConnectorsLambda(this, bookingId)()
        }
    }
}
