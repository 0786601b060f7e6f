/*
 * Vertical text alignment options (super, sub, baseline), each serialized as the lowercase text
 * also kept in string.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FontBaselineAlignment(val string: String) {
    @SerialName("super") Super("super"),
    @SerialName("sub") Sub("sub"),
    @SerialName("baseline") Baseline("baseline"),
}
