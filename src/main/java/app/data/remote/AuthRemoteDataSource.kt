/*
 * Holds the API clients, data handler and request handler that the auth extension functions and
 * AuthenticateRequest use, plus slots for authentication requests.
 */
package app.data.remote

import api.consumer.ApiRequestFactory
import api.consumer.JpApi
import api.consumer.OAuthClient
import com.soldevex.networkutil.RemoteRequestHandler
import handler.DataHandler
import featureflags.ApiErrorRetrofitRequest

class AuthRemoteDataSource(
    val jpApiRequestFactory: ApiRequestFactory,
    val jpOAuthApiRequestFactory: OAuthClient,
    val dataHandler: DataHandler,
    val jpApi: JpApi,
    val remoteRequestHandler: RemoteRequestHandler
) {

    // Cleared once the authentication request has delivered its result.
    var currentRequest: ApiErrorRetrofitRequest<*>? = null

    var pendingRequest: ApiErrorRetrofitRequest<*>? = null
}
