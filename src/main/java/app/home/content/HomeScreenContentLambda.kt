/*
 * Renders drawerSheet with the sections and the current selected index. Its item callback is a
 * HomeScreenLazyListBuilder in kind 0.
 */
package app.home.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.material3.DrawerState
import app.home.model.NavigationItem
import app.prefs2.drawerSheet
import kotlinx.coroutines.CoroutineScope

internal class HomeScreenContentLambda(
    private val sections: List<NavigationItem>,
    private val listState: MutableIntState,
    private val scope: CoroutineScope,
    private val pagerState: DrawerState,
    private val onSelect: (Int) -> Unit
) {
    @Composable operator fun invoke() {
        // remember rebuilds the callback only when one of the four keys changes. Arguments map in
        // order to items, context, booking and onClick.
        return drawerSheet(sections, listState.intValue, remember(listState, scope, pagerState, onSelect) { HomeScreenLazyListBuilder(scope, onSelect, listState, pagerState, 0) } )
    }
}
