package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Styling properties that a child element of a `flex` container can set.
 *
 * @property weight The element's flex weight.
 *
 * @property order The element's display order within its parent.
 *
 * @property alignSelf The element's own alignment within its parent.
 */
@Serializable
@SerialName("com.raltetia.network.model.FlexChildStylingProperties")
data class FlexChildStylingProperties(
    val weight: Float? = null,
    val order: Int? = null,
    val alignSelf: FlexAlignment? = null
)
