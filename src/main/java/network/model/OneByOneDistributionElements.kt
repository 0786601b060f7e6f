package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Styles of a one-by-one distribution, one stateless block per breakpoint.
 */
@Serializable
@SerialName("com.raltetia.network.model.OneByOneDistributionElements")
data class OneByOneDistributionElements(
    val own: List<StatelessStylingBlock<OneByOneDistributionStyles>>
)
