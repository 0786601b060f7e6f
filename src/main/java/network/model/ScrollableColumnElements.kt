/*
 * Serializable list of state-styling blocks for a scrollable column; it is required and has no
 * default.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class ScrollableColumnElements(
    val own: List<BasicStateStylingBlock<ScrollableColumnStyle>>
)
