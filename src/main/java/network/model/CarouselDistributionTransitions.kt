package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/***
 * Transitions model for Carousel distribution components
 * @param own Transitions of the Carousel distribution itself
 * */
@Serializable
@SerialName("com.raltetia.network.model.CarouselDistributionTransitions")
data class CarouselDistributionTransitions(val own: CarouselDistributionStyles? = null) {
    /**
     * Empty companion object for extensions; own is null when its key is omitted.
     */
    companion object
}
