/*
 * Serializable pairing of a boolean condition with a fixed boolean value; decoding requires both
 * fields.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.StaticBooleanPredicate")
data class StaticBooleanPredicate(
    val condition: BooleanWhenCondition,
    val value: Boolean
)
