/*
 * Carries border styling decoded from JSON by kotlinx.serialization; any key left out of the
 * payload decodes as null.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * borderWidth stays a raw String, while borderRadius is a Float.
 */
@Serializable
data class BorderStylingProperties(
    @SerialName("borderRadius") val borderRadius: Float? = null,
    @SerialName("borderColor") val borderColor: ThemeColor? = null,
    @SerialName("borderWidth") val borderWidth: String? = null,
    @SerialName("borderStyle") val borderStyle: BorderStyle? = null
)
