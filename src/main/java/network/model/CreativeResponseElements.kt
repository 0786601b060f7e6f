/*
 * Serializes a list of BasicStateStylingBlock entries typed with CreativeResponseStyles; own has
 * no default, so decoded input must supply it.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.CreativeResponseElements")
data class CreativeResponseElements(
  val own: List<BasicStateStylingBlock<CreativeResponseStyles>>
)
