/*
 * Fetches geofenced locations through the request handler and returns an ApiResult, turning any
 * thrown error into ErrorResult but rethrowing cancellation so that cancelling the coroutine still
 * propagates.
 */
package geofencing.remote

import api.consumer.JpApi
import com.soldevex.networkutil.ApiResult
import com.soldevex.networkutil.RemoteRequestHandler
import kotlin.coroutines.cancellation.CancellationException

class GeofencingRemoteDataSource(
    private val jpApi: JpApi,
    private val remoteRequestHandler: RemoteRequestHandler
) {
    suspend fun getGeoFencedLocations() =
        kotlin.runCatching {
            remoteRequestHandler.doJpApiCall(key = "get_geofencing_locations"){
                // Only the response's data field is returned from the block.
                jpApi.getGeoFencedLocations().data
            }
        }.getOrElse { if (it is CancellationException) throw it; ApiResult.ErrorResult(it) }
}
