/*
 * Holds a serializable carousel setup: unsigned byte values for viewable items, peek-through
 * sizes, and optional styles whose conditions use the caller's Predicates type.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.CarouselDistributionModel")
data class CarouselDistributionModel<Predicates>(
    val viewableItems: List<UByte>,
    val peekThroughSize: List<PeekThroughSize>,
    val styles: LayoutStyle<CarouselDistributionElements, ConditionalStyleTransition<CarouselDistributionTransitions, Predicates>>? = null,
)
