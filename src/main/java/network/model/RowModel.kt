/*
 * Serializable row node with optional styles, null by default, and a required children list.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class RowModel<Children, Predicates>(
    val styles: LayoutStyle<RowElements, ConditionalStyleTransition<RowTransitions, Predicates>>? = null,
    val children: List<Children>,
)
