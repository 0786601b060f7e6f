package app.usermanagement.remote

import api.consumer.ApiRequestFactory
import api.consumer.JpApi
import com.soldevex.networkutil.RemoteRequestHandler
import featureflags.ApiErrorRetrofitRequest
import handler.DataHandler

class PaymentMethodsRemoteDataSource(
    val jpApi: JpApi,
    val jpRequestFactory: ApiRequestFactory,
    val remoteRequestHandler: RemoteRequestHandler,
    val dataHandler: DataHandler
) {

    /**
     * GetPaymentMethodsRequest resets this to null in its onResult.
     */
    var activeRequest: ApiErrorRetrofitRequest<*>? = null
}
