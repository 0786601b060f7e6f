/*
 * Bundles a JpApi and RemoteRequestHandler; downloadBookingReceiptPdfSuspend calls its jpApi
 * directly.
 */
package app.bookings

import api.consumer.JpApi
import com.soldevex.networkutil.RemoteRequestHandler

class BookingReceiptRemoteDataSource(
    val jpApi: JpApi,
    val remoteRequestHandler: RemoteRequestHandler,
)
