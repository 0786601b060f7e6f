/*
 * Bundles a JpApi and RemoteRequestHandler; the payment suspend extensions call its jpApi.
 */
package app.bookings

import api.consumer.JpApi
import com.soldevex.networkutil.RemoteRequestHandler

class BookingPaymentsRemoteDataSource(
    val jpApi: JpApi,
    val remoteRequestHandler: RemoteRequestHandler,
)
