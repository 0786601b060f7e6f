/*
 * Holds a required Transition and optional styles, defaulting to null, whose conditional style
 * transitions use the generic Predicates type.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.OneByOneDistributionModel")
data class OneByOneDistributionModel<Predicates>(
    val styles: LayoutStyle<
            OneByOneDistributionElements,
            ConditionalStyleTransition<OneByOneDistributionTransitions, Predicates>,
            >? = null,
    val transition: Transition
)
