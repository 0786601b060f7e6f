/*
 * Reads the entry at index, clamped to the last one, with a floor of 1: [3, 0] gives 3 at index 0
 * and 1 at index 5, and an empty list gives 1.
 */
package ui.model

object ViewableItemUtils {

    @JvmStatic
    fun resolveViewableCount(
        index: Int,
        viewableItemsList: List<Int>,
    ): Int {
        if (viewableItemsList.isEmpty()) return 1
        val lastAvailableIndex = viewableItemsList.size - 1
        val resolvedIndex = index.coerceAtMost(lastAvailableIndex)
        val rawValue = viewableItemsList[resolvedIndex]
        return rawValue.takeIf { count -> count >= 1 } ?: 1
    }
}
