package paymentrepo

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** A user's saved vehicles (an empty profile has none: null). */
data class UserVehicles(val vehicles: List<Vehicle>?)

/**
 * The vehicles of the signed-in user [userId]. There is no endpoint for a user's vehicles: they
 * come with the user's profile ([VehicleRepository.fetchVehicles]). No user (null id) is a failure.
 */
suspend fun VehicleRepository.getVehiclesByUserId(userId: Int?): Result<UserVehicles> {
    if (userId == null) {
        return Result.failure(IllegalStateException("No signed-in user"))
    }
    return suspendCancellableCoroutine { continuation ->
        fetchVehicles { vehicles, error ->
            continuation.resume(
                if (error != null) Result.failure(error) else Result.success(UserVehicles(vehicles))
            )
        }
    }
}
