/*
 * Describes a shadow whose offsets and radii are optional, while its theme color is required.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent offset or radius values decode to null; input without color fails to decode.
 */
@Serializable
@SerialName("com.raltetia.network.model.Shadow")
data class Shadow(
    val offsetX: Float? = null,
    val offsetY: Float? = null,
    val blurRadius: Float? = null,
    val spreadRadius: Float? = null,
    val color: ThemeColor
)
