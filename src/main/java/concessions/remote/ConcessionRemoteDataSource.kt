/*
 * Submits a concessions request through the API client and returns just the response's data field;
 * nothing the call throws is caught here.
 */
package concessions.remote

import api.consumer.JpApi
import app.concessions.remote.ConcessionsResponse
import com.soldevex.feature.checkout.concessions.data.remote.model.ConcessionsRequest

class ConcessionRemoteDataSource(
    private val jpApi: JpApi
) {

    suspend fun saveMembership(request: ConcessionsRequest): ConcessionsResponse {
        val response = jpApi.submitConcessions(request)
        return response.data
    }
}
