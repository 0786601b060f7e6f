package vehicle

import app.requests.Request
import app.requests.RequestHandler
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

/** Hands each changed vehicle ([VehicleChanged]) to [onVehicle]; other requests go on to the next handler. */
class VehicleActionHandler(onVehicle: (Vehicle) -> Unit) : RequestHandler({ request ->
    if (request is VehicleChanged) {
        onVehicle(request.vehicle)
        true
    } else {
        false
    }
}) {
    /** A vehicle of the account was added or edited. */
    class VehicleChanged(val vehicle: Vehicle) : Request()
}
