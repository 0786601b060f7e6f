package app.bookings

import api.consumer.JpApi
import com.soldevex.networkutil.RemoteRequestHandler

/**
 * Narrower than BookingRemoteDependencies, with no request factory and no data handler.
 */
class InsuranceRemoteDependencies(
    val jpApi: JpApi,
    val remoteRequestHandler: RemoteRequestHandler,
)
