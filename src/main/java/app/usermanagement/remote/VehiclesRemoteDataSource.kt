package app.usermanagement.remote

import api.consumer.ApiRequestFactory
import api.consumer.JpApi
import com.soldevex.networkutil.RemoteRequestHandler
import featureflags.ApiErrorRetrofitRequest
import handler.DataHandler

class VehiclesRemoteDataSource(
    val jpApi: JpApi,
    val jpApiRequestFactory: ApiRequestFactory,
    val remoteRequestHandler: RemoteRequestHandler,
    val dataHandler: DataHandler
) {

    /**
     * Each holds a tracked request handle, or null when none is tracked.
     */
    var activeRequest: ApiErrorRetrofitRequest<*>? = null
    var lastRequest: ApiErrorRetrofitRequest<*>? = null
}
