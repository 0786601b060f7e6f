package paymentrepo

import app.booking3.VehicleLookupResult
import app.booking3.VehicleLookupItem
import com.soldevex.data.model.Result
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import kotlinx.coroutines.flow.MutableStateFlow
import featureflags.ApiErrorRetrofitRequest
import kotlinx.coroutines.flow.Flow
import request.AddVehicleRequest
import payment.VehiclesAndCompanies

/**
 * Repository that manages vehicle data and the user's selected (default) vehicle.
 */
interface VehicleRepository {
    fun fetchVehicles(onResult: (List<Vehicle>?, Throwable?) -> Unit)

    /** [fetchVehicles] with the outcome as a Result: the list, or the error (no list without error fails too). */
    fun fetchVehicles(onResult: (Result<List<Vehicle>>) -> Unit) =
        fetchVehicles { vehicles: List<Vehicle>?, error: Throwable? ->
            onResult(if (vehicles != null) Result.Success(vehicles) else Result.Error(error))
        }
    suspend fun getVehicleDetails(id: Int): Result<Unit>
    fun getVehicleState(): MutableStateFlow<Vehicle?>
    fun getVehiclesFlow(): Flow<Result<List<Vehicle>>>
    suspend fun saveVehicleData(registration: String): Result<VehiclesAndCompanies>
    suspend fun updatePaymentMethod(
        vehicleId: Int,
        isDefaultVehicle: Boolean,
        preference: (Result<Unit>) -> Unit
    ): Result<Unit>
    suspend fun fetchVehicle(id: Int): Result<Vehicle>

    fun getSelectedVehicleId(): Int?

    suspend fun searchVehiclesAsync(search: AddVehicleRequest, modelCode: String): Result<Vehicle>

    /**
     * Unlike searchVehiclesAsync, this returns the request object while the result arrives through
     * onResult.
     */
    fun searchVehicles(
        search: AddVehicleRequest,
        modelCode: String,
        onResult: (VehicleLookupResult?, Throwable?) -> Unit
    ): ApiErrorRetrofitRequest<*>

    /**
     * Takes the plate and region as raw strings and returns nothing. The outcome comes only
     * through onResult.
     */
    fun addVehicle(
        licensePlate: String,
        region: String,
        onResult: (VehicleLookupResult?, Throwable?) -> Unit
    )

    /**
     * Marks the vehicle with [id] as the user's "default" (selected) vehicle.
     */
    fun setDefaultVehicle(id: Int)



    /**
     * [searchVehicles] with the outcome as one Result: Success with the looked-up vehicle under the
     * request's registration, else Error.
     */
    fun searchVehicles(
        search: AddVehicleRequest,
        modelCode: String,
        onResult: (Result<VehicleLookupItem>) -> Unit
    ): ApiErrorRetrofitRequest<*> = searchVehicles(search, modelCode) { vehicle: VehicleLookupResult?, error: Throwable? ->
        onResult(if (vehicle != null) Result.Success(VehicleLookupItem(search.registration, vehicle, false)) else Result.Error(error))
    }

    /**
     * [addVehicle] with the outcome as one Result: Success with a not-yet-saved vehicle (id -2)
     * for the plate in [region], else Error.
     */
    fun addVehicle(
        licensePlate: String,
        region: String,
        onResult: (Result<Vehicle>) -> Unit
    ) = addVehicle(licensePlate, region) { vehicle: VehicleLookupResult?, error: Throwable? ->
        onResult(
            if (vehicle != null) {
                Result.Success(Vehicle(-2, vehicle.id, licensePlate, vehicle.make, vehicle.model, null, false, null, false, false, false, region))
            } else {
                Result.Error(error)
            }
        )
    }
}

/** The session's selected vehicle, as a property. */
val VehicleRepository.vehicleState: MutableStateFlow<Vehicle?> get() = getVehicleState()
