/*
 * Draws one chip in a lazy row for the duration at a given index, labelled with its formatted
 * duration and shown as selected from the item's own flag. Tapping it passes the index back
 * through onClick.
 */
package app.duration.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import app.searchparking.theme.Dimens
import components.SelectionChip
import duration.model.DurationState
import duration.viewmodel.DurationSelectViewModel.DurationOption

class ListItemContent(
    private val items: List<DurationState>,
    private val context: Context,
    private val state: DurationOption,
    private val host: androidx.compose.ui.hapticfeedback.HapticFeedback,
    private val onClick: (Int) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must be within items; AnimatedPanelContent only passes indices from
        // items(state.options.size) over this same list.
        val item = items[index]
        val text = item.formatDuration()
        SelectionChip(
            modifier = Modifier
                .padding(end = Dimens.contentSpacing)
                .semantics(mergeDescendants = false) {
                    contentDescription = text
                    selected = item.selected
                },
            item = text,
            selectedCount = 1,
            selected = item.selected,
            onClick = { onClick(index) }
        )
    }
}
