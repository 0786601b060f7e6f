/*
 * Shows a title bar with an empty title whose navigation click calls onRetry.
 */
package events.ui

import androidx.compose.runtime.Composable
import app.header.TitleTopBar

@Composable
fun EventSearchErrorContent(
    onRetry: () -> Unit
) {
    TitleTopBar(
        title = "",
        onNavigationClick = onRetry
    )
}
