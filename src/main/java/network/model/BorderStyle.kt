/*
 * Border line styles, each serialized under the same lowercase text that its string property
 * holds.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BorderStyle(val string: String) {
    @SerialName("solid") Solid("solid"),
    @SerialName("dashed") Dashed("dashed"),
}
