/*
 * Serializable pairing of a condition with a string value; decoding requires both fields.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.BreakpointPredicate")
data class  BreakpointPredicate(
    val  condition : OrderableWhenCondition,
    val  value : String
)
