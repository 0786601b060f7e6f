/*
 * Checks each child of a column and each visible item that StyleRenderer.flattenVisible returns
 * for it. For every item it picks one property value by the requested position. If a picked
 * value's orderedVisibilityForRow equals FactorTwo.two, it sets the caller's flag to true. Nothing
 * here sets the flag to false, so a flag that is already true stays true. Because the function is
 * suspend, it must run from a coroutine, such as an effect.
 */
package app.ui.component

import androidx.compose.runtime.MutableState
import ui.model.ChildModel
import ui.model.ColumnUiModel
import ui.model.FactorTwo
import ui.model.PropertyHolder
import ui.model.StatelessPropertyHolder
import ui.model.ViewportInfo

/**
 * Sets [visibleState1] to true when, for any flattened child, the style at the
 * selected index is [FactorTwo.two].
 */
internal suspend fun ColumnAutoAdvanceEffect(
    columnModel: ColumnUiModel,
    index: Int,
    key: Long,
    state: ViewportInfo,
    visibleState: Int,
    visibleState1: MutableState<Boolean>
) {
    columnModel.children.forEach { child: ChildModel ->
        val children = StyleRenderer.flattenVisible(child, index, key, state)
        // Each flattened item becomes a nullable list of property values, whichever holder type it
        // is. A null properties list gives null.
        val itemProperties =
            children.map { style ->
                when (style) {
                    is PropertyHolder -> style.properties?.map { it.value }
                    is StatelessPropertyHolder -> style.statelessProperties?.map { it.value }
                }
            }
        for (properties in itemProperties) {
            // Example with 3 values: visibleState 1 picks index 1. visibleState 5 picks index 2 if
            // the column has non-empty properties, otherwise index 0. With null values the size
            // counts as 0, and the lookup below returns null.
            val selectedIndex =
                if (visibleState <= (properties?.size ?: 0) - 1) visibleState
                else if (columnModel.properties?.isNotEmpty() == true) (properties?.size ?: 0) - 1
                else 0
            val shouldAdvanceNextColumn = properties?.getOrNull(selectedIndex)

            if (
                shouldAdvanceNextColumn?.orderedVisibilityForRow == FactorTwo.two
            ) {
                visibleState1.value = true
                // This break leaves only the inner loop, so the column's remaining children are
                // still flattened and checked.
                break
            }
        }
    }
}
