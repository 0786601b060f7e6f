/*
 * Holds an optional BasicTextStyle under own; an absent key decodes as null.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.BasicTextTransitions")
data class BasicTextTransitions(
    val own: BasicTextStyle? = null
)
