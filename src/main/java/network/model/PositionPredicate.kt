/*
 * Pairs a condition with a string value; neither has a default, so decoding needs both.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.PositionPredicate")
data class PositionPredicate(
    val condition: OrderableWhenCondition,
    val value: String,
)
