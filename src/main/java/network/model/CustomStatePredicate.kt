/*
 * Serializable predicate comparing an integer value under a string key through an orderable
 * condition.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class CustomStatePredicate(
	val key: String,
	val condition: OrderableWhenCondition,
	val value: Int
)
