/*
 * Emits one DiscoveryCard per category, in list order. Each card has weight 1, so cards on the
 * same FlowRow line split its width evenly, and a click hands that card's category to onItemClick.
 */
package app.discovery.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.model.ExploreCategory

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.DiscoveryRowContent(
    items: List<ExploreCategory>,
    onItemClick: (ExploreCategory) -> Unit,
) {
    for (item in items) {
        DiscoveryCard(
            Modifier.weight(1.0f),
            { onItemClick(item) },
            item.titleRes,
            item.iconRes,
        )
    }
}
