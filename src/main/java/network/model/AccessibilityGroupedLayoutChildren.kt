/*
 * Serializable tree of layout nodes: each of the three variants wraps a column, row or z-stack
 * model whose children are again this type.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * On decoding, each SerialName is the discriminator value that selects a variant, and nesting can
 * go to any depth.
 */
@Serializable
sealed class AccessibilityGroupedLayoutChildren {
    @Serializable
    @SerialName("Column")
    data class Column(
        val node: ColumnModel<AccessibilityGroupedLayoutChildren, WhenPredicate>,
    ) : AccessibilityGroupedLayoutChildren()

    @Serializable
    @SerialName("Row")
    data class Row(
        val node: RowModel<AccessibilityGroupedLayoutChildren, WhenPredicate>,
    ) : AccessibilityGroupedLayoutChildren()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(
        val node: ZStackModel<AccessibilityGroupedLayoutChildren, WhenPredicate>,
    ) : AccessibilityGroupedLayoutChildren()
}
