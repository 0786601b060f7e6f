/*
 * Generic serializable style with optional element and conditional transition styles, both
 * defaulting to null when omitted.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class LayoutStyle<ElementsStyles, ConditionalTransitionsStyles>(
    val elements: ElementsStyles? = null,
    val conditionalTransitions: ConditionalTransitionsStyles? = null,
)
