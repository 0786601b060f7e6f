/*
 * Serializable holder for a required list of row style blocks, stored under own.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class RowElements(
    val own: List<BasicStateStylingBlock<RowStyle>>,
)
