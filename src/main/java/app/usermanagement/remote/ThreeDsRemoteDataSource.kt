/*
 * Fetches a DDC token through the request handler and, on success, passes its jwt to
 * InitialCallCoroutine, which runs on the ThreeDsFlow's own coroutine context. A failed token call
 * becomes Result.Error directly, and authentication is skipped.
 */
package app.usermanagement.remote

import app.threeds.InitialCallCoroutine
import app.threeds.ThreeDsFlow
import api.consumer.JpApi
import com.soldevex.data.model.Result
import com.soldevex.data.model.toResource
import com.soldevex.networkutil.ApiResult
import com.soldevex.networkutil.RemoteRequestHandler
import kotlinx.coroutines.withContext

class ThreeDsRemoteDataSource(
    val jpApi: JpApi,
    private val remoteRequestHandler: RemoteRequestHandler,
    private val threeDSManager: ThreeDsFlow
) {

    suspend fun fetchDdcToken(isAndroid: Boolean) =
        remoteRequestHandler.doJpApiCall("get_ddc_token") { GetDdcTokenLambda(this, isAndroid)() }.let {
            when(it) {
                is ApiResult.SuccessResult -> {
                    authenticateWithJwt(it.value.jwt)
                }
                is ApiResult.ErrorResult -> {
                    Result.Error(it.error)
                }
            }
        }

    suspend fun authenticateWithJwt(jwt: String) =
        withContext(threeDSManager.coroutineContext) { InitialCallCoroutine(threeDSManager, jwt)() }
            .toResource()
}
