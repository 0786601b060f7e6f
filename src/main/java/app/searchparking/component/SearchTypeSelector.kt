package app.searchparking.component

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** Tabs of the search types ([options] are their title resources); a tap reports the tab's index. */
@Composable
fun SearchTypeSelector(
    modifier: Modifier,
    options: List<Int>,
    selectedIndex: Int,
    onSelected: (Int) -> Unit,
) {
    TabRow(selectedTabIndex = selectedIndex, modifier = modifier) {
        options.forEachIndexed { index, titleRes ->
            Tab(
                selected = index == selectedIndex,
                onClick = { onSelected(index) },
                text = { Text(stringResource(titleRes)) },
            )
        }
    }
}
