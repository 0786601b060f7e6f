/*
 * Lists the three charging states; kotlinx.serialization encodes each by its annotated serial
 * name, not its Kotlin name.
 */
package app.ev.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.ev.data.model.domain.ChargingStatus")
enum class ChargingStatus {
    @SerialName("Starting")
    STARTING,

    @SerialName("Started")
    STARTED,

    @SerialName("Failed")
    FAILED,
}
