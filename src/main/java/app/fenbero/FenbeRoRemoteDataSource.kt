/*
 * Holds the API client and request handler that the charging lambdas use. Starting or stopping
 * charging builds the matching lambda with this source and runs it through doJpApiCall under a
 * call name.
 */
package app.fenbero

import api.consumer.JpApi
import com.soldevex.networkutil.RemoteRequestHandler

class FenbeRoRemoteDataSource(
    val jpApi: JpApi,
    val remoteRequestHandler: RemoteRequestHandler,
) {
    suspend fun startCharging(bookingId: Int, connectorId: Int) =
        remoteRequestHandler.doJpApiCall("startCharging") { StartChargingLambda(this, bookingId, connectorId)() }

    suspend fun stopCharging(bookingId: Int) =
        remoteRequestHandler.doJpApiCall("stopCharging") { StopChargingLambda(this, bookingId)() }
}
