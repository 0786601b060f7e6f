/*
 * Serializable record pairing a list of predicates with a duration and a style value.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class ConditionalStyleTransition<Styles, Predicates>(
	val predicates: List<Predicates>,
	val duration: Int,
	val value: Styles
)
