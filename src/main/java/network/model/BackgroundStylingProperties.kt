package network.model

import kotlinx.serialization.Serializable

/**
 * Background of an element: a theme colour, an image, both or neither.
 */
@Serializable
data class BackgroundStylingProperties(
    val backgroundColor: ThemeColor? = null,
    val backgroundImage: BackgroundImage? = null,
)
