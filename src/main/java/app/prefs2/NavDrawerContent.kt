/*
 * Builds the navigation drawer sheet: a flat white panel with a tinted icon at the top, then one
 * row per entry drawn by drawItem. Each row's position in the list serves both as its selection
 * key and as the value handed back through onItemClick.
 */
package app.prefs2

import com.soldevex.jp.R

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.checkout.ui.Colors
import app.home.model.NavigationItem

@Composable
fun drawerSheet(navItems: List<NavigationItem>,
                selectedItemPosition: Int,
                onItemClick: (Int) -> Unit) {
    ModalDrawerSheet(
        drawerShape = RectangleShape,
        drawerContainerColor = Colors.Neutrals.White,
        drawerContentColor = Colors.Neutrals.White,
        drawerTonalElevation = 0.dp
    ) {
        Icon(painter = painterResource(R.drawable.tcf_icon),
            contentDescription = null,
            modifier = Modifier.padding(16.dp, 48.dp, 0.dp, 36.dp),
            tint = Colors.Surface2.surface)
        // Selection is by list position, so a selectedItemPosition outside 0 until navItems.size,
        // such as -1, highlights no row.
        navItems.forEachIndexed { index, item ->
            drawItem(item = item,
                itemIndex = index,
                selected = index == selectedItemPosition,
                onItemClicked = onItemClick)
        }
    }
}
