/*
 * Adds one menu entry per label in items. A click writes the label into dropdownText, then passes
 * the entry of selectedVehicleId at the same index to displayName, then closes the menu through
 * expanded.
 */
package app.booking2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun ColumnScope.DropdownMenuItems(
    items: Array<String>,
    displayName: (String) -> Unit,
    selectedVehicleId: Array<String>,
    dropdownText: MutableState<String>,
    expanded: MutableState<Boolean>,
) {
    items.forEachIndexed { index, item ->
        DropdownMenuItem(
            text = {
                Text(text = item)
            },
            onClick = remember(
                item,
                displayName,
                selectedVehicleId,
                index,
            ) {
                {
                    dropdownText.value = item
                    // Index lookup: the entry at items[2] sends selectedVehicleId[2], so
                    // selectedVehicleId must be at least as long as items or the click throws
                    // ArrayIndexOutOfBoundsException.
                    displayName(selectedVehicleId[index])
                    expanded.value = false
                }
            },
        )
    }
}
