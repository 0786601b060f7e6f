/*
 * Serializable list of per-state ZStack style blocks; the list is required but may be empty.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class ZStackElements(
    val own: List<BasicStateStylingBlock<ZStackStyle>>
)
