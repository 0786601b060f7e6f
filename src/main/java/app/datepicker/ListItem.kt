/*
 * Shows the string at the given index of the shared list as one picker row of the given height.
 * The index must lie within items.
 */
package app.datepicker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * 리스트의 각 문자열 항목을 표시하는 항목
 */
class ListItem(
    private val items: List<String>,
    private val width: Float
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        PickerLabel(modifier = Modifier, text = items[index], size = width)
    }
}
