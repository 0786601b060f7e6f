/*
 * Pairs optional container and background styling for an overlay wrapper as serializable data.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null when absent from input.
 */
@Serializable
@SerialName("com.raltetia.network.model.OverlayWrapperStyles")
data class OverlayWrapperStyles(
	val container: ContainerStylingProperties? = null,
	val background: BackgroundStylingProperties? = null,
)
