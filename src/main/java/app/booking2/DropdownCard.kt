/*
 * Shows the current dropdown text with an arrow icon in a full-width row, with a menu of items
 * below it. The caller owns two shared states: dropdownText (the shown label) and expanded
 * (whether the menu is open). DropdownMenuItems writes both when an entry is chosen, so this
 * card's label and the menu's visibility follow that choice on the next recomposition.
 */
package app.booking2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.checkout.ui.Typography.headlineLarge
import app.checkout.ui.Typography.headlineLargeBold

@Composable
internal fun ColumnScope.DropdownCard(
    paddingHorizontal: Dp,
    paddingVertical: Dp,
    selectedVehicleId: String,
    dropdownText: MutableState<String>,
    expanded: MutableState<Boolean>,
    items: Array<String>,
    displayName: (String) -> Unit,
    selectedId: Array<String>,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = paddingHorizontal, vertical = paddingVertical),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        val dropdownTextString = dropdownText.value
        // The label is bold only when it exactly equals selectedVehicleId. For example, text
        // "AB-123" with selectedVehicleId "AB-123" uses headlineLargeBold, and any other string
        // uses headlineLarge.
        val textStyle = if (dropdownTextString == selectedVehicleId) {
            headlineLargeBold
        } else {
            headlineLarge
        }
        Text(
            text = dropdownTextString,
            modifier = Modifier.align(Alignment.CenterVertically),
            style = textStyle,
        )
        Icon(
            imageVector = Icons.Filled.ArrowDropDown,
            contentDescription = "More options",
        )
    }
    // The menu is visible only while expanded.value is true, and a dismiss request sets it to
    // false. remember keeps one lambda across recompositions, so it keeps writing to the expanded
    // object from the first composition.
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = remember {
            { expanded.value = false }
        },
    ) {
        // selectedId is passed as the per-item id array, read by the same index as items.
        DropdownMenuItems(
            items = items,
            displayName = displayName,
            selectedVehicleId = selectedId,
            dropdownText = dropdownText,
            expanded = expanded,
        )
    }
}
