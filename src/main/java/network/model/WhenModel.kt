/*
 * Serializable pairing of predicates with children; transition and hide behaviour are optional and
 * default to null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class WhenModel<Children, Predicates>(
    val predicates: List<Predicates>,
    val children: List<Children>,
    val transition: WhenTransition? = null,
    val hide: HiddenBehavior? = null
)
