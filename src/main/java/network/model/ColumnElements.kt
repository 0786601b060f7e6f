/*
 * Serializable holder for a list of ColumnStyle styling blocks; decoding fails without own.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class ColumnElements(
    val own: List<BasicStateStylingBlock<ColumnStyle>>,
)
