/*
 * Serializable container and background styles, each null when missing from input.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
public data class BottomSheetWrapperStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
)
