/*
 * Serializable progression direction, either Forward or Backward.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProgressionDirection(val string: String) {
    @SerialName("Forward")
    Forward("Forward"),

    @SerialName("Backward")
    Backward("Backward")
}
