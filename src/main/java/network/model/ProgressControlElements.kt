/*
 * Serializable holder for a list of ProgressControlStyle styling blocks; decoding requires own.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class ProgressControlElements(
    val own: List<BasicStateStylingBlock<ProgressControlStyle>>,
)
