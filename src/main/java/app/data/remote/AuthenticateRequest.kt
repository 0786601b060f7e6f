/*
 * Turns a task_authenticate data request into a two-argument callback that gets either a token or
 * an error. When a result arrives, it detaches itself from the data source's handler and clears
 * currentRequest.
 */
package app.data.remote

import app.account.OAuthToken
import app.places3.DataResponse
import com.soldevex.base.request.SimpleDataRequest

class AuthenticateRequest(
    private val dataSource: AuthRemoteDataSource,
    private val callback: (OAuthToken?, Throwable?) -> Unit
) : SimpleDataRequest<Any?>("task_authenticate") {

    override fun onSuccess(result: Any?) {
        callback(result as OAuthToken, null)
    }

    override fun onError(error: Exception) {
        super.onError(error)
        callback(null, error)
    }

    override fun onResult(dataResponse: DataResponse) {
        super.onResult(dataResponse)
        // The key must match the task name given to the superclass constructor.
        dataSource.dataHandler.remove(dataSource, "task_authenticate")
        dataSource.currentRequest = null
    }
}
