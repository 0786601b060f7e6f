/*
 * Adapts a "task_add_vehicle" data request to an AddVehicleCallback. On any result it unregisters
 * that task key from the data source's handler and clears lastRequest. Success then passes the
 * response data to the callback, and failure passes the error.
 */
package app.usermanagement.remote

import app.places3.DataResponse
import com.soldevex.base.request.SimpleDataRequest
import data.model.response.ApiResponse
import events.ui.AddVehicleCallback

class AddVehicleRequest(
    private val dataSource: VehiclesRemoteDataSource,
    private val callback: AddVehicleCallback
) : SimpleDataRequest<Any>("task_add_vehicle") {
    override fun onResult(dataResponse: DataResponse) {
        super.onResult(dataResponse)
        dataSource.dataHandler.remove(dataSource, "task_add_vehicle")
        dataSource.lastRequest = null
    }

    override fun onSuccess(result: Any) {
        callback.invoke((result as ApiResponse<Any>).data, null)
    }

    override fun onError(error: Exception) {
        super.onError(error)
        callback.invoke(null, error)
    }
}
