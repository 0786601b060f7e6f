/*
 * Holds the two search duration defaults decoded from JSON; defaultDuration is multiplied by 60
 * elsewhere to give minutes.
 */
package payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.data.model.domain.soldevex.DefaultSearchDurationConfig")
data class DefaultSearchDurationConfig(
    @SerialName("default_duration") val defaultDuration: Float,
    @SerialName("park_nearby_default_duration") val parkNearbyDefaultDuration: Int
)
