/*
 * Serializable grouped distribution: unsigned byte items, a required transition, and optional
 * styles whose conditional transitions are typed by Predicates.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.GroupedDistributionModel")
data class GroupedDistributionModel<Predicates>(
    val viewableItems: List<UByte>,
    val transition: Transition,
    val styles: LayoutStyle<GroupedDistributionElements, ConditionalStyleTransition<GroupedDistributionTransitions, Predicates>>? = null
)
