/*
 * Serializable holder of a required own list; decoding fails when it is missing.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class DataImageElements(
    val own: List<BasicStateStylingBlock<DataImageStyles>>
)
