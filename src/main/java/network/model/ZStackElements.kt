package network.model

import kotlinx.serialization.Serializable

/**
 * The "own" field has no default, so decoding fails if it is absent.
 */
@Serializable
internal data class ZStackElements(
    val own: List<ElementWrapper<ZStackStyle>>
)
