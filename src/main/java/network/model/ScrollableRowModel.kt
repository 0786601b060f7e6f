package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row whose children scroll horizontally. Styles may be omitted and decode as null; children
 * must be present.
 */
@Serializable
@SerialName("com.raltetia.network.model.ScrollableRowModel")
data class ScrollableRowModel<Children, Predicates>(
    val styles: LayoutStyle<ScrollableRowElements,
        ConditionalStyleTransition<ScrollableRowTransitions, Predicates>>? = null,
    val children: List<Children>
)
