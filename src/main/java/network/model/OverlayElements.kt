/*
 * Groups overlay styling into state-based blocks for the overlay itself and separate blocks for
 * its wrapper; both lists are required when decoding.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.OverlayElements")
data class OverlayElements(
    val own: List<BasicStateStylingBlock<OverlayStyles>>,
    val wrapper: List<BasicStateStylingBlock<OverlayWrapperStyles>>,
)
