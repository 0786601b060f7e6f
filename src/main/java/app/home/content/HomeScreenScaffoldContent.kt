/*
 * Puts the drawer-toggling top bar in a Scaffold slot and the home body in its content area.
 * Scroll, open-flag and callback arguments pass through unchanged. The only value produced here is
 * the padding the Scaffold reports, which the body applies so it sits below the top bar.
 */
package app.home.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import theme.AppColors
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun HomeScreenScaffoldContent(
    label: String,
    scope: CoroutineScope,
    drawerState: DrawerState,
    onItemClick: () -> Unit,
    onDismiss: () -> Unit,
    outerScrollState: ScrollState,
    isOpen: MutableState<Boolean>,
    enabled: Boolean,
    onDriveUpClick: () -> Unit,
    onReservationClick: () -> Unit,
    innerScrollState: ScrollState,
    offsetFraction: State<Float>,
    content: @Composable ColumnScope.(State<ScrollState>) -> Unit
) {
    // The top bar is wrapped in a composable lambda to fill the Scaffold's topBar slot.
    // onItemClick runs before each drawer toggle.
    val topBar = @Composable {
        DrawerSheetContent(
            label = label,
            scope = scope,
            drawerState = drawerState,
            onItemClick = onItemClick,
            onDismiss = onDismiss
        )
    }

    // The container color matches the header background, so the area behind the body looks
    // continuous with it.
    Scaffold(
        topBar = topBar,
        containerColor = AppColors.background
    ) { paddingValues ->
        HomeScreenBodyContent(
            paddingValues = paddingValues,
            outerScrollState = outerScrollState,
            isOpen = isOpen,
            enabled = enabled,
            onDriveUpClick = onDriveUpClick,
            onReservationClick = onReservationClick,
            innerScrollState = innerScrollState,
            offsetFraction = offsetFraction,
            content = content
        )
    }
}
