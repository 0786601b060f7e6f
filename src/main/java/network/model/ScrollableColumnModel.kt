/*
 * Scrollable column description: a required children list plus optional styles whose conditional
 * transitions are typed by Predicates.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class ScrollableColumnModel<Children, Predicates>(
    val styles: LayoutStyle<ScrollableColumnElements,
        ConditionalStyleTransition<ScrollableColumnTransitions, Predicates>>? = null,
    val children: List<Children>
)
