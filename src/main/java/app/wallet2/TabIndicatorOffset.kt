/*
 * Draws the thin colored indicator under the selected tab, placed using the tab row's measured tab
 * positions.
 */
package app.wallet2

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.searchparking.theme.ButtonColors

internal class TabIndicatorOffset(
    private val indicatorIndex: Int
) : @Composable (List<TabPosition>) -> Unit {

    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        // indicatorIndex must lie in 0 until tabPositions.size, because the list is indexed
        // directly and any other value throws.
        TabRowDefaults.SecondaryIndicator(
            modifier = Modifier.tabIndicatorOffset(tabPositions[indicatorIndex]),
            height = 2.dp,
            color = ButtonColors.primaryButtonColor
        )
    }
}
