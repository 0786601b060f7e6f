/*
 * Serializable pairing of an equality condition with a boolean value.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
public data class DarkModePredicate (
    val condition: EqualityWhenCondition,
    val value: Boolean
)
