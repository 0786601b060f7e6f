/*
 * Holds the API client, request factory, remote request handler and data handler that booking
 * requests share.
 */
package app.bookings

import api.consumer.ApiRequestFactory
import api.consumer.JpApi
import com.soldevex.networkutil.RemoteRequestHandler
import handler.DataHandler

class BookingRemoteDependencies(
    val jpApi: JpApi,
    val jpRequestFactory: ApiRequestFactory,
    val remoteRequestHandler: RemoteRequestHandler,
    val dataHandler: DataHandler,
)
