package app.checkout6

import api.consumer.ApiRequestFactory
import api.consumer.JpApi
import com.soldevex.networkutil.RemoteRequestHandler
import handler.DataHandler
import featureflags.ApiErrorRetrofitRequest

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
}
