package app.usermanagement.viewmodel

import com.soldevex.data.model.Result
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import paymentrepo.VehicleRepository

/** Result-callback form of fetchVehicles: Success with the user's vehicles, or Error with the failure. */
fun VehicleRepository.fetchVehicles(onResult: (Result<List<Vehicle>>) -> Unit) {
    fetchVehicles { vehicles: List<Vehicle>?, error: Throwable? ->
        onResult(if (vehicles != null) Result.Success(vehicles) else Result.Error(error))
    }
}
