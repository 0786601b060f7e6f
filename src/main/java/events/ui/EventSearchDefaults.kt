package events.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.composables.ListItemComponents

/**
 * Holds default item content reused by event search lazy lists.
 */
object EventSearchDefaults {

    // Item content that ignores its index and shows a placeholder list row
    val placeholderItem: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        ListItemComponents.PlaceholderListItem()
    }
}
