/*
 * Sends a concession membership to the remote data source as a request, rethrowing any failure to
 * the caller.
 */
package checkout.concessions

import app.checkout.model.ConcessionMembershipData
import com.soldevex.feature.checkout.concessions.data.remote.model.ConcessionsRequest
import concessions.remote.ConcessionRemoteDataSource

class ConcessionRepository(
    private val remoteDataSource: ConcessionRemoteDataSource
) {
    suspend fun saveMembership(membership: ConcessionMembershipData) {
        // Failures from building the request and from the remote call are both captured here and
        // rethrown unchanged.
        val result = runCatching {
            val request = ConcessionsRequest.fromBookingData(membership)
            remoteDataSource.saveMembership(request)
        }
        if (result.isFailure) {
            throw result.exceptionOrNull() ?: Exception("Unexpected response type")
        }
    }
}
