/*
 * Serializable record pairing a domain-state key with an orderable condition and an Int operand,
 * encoded under a fully qualified serial name.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.LayoutSchemaDomainStatePredicate")
data class LayoutSchemaDomainStatePredicate(
    val key: DomainStateKey,
    val condition: OrderableWhenCondition,
    val value: Int
) {
    companion object
}
