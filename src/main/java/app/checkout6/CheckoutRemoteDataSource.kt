package app.checkout6

import api.consumer.ApiRequestFactory
import api.consumer.JpApi
import com.soldevex.networkutil.RemoteRequestHandler
import handler.DataHandler
import featureflags.ApiErrorRetrofitRequest
import request.BeginStartStopSessionRequest
import request.CheckoutRequest
import request.ExtendBookingRequest

class CheckoutRemoteDataSource(
    val jpApi: JpApi,
    val jpApiRequestFactory: ApiRequestFactory,
    val remoteRequestHandler: RemoteRequestHandler,
    val dataHandler: DataHandler,
) {
    /**
     * These stay null until a caller stores a response; nothing in this class writes them.
     */
    var lastBookingResponse: ApiErrorRetrofitRequest<*>? = null
    var lastExtensionResponse: ApiErrorRetrofitRequest<*>? = null

    /** The end-session request in flight, so that the next one can cancel it. */
    var endStartStopRequest: ApiErrorRetrofitRequest<*>? = null

    /** Builds this source's requests. */
    val taskBuilderFactory: ApiRequestFactory get() = jpApiRequestFactory

    /** Runs this source's requests and hands their results to the listeners. */
    val requestManager: DataHandler get() = dataHandler

    /** Starts a start/stop session (POST /api/v5/checkout/start); returns the response data. */
    suspend fun beginStartStopSession(request: BeginStartStopSessionRequest) =
        BeginStartStopSessionLambda(this, request)()

    /** Extends a booking (POST /api/v5/bookings/{id}/extend); returns the response data. */
    suspend fun extendBooking(bookingId: Int, request: ExtendBookingRequest) =
        ExtendBookingLambda(this, bookingId, request)()

    /** Creates the checkout (POST /api/v5/checkout); returns the booking with its metadata. */
    suspend fun makeBooking(request: CheckoutRequest, isFlagged: Boolean, isAndroidClient: Boolean) =
        MakeBookingLambda(this, request, isFlagged, isAndroidClient)()
}
