/*
 * Emits one Tab per TabIndex and marks the tab whose position equals currentIndex as selected.
 * Clicks are reported with the clicked TabIndex.
 */
package app.wallet2

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class TabItemsContent(
    private val indices: ArrayList<TabIndex>,
    private val currentIndex: Int,
    private val onTabSelected: (TabIndex) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        indices.forEachIndexed { index, item ->
            val selected = index == currentIndex
            // The click lambda is remembered per callback and item, so it is rebuilt only when one
            // of them changes.
            Tab(
                selected = selected,
                onClick = remember(onTabSelected, item) { { onTabSelected(item) } },
                text = TabLabel(item, selected)
            )
        }
    }
}
