/*
 * Delivers a "task_vehicle_look_up" result to a two-argument callback. On any result it
 * unregisters that key from the vehicles data source's handler and clears activeRequest. Success
 * then passes the response data, which may be null, and failure passes the exception.
 */
package app.usermanagement.remote

import app.booking3.VehicleLookupResult
import app.places3.DataResponse
import com.soldevex.base.request.SimpleDataRequest
import data.model.response.ApiResponse

class VehicleLookUpRequest(
    private val dataSource: VehiclesRemoteDataSource,
    private val callback: (VehicleLookupResult?, Throwable?) -> Unit
) : SimpleDataRequest<Any>("task_vehicle_look_up") {
    override fun onResult(dataResponse: DataResponse) {
        super.onResult(dataResponse)
        dataSource.dataHandler.remove(dataSource, "task_vehicle_look_up")
        dataSource.activeRequest = null
    }

    override fun onSuccess(result: Any) {
        callback.invoke((result as ApiResponse<VehicleLookupResult?>).data, null)
    }

    override fun onError(error: Exception) {
        super.onError(error)
        callback.invoke(null, error)
    }
}
