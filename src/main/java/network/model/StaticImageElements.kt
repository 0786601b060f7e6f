/*
 * Carries static image styling as a required list of BasicStateStylingBlock entries typed to
 * StaticImageStyles.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.StaticImageElements")
data class StaticImageElements(
    val own: List<BasicStateStylingBlock<StaticImageStyles>>
)
