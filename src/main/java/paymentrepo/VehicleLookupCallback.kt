package paymentrepo

import app.booking3.VehicleLookupResult
import com.soldevex.data.model.Result

/**
 * Result-callback form of [VehicleRepository.addVehicle] (the checkout's vehicle search): a
 * looked-up vehicle arrives as [Result.Success], a failed lookup as [Result.Error] with its cause.
 */
fun VehicleRepository.addVehicle(
    vehicleNumber: String,
    countryCode: String,
    callback: (Result<VehicleLookupResult>) -> Unit,
) {
    addVehicle(vehicleNumber, countryCode) { lookup, error ->
        callback(if (lookup != null) Result.Success(lookup) else Result.Error(error))
    }
}
