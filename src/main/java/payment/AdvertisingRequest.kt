/*
 * Request body that carries a required user id, device id and advertising id under snake_case JSON
 * keys.
 */
package payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.data.model.domain.soldevex.AdvertisingRequest")
data class AdvertisingRequest(
    @SerialName("user_id")
    val userId: Int,
    @SerialName("device_id")
    val deviceId: String,
    @SerialName("advertising_id")
    val advertisingId: String
)
