/*
 * Builds the serializable body for adding a vehicle. All three fields are optional and default to
 * null, so each factory fills only what it knows: registration alone, or a model id with a
 * registration. State is never set by these factories.
 */
package request

import app.booking3.VehicleLookupItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.data.model.request.AddVehicleRequest")
data class AddVehicleRequest(
    @SerialName("registration")
    val registration: String? = null,
    @SerialName("model_id")
    val modelId: Int? = null,
    @SerialName("state")
    val state: String? = null
) {
    companion object {

        @JvmStatic
        fun byLicensePlate(licensePlate: String?): AddVehicleRequest {
            return AddVehicleRequest(registration = licensePlate)
        }

        @JvmStatic
        fun byModelId(
            modelId: Int?,
            licencePlate: String?
        ): AddVehicleRequest {
            return AddVehicleRequest(
                modelId = modelId,
                registration = licencePlate
            )
        }

        /**
         * Reads the model id from the nested lookup result and the registration from the lookup
         * item itself, then delegates to byModelId.
         */
        fun from(vehicleResult: VehicleLookupItem) =
            byModelId(
                modelId = vehicleResult.vehicleLookupResult.id,
                licencePlate = vehicleResult.registration
            )
    }
}
