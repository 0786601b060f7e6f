/*
 * Handles an item click for the drawer. It records the clicked index, launches the drawer close
 * and then reports the index to the caller's callback.
 */
package app.home.content

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeScreenLazyListBuilder(
    private val items: Any?,
    private val context: Any?,
    private val booking: Any?,
    private val onClick: Any?,
    private val kind: Int,
) : Function1<Any?, Unit> {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(p1: Any?) {
        // Only kind 0 has a branch; any other kind makes the call a no-op.
        when (kind) {
            0 -> {
                p1 as Int
                val index = p1
                (booking as MutableIntState).intValue = index
                val drawerState = onClick as DrawerState
                (items as CoroutineScope).launch { HomeScreenSuspendAction(drawerState)() }
                (context as (Int) -> Unit)(index)
            }
        }
    }
}
