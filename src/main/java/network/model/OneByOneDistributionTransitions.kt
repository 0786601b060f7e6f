/*
 * Holds an optional own style set, reusing the one-by-one distribution styles.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class OneByOneDistributionTransitions(
    val own: OneByOneDistributionStyles? = null,
)
