/*
 * Serializable wrapper holding one required set of inline text styling properties.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.InLineTextStyle")
data class InLineTextStyle(
    val text : InlineTextStylingProperties
)
