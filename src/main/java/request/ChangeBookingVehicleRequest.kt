/*
 * Serializable request body holding one vehicle id under the JSON key vehicle_id.
 */
package request

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("com.soldevex.data.model.request.ChangeBookingVehicleRequest")
data class ChangeBookingVehicleRequest(
        @SerialName("vehicle_id") val vehicleId: Int
) {

    /**
     * Prints the single field, for example ChangeBookingVehicleRequest(vehicleId=5).
     */
    override fun toString(): String {
        return "ChangeBookingVehicleRequest(vehicleId=$vehicleId)"
    }
}
