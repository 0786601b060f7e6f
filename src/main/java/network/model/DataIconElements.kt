/*
 * Serializable wrapper whose own list has no default, so decoding input without it fails.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class DataIconElements(
    val own: List<BasicStateStylingBlock<DataIconStyles>>,
)
