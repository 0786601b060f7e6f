/*
 * Carries close button styling as a required list of BasicStateStylingBlock entries typed to
 * CloseButtonStyles.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.CloseButtonElements")
data class CloseButtonElements(
    val own: List<BasicStateStylingBlock<CloseButtonStyles>>
)
