/*
 * Pairs an OrderableWhenCondition with a string value, serialized together.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class ProgressionPredicate(
    val condition: OrderableWhenCondition,
    val value: String
)
