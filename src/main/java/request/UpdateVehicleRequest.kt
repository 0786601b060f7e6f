/*
 * Request body carrying only the vehicle's auto-pay flag, serialized under key auto_pay.
 */
package request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.data.model.request.UpdateVehicleRequest")
data class UpdateVehicleRequest(@SerialName("auto_pay") val autoPay: Boolean)
