/*
 * Offers the user's vehicle operations in two styles. Suspend calls run through
 * remoteRequestHandler.doJpApiCall under a fixed key and return ApiResult or Result. Callback
 * calls build an ApiErrorRetrofitRequest, remember it in a field, register a listener under this
 * data source and execute the request on dataHandler. The callback forms return the request they
 * started, and their listeners receive the outcome. Lambda-style helper classes carry each suspend
 * call to jpApi together with this data source.
 */
package app.usermanagement.remote

import api.consumer.ApiRequestFactory
import api.consumer.JpApi
import com.soldevex.networkutil.RemoteRequestHandler
import featureflags.ApiErrorRetrofitRequest
import handler.DataHandler
import events.ui.AddVehicleCallback
import app.booking3.VehicleLookupResult
import com.google.gson.reflect.TypeToken
import com.soldevex.data.model.Result
import com.soldevex.data.model.toResource
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.soldevex.networkutil.ApiResult
import data.model.response.ApiResponse
import payment.VehiclesAndCompanies
import retrofit2.HttpException
import request.AddVehicleRequest as VehicleRequestBody

class VehiclesRemoteDataSource(
    val jpApi: JpApi,
    val jpApiRequestFactory: ApiRequestFactory,
    val remoteRequestHandler: RemoteRequestHandler,
    val dataHandler: DataHandler
) {

    /**
     * activeRequest holds the latest lookUpVehicle request, and lastRequest holds the latest
     * callback addVehicle request. Each new call overwrites the previous value.
     */
    var activeRequest: ApiErrorRetrofitRequest<*>? = null
    var lastRequest: ApiErrorRetrofitRequest<*>? = null

    /** POST /api/v4/users/vehicles in [region]: the vehicle added to the user. */
    suspend fun addVehicle(request: VehicleRequestBody, region: String): ApiResult<Vehicle> =
        remoteRequestHandler.doJpApiCall("add_vehicle") { AddVehicleSuspend(this, request, region).invoke() }

    /** Callback form of [addVehicle]: the request is tracked in [lastRequest] until it answers. */
    fun addVehicle(request: VehicleRequestBody, region: String, callback: AddVehicleCallback): ApiErrorRetrofitRequest<*> {
        val builder = jpApiRequestFactory.createBuilder("task_add_vehicle")
        // The anonymous TypeToken keeps Vehicle's type at runtime for the request's parsing.
        val type = object : TypeToken<Vehicle>() {}.type
        val call = ApiErrorRetrofitRequest(builder.key, builder.requestAdapter, type, builder.apiErrorFactory, builder.api.addVehicle(request, region))
        lastRequest = call
        // The listener is registered before execute so it is in place when the answer comes. It
        // receives this data source and the caller's callback.
        dataHandler.addListener(this, AddVehicleRequest(this, callback))
        dataHandler.execute(this, call)
        return call
    }

    /** GET the make and model registered for [registration] in [region]; tracked in [activeRequest]. */
    fun lookUpVehicle(registration: String, region: String, callback: (VehicleLookupResult?, Throwable?) -> Unit): ApiErrorRetrofitRequest<*> {
        val builder = jpApiRequestFactory.createBuilder("task_vehicle_look_up")
        val type = object : TypeToken<VehicleLookupResult>() {}.type
        // Built and remembered the same way as in addVehicle, but parsed as VehicleLookupResult
        // and stored in activeRequest.
        val call = ApiErrorRetrofitRequest(builder.key, builder.requestAdapter, type, builder.apiErrorFactory, builder.api.lookupVehicleRegistration(registration, region))
        activeRequest = call
        dataHandler.addListener(this, VehicleLookUpRequest(this, callback))
        dataHandler.execute(this, call)
        return call
    }

    /** DELETE the vehicle; a non-2xx answer is an error. */
    suspend fun deleteVehicle(vehicleId: Int): Result<Unit> =
        remoteRequestHandler.doJpApiCall("delete_vehicle") {
            // Retrofit returns non-2xx responses without throwing, so a 404, for example, is
            // thrown here as an HttpException. toResource then turns the outcome into a Result.
            val response = DeleteVehicleSuspend(this, vehicleId).invoke()
            if (!response.isSuccessful) throw HttpException(response)
        }.toResource()

    /** Vehicle makes/models (and hire companies) matching [query]. */
    suspend fun searchVehicleModels(query: String): ApiResult<VehiclesAndCompanies> =
        remoteRequestHandler.doJpApiCall("search_vehicles") { SearchVehicleModelsSuspend(this, query).invoke() }

    /** Turns auto-pay on or off for the vehicle. */
    suspend fun setAutoPay(vehicleId: Int, autoPay: Boolean): ApiResult<Unit> =
        remoteRequestHandler.doJpApiCall("set_auto_pay_vehicle") { SetAutoPayVehicleSuspend(this, vehicleId, autoPay).invoke() }

    /** Makes the vehicle the user's primary one. */
    suspend fun setPrimaryVehicle(vehicleId: Int): ApiResult<Unit> =
        remoteRequestHandler.doJpApiCall("set_primary_vehicle") { SetDefaultVehicleLambda(this, vehicleId).invoke() }
}
