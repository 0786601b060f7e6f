package paymentrepo

import app.booking3.VehicleLookupResult
import app.usermanagement.remote.VehiclesRemoteDataSource
import com.soldevex.data.model.Result
import com.soldevex.data.model.mapSuccess
import com.soldevex.data.model.toResource
import com.soldevex.data.model.value
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import featureflags.ApiErrorRetrofitRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import payment.VehiclesAndCompanies
import request.AddVehicleRequest

/**
 * The app's [VehicleRepository]. The signed-in user's vehicles are part of the user profile that
 * [userRepository] keeps; adding, deleting, looking up and searching go to the vehicle endpoints
 * through [remoteDataSource], and a change the server accepted is merged into the saved user.
 * [selectedVehicle] is the vehicle picked in this session.
 */
class DefaultVehiclesRepository(
    val remoteDataSource: VehiclesRemoteDataSource,
    val userRepository: UserRepository,
) : VehicleRepository {

    val selectedVehicle = MutableStateFlow<Vehicle?>(null)

    /** The signed-in user's vehicles, or the error the user lookup gave. */
    override fun fetchVehicles(onResult: (List<Vehicle>?, Throwable?) -> Unit) {
        userRepository.getUserWithCallback(false) { user, error -> onResult(user?.vehicles, error) }
    }

    /** Deletes the vehicle (the vehicle lists' delete); once the server took it, the saved user drops it too. */
    override suspend fun getVehicleDetails(id: Int): Result<Unit> {
        val deleted = remoteDataSource.deleteVehicle(id)
        if (deleted is Result.Success) {
            userRepository.currentUser?.let { user ->
                userRepository.saveUser(user.copy(vehicles = user.vehicles?.filter { it.id != id }))
            }
            if (selectedVehicle.value?.id == id) selectedVehicle.value = null
        }
        return deleted
    }

    override fun getVehicleState(): MutableStateFlow<Vehicle?> = selectedVehicle

    override fun getVehiclesFlow(): Flow<Result<List<Vehicle>>> =
        userRepository.getUserFlow().mapSuccess { it.vehicles.orEmpty() }

    /** Vehicle makes and models matching the typed text (the add-vehicle model search). */
    override suspend fun saveVehicleData(registration: String): Result<VehiclesAndCompanies> =
        remoteDataSource.searchVehicleModels(registration).toResource()

    /** Turns auto-pay on or off for the vehicle; the saved user follows a change the server took. */
    override suspend fun updatePaymentMethod(
        vehicleId: Int,
        isDefaultVehicle: Boolean,
        preference: (Result<Unit>) -> Unit
    ): Result<Unit> {
        val result = remoteDataSource.setAutoPay(vehicleId, isDefaultVehicle).toResource()
        if (result is Result.Success) {
            userRepository.currentUser?.let { user ->
                user.vehicles?.find { it.id == vehicleId }?.autoPay = isDefaultVehicle
                userRepository.saveUser(user)
            }
        }
        preference(result)
        return result
    }

    /** Makes the vehicle the user's primary one; the answer is that vehicle as the saved user has it. */
    override suspend fun fetchVehicle(id: Int): Result<Vehicle> {
        val result = remoteDataSource.setPrimaryVehicle(id).toResource()
        if (result is Result.Error) return result
        setDefaultVehicle(id)
        return userRepository.currentUser?.vehicles?.find { it.id == id }?.let { Result.Success(it) } ?: Result.Error(null)
    }

    override fun getSelectedVehicleId(): Int? = selectedVehicle.value?.id ?: defaultVehicleId

    /** The vehicle marked as the user's default one ([setDefaultVehicle]); checkouts preselect it. */
    private var defaultVehicleId: Int? = null

    /** Adds the vehicle the request describes in [modelCode]'s region and merges it into the saved user. */
    override suspend fun searchVehiclesAsync(search: AddVehicleRequest, modelCode: String): Result<Vehicle> {
        val result = remoteDataSource.addVehicle(search, modelCode).toResource()
        if (result !is Result.Success) return result as Result.Error
        val vehicle = result.value
        userRepository.currentUser?.let { userRepository.saveUser(withVehicleAdded(it, vehicle, search)) }
        return Result.Success(vehicle)
    }

    /** Callback form of [searchVehiclesAsync]. */
    override fun searchVehicles(
        search: AddVehicleRequest,
        modelCode: String,
        onResult: (VehicleLookupResult?, Throwable?) -> Unit
    ): ApiErrorRetrofitRequest<*> =
        remoteDataSource.addVehicle(search, modelCode) { data, error ->
            val vehicle = data as Vehicle?
            if (vehicle != null) {
                userRepository.currentUser?.let { userRepository.saveUser(withVehicleAdded(it, vehicle, search)) }
                onResult(VehicleLookupResult(vehicle.id, vehicle.make, vehicle.model), null)
            } else {
                onResult(null, error)
            }
        }

    /** Looks up the make and model registered for the plate in [region]. */
    override fun addVehicle(
        licensePlate: String,
        region: String,
        onResult: (VehicleLookupResult?, Throwable?) -> Unit
    ) {
        remoteDataSource.lookUpVehicle(licensePlate, region, onResult)
    }

    /**
     * Marks the user's vehicle with [id] as the default one, which checkouts preselect; [selectedVehicle] stays the
     * vehicle given at a checkout without an account (the one the checkout adds), so a vehicle already on the
     * account is not added again.
     */
    override fun setDefaultVehicle(id: Int) {
        defaultVehicleId = id
    }

    companion object {
        /**
         * The user with [vehicle] in its vehicle list (replacing one with the same id); a vehicle the
         * server sent without its registration takes the one the request gave.
         */
        @JvmStatic
        fun withVehicleAdded(user: User, vehicle: Vehicle?, request: AddVehicleRequest): User {
            if (vehicle == null) return user
            if (vehicle.registration == null) vehicle.registration = request.registration
            return user.copy(vehicles = user.vehicles.orEmpty().filter { it.id != vehicle.id } + vehicle)
        }
    }
}
