/*
 * Adds a vehicle through the repository's remote data source, then brings local state in line with
 * the result. A failed add is returned at once and changes nothing locally. On success, a selected
 * vehicle with the same registration is cleared. Then the cached user is read without forcing a
 * refresh and, on the main dispatcher, saved again with the vehicle added by withVehicleAdded. A
 * failed user read skips that save, but the successful add result is still returned.
 */
package paymentrepo

import com.soldevex.data.model.Result
import com.soldevex.data.model.toResource
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import request.AddVehicleRequest

private class AddVehicleAction(
    private val repository: DefaultVehiclesRepository,
    private val request: AddVehicleRequest,
    private val registration: String,
) {

    suspend operator fun invoke(): Result<Vehicle?> {
        val result = repository.remoteDataSource.addVehicle(request, registration)
            .toResource()

        if (result !is Result.Success) {
            return result
        }

        // Compares request.registration, not the registration argument, with the current
        // selection; a null selection never matches.
        if (request.registration == repository.selectedVehicle.value?.registration) {
            repository.selectedVehicle.update { null }
        }

        val userResult = repository.userRepository.getUser(forceRefresh = false)
        if (userResult is Result.Success) {
            // Only the user save runs on Dispatchers.Main; withContext then returns to the
            // caller's context before the result is returned.
            withContext(Dispatchers.Main) {
                AddVehicleUpdate(repository, userResult, result, request).invoke()
            }
        }

        return result
    }

    private class AddVehicleUpdate(
        private val repository: DefaultVehiclesRepository,
        private val userResult: Result.Success<User>,
        private val vehicleResult: Result.Success<Vehicle?>,
        private val request: AddVehicleRequest,
    ) {
        suspend fun invoke() {
            val user = userResult.value
            val vehicle = vehicleResult.value
            val updatedUser = DefaultVehiclesRepository.withVehicleAdded(user, vehicle, request)
            repository.userRepository.saveUser(updatedUser)
        }
    }
}
