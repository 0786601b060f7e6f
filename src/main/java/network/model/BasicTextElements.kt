/*
 * Wraps a serializable list of styling blocks typed by BasicTextStyle.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.BasicTextElements")
data class BasicTextElements(
    val own: List<BasicStateStylingBlock<BasicTextStyle>>
)
