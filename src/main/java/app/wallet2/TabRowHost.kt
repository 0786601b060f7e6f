/*
 * Assembles the tab row. A single selectedIndex drives both the indicator's position and which tab
 * is drawn as selected, and tab clicks reach the caller as TabIndex values.
 */
package app.wallet2

import androidx.compose.foundation.background
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.searchparking.theme.ThemeColors

@Composable
fun tabRow(
    modifier: Modifier?,
    items: ArrayList<TabIndex>,
    selectedIndex: Int,
    onTabSelected: (TabIndex) -> Unit
) {
    val backgroundColor = ThemeColors.secondaryBrandColor

    // A null modifier falls back to the empty Modifier. selectedIndex must also be a valid index
    // into items, or the indicator lookup fails.
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = (modifier ?: Modifier).background(backgroundColor, RectangleShape),
        containerColor = backgroundColor,
        indicator = TabIndicatorOffset(selectedIndex),
        divider = TabIndicatorSingletons.indicatorLambda,
        tabs = TabItemsContent(items, selectedIndex, onTabSelected)
    )
}
